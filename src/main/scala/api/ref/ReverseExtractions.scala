/*
 * Builds, for each action of the api.Extractions controller, a Play HandlerRef that pairs the
 * action value with a HandlerDef describing its route: the controller name, method name, parameter
 * classes, HTTP verb, a comment string and a path pattern prefixed with Routes.prefix. Every
 * method follows one shape. It takes the global settings of the running application, or
 * DefaultGlobal when no application is running, asks them for the controller instance, calls the
 * matching action with its own arguments and wraps the result. No state is kept between calls, so
 * the methods can be called in any order.
 */
import Routes.HandlerDef

import models.UUID

package api.ref {

  /**
   * Holds no fields; every method looks the controller up again, so nothing is cached between
   * calls.
   */
  class ReverseExtractions {

    /**
     * POST on api/extractors; listExtractors uses the same path under GET, so the verb recorded in
     * the HandlerDef is what tells the two routes apart.
     */
    def addExtractorInfo(): play.api.mvc.HandlerRef[_] = {
      // The empty Seq() records that the action takes no parameters; in every method this list
      // mirrors the arguments passed to the controller call.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).addExtractorInfo(), HandlerDef(this, "api.Extractions", "addExtractorInfo", Seq(), "POST", """""", Routes.prefix + """api/extractors""")
      )
    }
  
    def getExtractorServersIP(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).getExtractorServersIP(), HandlerDef(this, "api.Extractions", "getExtractorServersIP", Seq(), "GET", """""", Routes.prefix + """api/extractions/servers_ips""")
      )
    }
  
    /**
     * GET on a fixed path with no placeholders, so the parameter list is empty.
     */
    def getDTSRequests(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).getDTSRequests(), HandlerDef(this, "api.Extractions", "getDTSRequests", Seq(), "GET", """""", Routes.prefix + """api/extractions/requests""")
      )
    }
  
    def multipleUploadByURL(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).multipleUploadByURL(), HandlerDef(this, "api.Extractions", "multipleUploadByURL", Seq(), "POST", """""", Routes.prefix + """api/extractions/multiple_uploadby_url""")
      )
    }
  
    /**
     * The segment $id<[^/]+> matches one or more characters other than a slash, so
     * api/extractions/abc/metadata binds id to "abc", while a value containing a slash cannot
     * match.
     */
    def fetch(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).fetch(id), HandlerDef(this, "api.Extractions", "fetch", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/extractions/$id<[^/]+>/metadata""")
      )
    }
  
    /**
     * Neither showPreviews nor extract appears in the fixed path upload_file, so neither comes
     * from a path segment; the HandlerDef lists their classes in call order, String then Boolean.
     */
    def uploadExtract(showPreviews:String, extract:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).uploadExtract(showPreviews, extract), HandlerDef(this, "api.Extractions", "uploadExtract", Seq(classOf[String], classOf[Boolean]), "POST", """""", Routes.prefix + """api/extractions/upload_file""")
      )
    }
  
    /**
     * The name segment uses the same [^/]+ pattern, so api/extractors/x reaches this action, while
     * plain api/extractors belongs to listExtractors or addExtractorInfo.
     */
    def getExtractorInfo(name:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).getExtractorInfo(name), HandlerDef(this, "api.Extractions", "getExtractorInfo", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/extractors/$name<[^/]+>""")
      )
    }
  
    /**
     * The placeholder is named file_id, like the parameter, and this route sits under api/files
     * rather than api/extractions.
     */
    def submitFileToExtractor(file_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).submitFileToExtractor(file_id), HandlerDef(this, "api.Extractions", "submitFileToExtractor", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$file_id<[^/]+>/extractions""")
      )
    }
  
    /**
     * Differs from checkExtractionsStatuses only in the final segment, status versus statuses, and
     * in the action it calls.
     */
    def checkExtractorsStatus(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).checkExtractorsStatus(id), HandlerDef(this, "api.Extractions", "checkExtractorsStatus", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/extractions/$id<[^/]+>/status""")
      )
    }
  
    /**
     * Dataset counterpart of submitFileToExtractor: POST under api/datasets with the ds_id
     * placeholder.
     */
    def submitDatasetToExtractor(ds_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).submitDatasetToExtractor(ds_id), HandlerDef(this, "api.Extractions", "submitDatasetToExtractor", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$ds_id<[^/]+>/extractions""")
      )
    }
  
    def getExtractorInputTypes(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).getExtractorInputTypes(), HandlerDef(this, "api.Extractions", "getExtractorInputTypes", Seq(), "GET", """""", Routes.prefix + """api/extractions/supported_input_types""")
      )
    }
  
    /**
     * Here the comment argument is a multi-line banner rather than an empty string; it is carried
     * only as descriptive text in the HandlerDef.
     */
    def listExtractors(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).listExtractors(), HandlerDef(this, "api.Extractions", "listExtractors", Seq(), "GET", " ----------------------------------------------------------------------\n EXTRACTORS ENDPOINTS\n ----------------------------------------------------------------------", Routes.prefix + """api/extractors""")
      )
    }
  
    def getExtractorDetails(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).getExtractorDetails(), HandlerDef(this, "api.Extractions", "getExtractorDetails", Seq(), "GET", """API for temporary fix for BD-289""", Routes.prefix + """api/extractions/extractors_details""")
      )
    }
  
    /**
     * The Boolean extract is passed straight to the controller; the path upload_url has no
     * placeholder, so extract is not read from a segment.
     */
    def uploadByURL(extract:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).uploadByURL(extract), HandlerDef(this, "api.Extractions", "uploadByURL", Seq(classOf[Boolean]), "POST", """""", Routes.prefix + """api/extractions/upload_url""")
      )
    }
  
    /**
     * Same id pattern as checkExtractorsStatus, but the path ends in statuses.
     */
    def checkExtractionsStatuses(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).checkExtractionsStatuses(id), HandlerDef(this, "api.Extractions", "checkExtractionsStatuses", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/extractions/$id<[^/]+>/statuses""")
      )
    }
  
    /**
     * Routes.prefix is joined to the path with no separator added. If the prefix is "/", the
     * pattern becomes "/api/extractions/extractors_names", so the prefix's trailing slash decides
     * whether a separator appears.
     */
    def getExtractorNames(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Extractions]).getExtractorNames(), HandlerDef(this, "api.Extractions", "getExtractorNames", Seq(), "GET", """""", Routes.prefix + """api/extractions/extractors_names""")
      )
    }
  
  }

}
