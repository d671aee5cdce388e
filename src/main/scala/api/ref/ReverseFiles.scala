/*
 * Builds handler references for the file actions of the api.Files controller, one method per
 * route, so code outside the router can get an action together with a description of its route.
 * Each method first gets the api.Files instance through getControllerInstance on the current
 * global object and calls the action of the same name with its arguments. It then pairs that
 * action with a HandlerDef holding this object, the controller and method names, the parameter
 * classes, the HTTP verb, a comment string and the path pattern after Routes.prefix. The class
 * keeps no state, so its methods can be called in any order and any number of times.
 */
import Routes.HandlerDef

package api.ref {
  import models.UUID

  // Each handler is resolved through the running application's global settings,
  // falling back to the default global when no application is started.
  class ReverseFiles {

    /**
     * PUT api/files/<id>/filename. The $id<[^/]+> placeholder matches one or more characters other
     * than a slash. An id such as "5a1b" fits one segment, while "5a/1b" would span two segments
     * and fail to match. Seq(classOf[UUID]) lists the one parameter type in the same order as the
     * call arguments.
     */
    def updateFileName(id:UUID): play.api.mvc.HandlerRef[_] = {
      // The controller is looked up anew on every call and never cached in a field, so each
      // reference uses whatever application is running at that moment.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateFileName(id), HandlerDef(this, "api.Files", "updateFileName", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/files/$id<[^/]+>/filename""")
      )
    }
  
    /**
     * extractor_id is passed to the action and listed in the parameter types, but the path has a
     * placeholder only for $id.
     */
    def updateMetadata(id:UUID, extractor_id:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateMetadata(id, extractor_id), HandlerDef(this, "api.Files", "updateMetadata", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/updateMetadata""")
      )
    }
  
    /**
     * Here the id is the last segment, as in api/files/rdfUserMetadata/<id>. mappingNum is an
     * action parameter with no placeholder in the path.
     */
    def getRDFUserMetadata(id:UUID, mappingNum:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFUserMetadata(id, mappingNum), HandlerDef(this, "api.Files", "getRDFUserMetadata", Seq(classOf[UUID], classOf[String]), "GET", """""", Routes.prefix + """api/files/rdfUserMetadata/$id<[^/]+>""")
      )
    }
  
    def getPreviews(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getPreviews(id), HandlerDef(this, "api.Files", "getPreviews", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/getPreviews""")
      )
    }
  
    /**
     * The path has two placeholders. The segment after api/files/ fills three_d_file_id, and the
     * segment after 3dTextures/ fills texture_id, which matches the order in Seq(classOf[UUID],
     * classOf[UUID]).
     */
    def attachTexture(three_d_file_id:UUID, texture_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachTexture(three_d_file_id, texture_id), HandlerDef(this, "api.Files", "attachTexture", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$three_d_file_id<[^/]+>/3dTextures/$texture_id<[^/]+>""")
      )
    }
  
    def updateLicense(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateLicense(id), HandlerDef(this, "api.Files", "updateLicense", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/license""")
      )
    }
  
    /**
     * A parameterless action is described with an empty Seq() of parameter types, and its path has
     * no placeholders.
     */
    def searchFilesUserMetadata(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesUserMetadata(), HandlerDef(this, "api.Files", "searchFilesUserMetadata", Seq(), "POST", """""", Routes.prefix + """api/files/searchusermetadata""")
      )
    }
  
    /**
     * The method has four parameters but only two placeholders. $id and $flags come from
     * api/uploadToDataset/withFlags/<id>/<flags>. showPreviews and originalZipFile appear in the
     * parameter types but not in the path.
     */
    def uploadToDataset(id:UUID, showPreviews:String, originalZipFile:String, flags:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadToDataset(id, showPreviews, originalZipFile, flags), HandlerDef(this, "api.Files", "uploadToDataset", Seq(classOf[UUID], classOf[String], classOf[String], classOf[String]), "POST", """""", Routes.prefix + """api/uploadToDataset/withFlags/$id<[^/]+>/$flags<[^/]+>""")
      )
    }
  
    /**
     * Type arguments are erased, so classOf[Option[String]] gives the runtime class of Option, and
     * the HandlerDef records Option without String. The same metadata.jsonld path is also
     * described with POST by addMetadataJsonLD and with GET by getMetadataJsonLD, so only the verb
     * tells these three apart.
     */
    def removeMetadataJsonLD(id:UUID, extractor:Option[String]): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeMetadataJsonLD(id, extractor), HandlerDef(this, "api.Files", "removeMetadataJsonLD", Seq(classOf[UUID], classOf[Option[String]]), "DELETE", """""", Routes.prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
      )
    }
  
    /**
     * Same shape as attachQueryThumbnail, but under api/files/ and not api/queries/, so the two
     * never share a path.
     */
    def attachThumbnail(file_id:UUID, thumbnail_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachThumbnail(file_id, thumbnail_id), HandlerDef(this, "api.Files", "attachThumbnail", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
      )
    }
  
    /**
     * The comment argument carries a multi-line banner where most routes use an empty string.
     * Triple quotes keep its line breaks as they stand. The path api/dumpFilesMd sits outside the
     * api/files/ prefix and has no placeholders.
     */
    def dumpFilesMetadata(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).dumpFilesMetadata(), HandlerDef(this, "api.Files", "dumpFilesMetadata", Seq(), "POST", """ ----------------------------------------------------------------------
 DANGEROUS ENDPOINTS
 ----------------------------------------------------------------------""", Routes.prefix + """api/dumpFilesMd""")
      )
    }
  
    /**
     * Shares api/files/<id>/versus_metadata with getVersusMetadataJSON. POST selects this one and
     * GET the other.
     */
    def addVersusMetadata(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addVersusMetadata(id), HandlerDef(this, "api.Files", "addVersusMetadata", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/versus_metadata""")
      )
    }
  
    /**
     * Both values come from segments after the literal sendJob/, as in
     * api/files/sendJob/<fileId>/<fileType>. fileType is a String, so any text without a slash
     * fits there.
     */
    def sendJob(fileId:UUID, fileType:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).sendJob(fileId, fileType), HandlerDef(this, "api.Files", "sendJob", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/files/sendJob/$fileId<[^/]+>/$fileType<[^/]+>""")
      )
    }
  
    def reindex(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).reindex(id), HandlerDef(this, "api.Files", "reindex", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/reindex""")
      )
    }
  
    def isBeingProcessed(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).isBeingProcessed(id), HandlerDef(this, "api.Files", "isBeingProcessed", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/isBeingProcessed""")
      )
    }
  
    /**
     * space is an Option[String] with no path placeholder, recorded as Option because of erasure,
     * as in removeMetadataJsonLD.
     */
    def getMetadataDefinitions(id:UUID, space:Option[String]): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getMetadataDefinitions(id, space), HandlerDef(this, "api.Files", "getMetadataDefinitions", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/metadataDefinitions""")
      )
    }
  
    /**
     * Removal is described as POST to a literal remove segment, where removeMetadataJsonLD uses
     * the DELETE verb.
     */
    def removeFile(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeFile(id), HandlerDef(this, "api.Files", "removeFile", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/remove""")
      )
    }
  
    /**
     * The GET side of the versus_metadata path that addVersusMetadata describes with POST.
     */
    def getVersusMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getVersusMetadataJSON(id), HandlerDef(this, "api.Files", "getVersusMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/versus_metadata""")
      )
    }
  
    /**
     * The last segment must be exactly "remove", so this pattern never matches the tags/remove_all
     * path of removeAllTags, even though both use POST.
     */
    def removeTags(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeTags(id), HandlerDef(this, "api.Files", "removeTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/tags/remove""")
      )
    }
  
    /**
     * Shares api/files/<id>/metadata with the method named get, which uses GET.
     */
    def addMetadata(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadata(id), HandlerDef(this, "api.Files", "addMetadata", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/metadata""")
      )
    }
  
    /**
     * The comment argument holds a banner like the one in dumpFilesMetadata. The two placeholders
     * bind id and p_id in the same order as the parameter types.
     */
    def attachPreview(id:UUID, p_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachPreview(id, p_id), HandlerDef(this, "api.Files", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """ ----------------------------------------------------------------------
 PREVIEWS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/files/$id<[^/]+>/previews/$p_id<[^/]+>""")
      )
    }
  
    def removeAllTags(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeAllTags(id), HandlerDef(this, "api.Files", "removeAllTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/tags/remove_all""")
      )
    }
  
    /**
     * The comment is an ordinary quoted literal, so its \t escapes become tab characters, unlike
     * the triple-quoted banners. The pattern has two free segments after api/files/, so it also
     * matches GET paths such as api/files/<id>/tags or api/files/<id>/blob. These descriptors do
     * not decide which route wins.
     */
    def getTexture(three_d_file_id:UUID, filename:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTexture(three_d_file_id, filename), HandlerDef(this, "api.Files", "getTexture", Seq(classOf[UUID], classOf[String]), "GET", "GET\t\t   /api/files/:three_d_file_id/:filename\t\t\t                        @api.Files.getGeometry(three_d_file_id: UUID, filename)", Routes.prefix + """api/files/$three_d_file_id<[^/]+>/$filename<[^/]+>""")
      )
    }
  
    /**
     * The placeholders appear in the order preview_id, dataset_id, filename. The call and the
     * parameter types follow the method's order: dataset_id, filename, preview_id. Keep both lists
     * in step when editing.
     */
    def downloadByDatasetAndFilename(dataset_id:UUID, filename:String, preview_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadByDatasetAndFilename(dataset_id, filename, preview_id), HandlerDef(this, "api.Files", "downloadByDatasetAndFilename", Seq(classOf[UUID], classOf[String], classOf[UUID]), "GET", """""", Routes.prefix + """api/previews/$preview_id<[^/]+>/textures/dataset/$dataset_id<[^/]+>//$filename<[^/]+>""")
      )
    }
  
    /**
     * The action named get maps to GET api/files/<id>/metadata, which is not the bare file path.
     */
    def get(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).get(id), HandlerDef(this, "api.Files", "get", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/metadata""")
      )
    }
  
    /**
     * The one thumbnail route under api/queries/. It shares that prefix with downloadquery, but
     * has two more literal and placeholder segments.
     */
    def attachQueryThumbnail(file_id:UUID, thumbnail_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachQueryThumbnail(file_id, thumbnail_id), HandlerDef(this, "api.Files", "attachQueryThumbnail", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/queries/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
      )
    }
  
    /**
     * The id is the last segment, after the literal getRDFURLsForFile/, so the pattern does not
     * overlap with the api/files/<id>/... routes.
     */
    def getRDFURLsForFile(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFURLsForFile(id), HandlerDef(this, "api.Files", "getRDFURLsForFile", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/getRDFURLsForFile/$id<[^/]+>""")
      )
    }
  
    /**
     * POST to api/files/<id>/tags. getTags describes the same path with GET.
     */
    def addTags(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addTags(id), HandlerDef(this, "api.Files", "addTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/tags""")
      )
    }
  
    /**
     * Like searchFilesUserMetadata, this takes no parameters and uses POST, on the literal path
     * api/files/searchmetadata.
     */
    def searchFilesGeneralMetadata(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesGeneralMetadata(), HandlerDef(this, "api.Files", "searchFilesGeneralMetadata", Seq(), "POST", """""", Routes.prefix + """api/files/searchmetadata""")
      )
    }
  
    /**
     * Differs from addMetadata only in the final literal segment, usermetadata against metadata.
     */
    def addUserMetadata(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addUserMetadata(id), HandlerDef(this, "api.Files", "addUserMetadata", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/usermetadata""")
      )
    }
  
    /**
     * The GET counterpart of addTags on the same path.
     */
    def getTags(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTags(id), HandlerDef(this, "api.Files", "getTags", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/tags""")
      )
    }
  
    /**
     * POST on the bare api/files path, which list describes with GET. The three String parameters
     * have no placeholders in the path.
     */
    def upload(showPreviews:String, originalZipFile:String, flags:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).upload(showPreviews, originalZipFile, flags), HandlerDef(this, "api.Files", "upload", Seq(classOf[String], classOf[String], classOf[String]), "POST", """""", Routes.prefix + """api/files""")
      )
    }
  
    /**
     * POST to a literal comment segment after the file id.
     */
    def comment(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).comment(id), HandlerDef(this, "api.Files", "comment", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/comment""")
      )
    }
  
    /**
     * The GET side of api/files. It has no parameters, hence the empty Seq().
     */
    def list(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).list(), HandlerDef(this, "api.Files", "list", Seq(), "GET", """""", Routes.prefix + """api/files""")
      )
    }
  
    /**
     * The GET path ends in listpreviews, distinct from getPreviews' getPreviews segment.
     */
    def filePreviewsList(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).filePreviewsList(id), HandlerDef(this, "api.Files", "filePreviewsList", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/listpreviews""")
      )
    }
  
    /**
     * This carries the third banner comment. Its placeholders bind three_d_file_id and geometry_id
     * in parameter order, like attachTexture.
     */
    def attachGeometry(three_d_file_id:UUID, geometry_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachGeometry(three_d_file_id, geometry_id), HandlerDef(this, "api.Files", "attachGeometry", Seq(classOf[UUID], classOf[UUID]), "POST", """ ----------------------------------------------------------------------
 FILES ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/files/$three_d_file_id<[^/]+>/geometries/$geometry_id<[^/]+>""")
      )
    }
  
    /**
     * The POST member of the metadata.jsonld trio, and the only one of the three without an
     * extractor parameter.
     */
    def addMetadataJsonLD(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadataJsonLD(id), HandlerDef(this, "api.Files", "addMetadataJsonLD", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
      )
    }
  
    /**
     * idAndFlags is a single String taken whole from one segment. Its text cannot contain a slash,
     * or it would not match [^/]+.
     */
    def uploadIntermediate(idAndFlags:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadIntermediate(idAndFlags), HandlerDef(this, "api.Files", "uploadIntermediate", Seq(classOf[String]), "POST", """""", Routes.prefix + """api/files/uploadIntermediate/$idAndFlags<[^/]+>""")
      )
    }
  
    /**
     * GET api/files/<id>/blob.
     */
    def download(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).download(id), HandlerDef(this, "api.Files", "download", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/blob""")
      )
    }
  
    /**
     * This GET and the two JSON routes further down differ only in their final literal segment.
     */
    def getXMLMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getXMLMetadataJSON(id), HandlerDef(this, "api.Files", "getXMLMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/xmlmetadatajson""")
      )
    }
  
    /**
     * One of the two PUT routes here, with updateFileName.
     */
    def updateDescription(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateDescription(id), HandlerDef(this, "api.Files", "updateDescription", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/files/$id<[^/]+>/updateDescription""")
      )
    }
  
    /**
     * follow uses the same shape, POST with only the id, on the literal follow segment.
     */
    def unfollow(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).unfollow(id), HandlerDef(this, "api.Files", "unfollow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/unfollow""")
      )
    }
  
    /**
     * GET api/queries/<id>, a single segment after the queries prefix.
     */
    def downloadquery(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadquery(id), HandlerDef(this, "api.Files", "downloadquery", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/queries/$id<[^/]+>""")
      )
    }
  
    /**
     * The GET member of the metadata.jsonld trio. Like removeMetadataJsonLD, it takes an optional
     * extractor that has no place in the path.
     */
    def getMetadataJsonLD(id:UUID, extractor:Option[String]): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getMetadataJsonLD(id, extractor), HandlerDef(this, "api.Files", "getMetadataJsonLD", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
      )
    }
  
    /**
     * GET on the extracted_metadata segment, with only the file id as parameter.
     */
    def extract(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).extract(id), HandlerDef(this, "api.Files", "extract", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/extracted_metadata""")
      )
    }
  
    def follow(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).follow(id), HandlerDef(this, "api.Files", "follow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/files/$id<[^/]+>/follow""")
      )
    }
  
    /**
     * GET on technicalmetadatajson, paired in shape with getUserMetadataJSON below.
     */
    def getTechnicalMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTechnicalMetadataJSON(id), HandlerDef(this, "api.Files", "getTechnicalMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/technicalmetadatajson""")
      )
    }
  
    /**
     * GET on usermetadatajson. A trailing segment that differs in any way selects a different
     * pattern from getXMLMetadataJSON and getTechnicalMetadataJSON.
     */
    def getUserMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getUserMetadataJSON(id), HandlerDef(this, "api.Files", "getUserMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/files/$id<[^/]+>/usermetadatajson""")
      )
    }
  
  }

}
