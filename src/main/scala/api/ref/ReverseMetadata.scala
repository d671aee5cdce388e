/*
 * Builds, for each action of the api.Metadata controller, a HandlerRef that pairs a call to that
 * action with a HandlerDef describing its route: controller name, method name, parameter classes,
 * HTTP verb and path pattern. Each method finds the controller through the running application's
 * global settings, and falls back to play.api.DefaultGlobal when no application is started. Each
 * path is Routes' prefix followed by a pattern in which $name<regex> marks a dynamic segment. The
 * methods share no state and need no particular call order.
 */
import Routes.HandlerDef

package api.ref {
  import Routes.{prefix => _prefix}
  import models.UUID
  import play.api.mvc.HandlerRef

  // Handler references for the api.Metadata routes, resolved through the running application's controller instance
  class ReverseMetadata {
    

    /**
     * The empty triple-quoted string fills the HandlerDef's comment slot, and the parameter class
     * list is empty because the action takes no arguments.
     */
    def getDefinitions(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitions(), HandlerDef(this, "api.Metadata", "getDefinitions", Seq(), "GET", """""", _prefix + """api/metadata/definitions""")
    )
                        

    /**
     * The <.+> pattern lets in_url span slashes, so a path ending url/a/b/c binds "a/b/c" as one
     * argument, unlike the [^/]+ id segments used elsewhere, which stop at the next slash.
     */
    def getUrl(in_url:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getUrl(in_url), HandlerDef(this, "api.Metadata", "getUrl", Seq(classOf[String]), "GET", """""", _prefix + """api/metadata/url/$in_url<.+>""")
    )
                        

    /**
     * This path sits under admin/ rather than api/, while getDefinition and editDefinition use
     * api/metadata/definitions with the same id pattern.
     */
    def deleteDefinition(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).deleteDefinition(id), HandlerDef(this, "api.Metadata", "deleteDefinition", Seq(classOf[UUID]), "DELETE", """""", _prefix + """admin/metadata/definitions/$id<[^/]+>""")
    )
                        

    /**
     * The path has no placeholders, so mdkey, mdvalue and count are bound outside it;
     * classOf[Option[String]] records only the erased Option class, so the two Option entries are
     * indistinguishable at runtime.
     */
    def searchByKeyValue(mdkey:Option[String], mdvalue:Option[String], count:Int): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).searchByKeyValue(mdkey, mdvalue, count), HandlerDef(this, "api.Metadata", "searchByKeyValue", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", _prefix + """api/metadata/search""")
    )
                        

    /**
     * The route is a POST to api/metadata.jsonld with no id, the base path that removeMetadata
     * extends with one.
     */
    def addUserMetadata(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addUserMetadata(), HandlerDef(this, "api.Metadata", "addUserMetadata", Seq(), "POST", """""", _prefix + """api/metadata.jsonld""")
    )
                        

    def addDefinition(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinition(), HandlerDef(this, "api.Metadata", "addDefinition", Seq(), "POST", """""", _prefix + """api/metadata/definitions""")
    )
                        

    def getDefinition(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinition(id), HandlerDef(this, "api.Metadata", "getDefinition", Seq(classOf[UUID]), "GET", """""", _prefix + """api/metadata/definitions/$id<[^/]+>""")
    )
                        

    def getDefinitionsDistinctName(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitionsDistinctName(), HandlerDef(this, "api.Metadata", "getDefinitionsDistinctName", Seq(), "GET", """""", _prefix + """api/metadata/distinctdefinitions""")
    )
                        

    /**
     * This shares api/metadata/search with searchByKeyValue, and only the POST verb tells the two
     * handlers apart.
     */
    def search(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).search(), HandlerDef(this, "api.Metadata", "search", Seq(), "POST", """""", _prefix + """api/metadata/search""")
    )
                        

    /**
     * Here id binds the segment after spaces/, not a definitions segment.
     */
    def addDefinitionToSpace(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinitionToSpace(id), HandlerDef(this, "api.Metadata", "addDefinitionToSpace", Seq(classOf[UUID]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/metadata""")
    )
                        

    /**
     * The spaceId parameter has no placeholder in the path, and the Seq lists UUID then Option in
     * the same order as the call arguments.
     */
    def editDefinition(id:UUID, spaceId:Option[String]): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).editDefinition(id, spaceId), HandlerDef(this, "api.Metadata", "editDefinition", Seq(classOf[UUID], classOf[Option[String]]), "PUT", """""", _prefix + """api/metadata/definitions/$id<[^/]+>""")
    )
                        

    /**
     * The DELETE verb and the id segment after metadata.jsonld/ separate this handler from
     * addUserMetadata's POST.
     */
    def removeMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).removeMetadata(id), HandlerDef(this, "api.Metadata", "removeMetadata", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/metadata.jsonld/$id<[^/]+>""")
    )
                        
  
  }

}
