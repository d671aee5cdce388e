/*
 * Serves the file endpoints over the file store: upload and download, naming, tags, comments,
 * links to previews, thumbnails, geometries and textures, and several kinds of metadata. Changes
 * that matter to search go through change, which updates the document and then reindexes it. The
 * companion object submits a file to extractors by its content type and builds the extraction
 * summary, and the extraction endpoints use both.
 */
package api

import models.UUID
import play.api.Play.current
import play.api.libs.json._
import play.api.mvc._
import services._

class Files extends ApiController {
  private def file(id: UUID)(f: JsObject => Result) = found(services.Files, id, "File")(f)

  /** Changes the file and its place in the search index. */
  private def change(id: UUID)(f: JsObject => JsObject) = {
    val changed = services.Files.update(id)(f)
    Index.index(id)
    changed
  }

  private def summary(f: JsObject) = Json.obj("id" -> f \ "id", "filename" -> f \ "filename", "contentType" -> f \ "contentType",
    "size" -> f \ "size", "created" -> f \ "created")

  /**
   * Any showPreviews value except "None" submits the new file for extraction. then runs before the
   * response, so a dataset link is in place by the time the id is returned.
   */
  private def store(request: Request[MultipartFormData[play.api.libs.Files.TemporaryFile]], showPreviews: String, more: JsObject)(then: JsObject => Unit) =
    filePart(request) { (name, contentType, data) =>
      val f = services.Files.create(name, contentType, data, caller(request), more)
      if (showPreviews != "None") Files.submit(f, request.remoteAddress)
      then(f)
      Ok(Json.obj("id" -> f \ "id"))
    }

  def upload(showPreviews: String, originalZipFile: String, flags: String) = ApiAction(parse.multipartFormData) { request =>
    store(request, showPreviews, Json.obj("originalZipFile" -> originalZipFile, "flags" -> flags))(_ => ())
  }

  def uploadToDataset(id: UUID, showPreviews: String, originalZipFile: String, flags: String) = ApiAction(parse.multipartFormData) { request =>
    found(Datasets, id, "Dataset") { _ =>
      store(request, showPreviews, Json.obj("originalZipFile" -> originalZipFile, "flags" -> flags)) { f =>
        Datasets.update(id)(added("files", (f \ "id").as[String]))
      }
    }
  }

  def uploadIntermediate(idAndFlags: String) = ApiAction(parse.multipartFormData) { request =>
    // span splits at the first underscore: "abc_x_y" gives the file abc and the flags "x_y". An id
    // with no underscore gives empty flags.
    val (original, flags) = idAndFlags.span(_ != '_')
    file(UUID(original)) { _ => store(request, "None", Json.obj("derivedFrom" -> original, "flags" -> flags.drop(1)))(_ => ()) }
  }

  private def blob(f: JsObject) =
    stream((f \ "filename").as[String], (f \ "contentType").as[String], services.Files.bytes(id(f)))

  def download(id: UUID) = ApiAction { file(id)(blob) }

  def downloadquery(id: UUID) = download(id)

  /**
   * Leaves the three metadata fields out of the returned document.
   */
  def get(id: UUID) = ApiAction { file(id)(f => Ok(f - "usermetadata" - "technicalmetadata" - "versusmetadata")) }

  def list() = ApiAction { Ok(Json.toJson(services.Files.all.map(summary))) }

  def removeFile(id: UUID) = ApiAction {
    file(id) { _ => services.Files.delete(id); success }
  }

  private def set(id: UUID, field: String, value: JsValue) = file(id) { _ => change(id)(_ ++ Json.obj(field -> value)); success }

  def updateFileName(id: UUID) = ApiAction(json) { request => text(request.body, "name")(n => set(id, "filename", JsString(n))) }

  def updateDescription(id: UUID) = ApiAction(json) { request =>
    text(request.body, "description")(d => set(id, "description", JsString(d)))
  }

  def updateLicense(id: UUID) = ApiAction(json) { request =>
    val fields = Seq("licenseType", "rightsHolder", "licenseText", "licenseUrl", "allowDownload")
    // Only the license keys present in the body are kept, and they replace the whole stored
    // license.
    set(id, "license", JsObject(fields.map(k => k -> request.body \ k).filter(!_._2.isInstanceOf[JsUndefined])))
  }

  private def tagsOf(body: JsValue)(f: Seq[String] => Result) = (body \ "tags").asOpt[Seq[String]].map(f).getOrElse(bad("No tags given"))

  def addTags(id: UUID) = ApiAction(json) { request =>
    // Each tag is added in turn within one update, so the file is indexed only once.
    tagsOf(request.body)(tags => file(id) { _ => change(id)(f => tags.foldLeft(f)((f, t) => added("tags", t)(f))); success })
  }

  def removeTags(id: UUID) = ApiAction(json) { request =>
    tagsOf(request.body)(tags => file(id) { _ => change(id)(f => tags.foldLeft(f)((f, t) => removed("tags", t)(f))); success })
  }

  def removeAllTags(id: UUID) = ApiAction { set(id, "tags", Json.arr()) }

  def getTags(id: UUID) = ApiAction { file(id)(f => Ok(Json.obj("id" -> f \ "id", "filename" -> f \ "filename", "tags" -> f \ "tags"))) }

  def comment(id: UUID) = ApiAction(json) { request =>
    text(request.body, "text") {
      // An empty text is refused before the file is looked up.
      case "" => bad("The comment is empty")
      case t => file(id) { _ =>
        val c = Json.obj("id" -> UUID.generate().uuid, "author" -> caller(request), "text" -> t, "created" -> org.joda.time.DateTime.now.toString)
        // as[JsArray] requires the file to already hold a comments array. The new comment, with
        // its generated id, is appended.
        services.Files.update(id)(f => f ++ Json.obj("comments" -> ((f \ "comments").as[JsArray] :+ c)))
        Ok(Json.obj("id" -> c \ "id"))
      }
    }
  }

  def follow(id: UUID) = ApiAction { request => signedIn(request)(user => file(id) { _ => services.Files.update(id)(added("followers", user)); success }) }

  def unfollow(id: UUID) = ApiAction { request => signedIn(request)(user => file(id) { _ => services.Files.update(id)(removed("followers", user)); success }) }

  /** Both ids must name files. */
  private def link(id: UUID, other: UUID)(f: JsObject => JsObject) = ApiAction { file(id)(_ => file(other) { _ => services.Files.update(id)(f); success }) }

  def attachPreview(id: UUID, p_id: UUID) = link(id, p_id)(added("previews", p_id.uuid))

  def attachThumbnail(file_id: UUID, thumbnail_id: UUID) = link(file_id, thumbnail_id)(_ ++ Json.obj("thumbnail" -> JsString(thumbnail_id.uuid)))

  def attachQueryThumbnail(file_id: UUID, thumbnail_id: UUID) = attachThumbnail(file_id, thumbnail_id)

  def getPreviews(id: UUID) = ApiAction {
    file(id)(f => Ok(Json.toJson(strings(f, "previews").flatMap(p => services.Files.get(UUID(p))).map { p =>
      // Lists each preview that still exists, with a download URL built from the router prefix.
      Json.obj("id" -> p \ "id", "contentType" -> p \ "contentType", "url" -> (prefix + "api/files/" + services.id(p) + "/blob"))
    })))
  }

  def filePreviewsList(id: UUID) = ApiAction { file(id)(f => Ok(Json.obj("file_id" -> id.uuid, "previews" -> f \ "previews"))) }

  def attachGeometry(three_d_file_id: UUID, geometry_id: UUID) = ApiAction {
    // The geometry must exist in the geometry store, whereas link checks that both ids are files.
    file(three_d_file_id)(_ => found(Geometries, geometry_id, "Geometry") { _ =>
      services.Files.update(three_d_file_id)(added("geometries", geometry_id.uuid)); success
    })
  }

  def attachTexture(three_d_file_id: UUID, texture_id: UUID) = link(three_d_file_id, texture_id)(added("textures", texture_id.uuid))

  private def named(ids: Seq[String], filename: String) =
    // Streams the first file, in id order, whose name matches exactly.
    ids.flatMap(i => services.Files.get(UUID(i))).find(f => (f \ "filename").as[String] == filename).map(blob)

  def getTexture(three_d_file_id: UUID, filename: String) = ApiAction {
    file(three_d_file_id)(f => named(strings(f, "textures"), filename).getOrElse(missing("Texture " + filename)))
  }

  def downloadByDatasetAndFilename(dataset_id: UUID, filename: String, preview_id: UUID) = ApiAction {
    found(Datasets, dataset_id, "Dataset") { d =>
      // Searches the dataset's own files first, then the files of each of its folders.
      named(strings(d, "files") ++ Folders.inDataset(dataset_id).flatMap(strings(_, "files")), filename).getOrElse(missing("File " + filename))
    }
  }

  // Metadata

  private def technical(id: UUID, md: JsObject) = file(id) { _ =>
    // Technical metadata accumulates: each posted object is appended and earlier ones stay.
    change(id)(f => f ++ Json.obj("technicalmetadata" -> (arr(f, "technicalmetadata") :+ md)))
    success
  }

  def addMetadata(id: UUID) = ApiAction(json) { request => body(request)(technical(id, _)) }

  def updateMetadata(id: UUID, extractor_id: String) = ApiAction(json) { request =>
    body(request) { md =>
      // Marks every request of this extractor on the file DONE before storing. Because
      // extractor_id is written first and the body merged after it, an extractor_id key in the
      // body wins.
      for (r <- Extractors.requestsOf(id) if (r \ "extractor").as[String] == extractor_id)
        services.Requests.update(services.id(r))(_ ++ Json.obj("status" -> JsString("DONE")))
      technical(id, Json.obj("extractor_id" -> extractor_id) ++ md)
    }
  }

  def getTechnicalMetadataJSON(id: UUID) = ApiAction { file(id)(f => Ok(arr(f, "technicalmetadata"))) }

  def addUserMetadata(id: UUID) = ApiAction(json) { request =>
    body(request)(md => file(id) { _ =>
      // Merges user metadata deeply into what is stored, with posted values winning.
      change(id)(f => f ++ Json.obj("usermetadata" -> obj(f, "usermetadata").deepMerge(md)))
      success
    })
  }

  def getUserMetadataJSON(id: UUID) = ApiAction { file(id)(f => Ok(obj(f, "usermetadata"))) }

  /**
   * Versus metadata replaces whatever was stored.
   */
  def addVersusMetadata(id: UUID) = ApiAction(json) { request => set(id, "versusmetadata", request.body) }

  def getVersusMetadataJSON(id: UUID) = ApiAction { file(id)(f => Ok((f \ "versusmetadata").asOpt[JsValue].getOrElse(Json.arr()))) }

  def addMetadataJsonLD(id: UUID) = ApiAction(json) { request =>
    // A Left from Metadata.record becomes a 400 with its message, and a Right is returned as is.
    file(id)(_ => Metadata.record("file", id, request.body, caller(request)).fold(bad, Ok(_)))
  }

  /**
   * With an extractor named, keeps only records created by an extractor of that name; without one,
   * keeps them all.
   */
  private def records(id: UUID, extractor: Option[String]) = Metadata.of("file", id).filter(r =>
    extractor.forall(e => (r \ "creator" \ "typeOfAgent").as[String] == "extractor" && (r \ "creator" \ "name").as[String] == e))

  def getMetadataJsonLD(id: UUID, extractor: Option[String]) = ApiAction { file(id)(_ => Ok(Json.toJson(records(id, extractor)))) }

  def removeMetadataJsonLD(id: UUID, extractor: Option[String]) = ApiAction {
    file(id) { _ =>
      val gone = records(id, extractor)
      gone.foreach(r => Metadata.remove(services.id(r)))
      Ok(Json.obj("removed" -> gone.size))
    }
  }

  def getMetadataDefinitions(id: UUID, space: Option[String]) = ApiAction {
    // Definitions with no spaceId always apply, and those with one apply only when the requested
    // space equals it.
    file(id)(_ => Ok(Json.toJson(services.Definitions.all.filter(d => (d \ "spaceId").asOpt[String].forall(s => space == Some(s))))))
  }

  def getXMLMetadataJSON(id: UUID) = ApiAction {
    file(id) { f =>
      // The bytes are parsed first, and the result is used only when the content type contains xml
      // or the name ends in .xml.
      scala.util.Try(scala.xml.XML.loadString(new String(services.Files.bytes(id), "UTF-8"))).toOption
        .filter(_ => (f \ "contentType").as[String].contains("xml") || (f \ "filename").as[String].endsWith(".xml"))
        .map(x => Ok(Json.obj(x.label -> xmlJson(x)))).getOrElse(bad("Not an XML file"))
    }
  }

  /** Element names as keys, repeated elements as arrays, text as strings. */
  private def xmlJson(node: scala.xml.Node): JsValue = {
    // Only child elements count, so attributes and text beside elements are dropped.
    // <a><b>1</b><b>2</b><c>x</c></a> gives {"b":["1","2"],"c":"x"}, and the sort restores the
    // document order that groupBy loses.
    val children = node.child.collect { case e: scala.xml.Elem => e }
    if (children.isEmpty) JsString(node.text)
    else JsObject(children.groupBy(_.label).toSeq.sortBy(g => children.indexOf(g._2.head)).map {
      case (label, Seq(one)) => label -> xmlJson(one)
      case (label, many) => label -> JsArray(many.map(xmlJson))
    })
  }

  private def mappings = current.configuration.getStringSeq("rdf.mappings").getOrElse(Nil)

  def getRDFUserMetadata(id: UUID, mappingNum: String) = ApiAction { request =>
    file(id) { f =>
      // mappingNum is 1-based: "1" picks the first configured namespace, and a non-number or
      // out-of-range value answers 400.
      scala.util.Try(mappings(mappingNum.toInt - 1)).toOption.map { ns =>
        val about = "http://" + request.host + prefix + "api/files/" + id + "/metadata"
        // Each user metadata field becomes an md: element. Non-string values are written as their
        // JSON text, and every value is XML-escaped.
        val properties = obj(f, "usermetadata").fields.map { case (k, v) =>
          "<md:" + k + ">" + scala.xml.Utility.escape(v.asOpt[String].getOrElse(Json.stringify(v))) + "</md:" + k + ">"
        }
        Ok("<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" xmlns:md=\"" + scala.xml.Utility.escape(ns) + "\">" +
          "<rdf:Description rdf:about=\"" + scala.xml.Utility.escape(about) + "\">" + properties.mkString + "</rdf:Description></rdf:RDF>").as("application/rdf+xml")
      }.getOrElse(bad("No RDF mapping " + mappingNum))
    }
  }

  def getRDFURLsForFile(id: UUID) = ApiAction { request =>
    // Gives one URL per configured mapping, keyed by its 1-based number.
    file(id)(_ => Ok(JsObject(mappings.indices.map(i => (i + 1).toString ->
      JsString("http://" + request.host + prefix + "api/files/rdfUserMetadata/" + id + "?mappingNum=" + (i + 1))))))
  }

  private def search(field: String) = ApiAction(json) { request =>
    body(request)(q => Ok(Json.toJson(Index.search(field, q).flatMap(services.Files.get).map(summary))))
  }

  def searchFilesUserMetadata() = search("usermetadata")

  def searchFilesGeneralMetadata() = search("technicalmetadata")

  /**
   * A false result from indexing is answered as a missing file.
   */
  def reindex(id: UUID) = ApiAction { if (Index.index(id)) Ok(Json.obj("indexed" -> 1)) else missing("File " + id) }

  def extract(id: UUID) = ApiAction { file(id)(f => Ok(Files.extracted(f))) }

  def isBeingProcessed(id: UUID) = ApiAction {
    file(id)(_ => Ok(Json.obj("isBeingProcessed" -> (Extractors.status(Extractors.requestsOf(id)) == "Processing"))))
  }

  def sendJob(fileId: UUID, fileType: String) = ApiAction { request =>
    // Submits the given fileType in place of the file's stored content type.
    file(fileId)(f => Ok(Json.toJson(Extractors.submit("fileId" -> f \ "id", "file", Seq(fileType), fileType, None, request.remoteAddress))))
  }

  def dumpFilesMetadata() = ApiAction {
    // The dump directory defaults to filedump in the working directory and is created when absent.
    val dir = new java.io.File(current.configuration.getString("filedump.dir").getOrElse("filedump"))
    dir.mkdirs()
    val files = services.Files.all
    // Writes one file per stored file, named by its id and holding only its user and technical
    // metadata. An earlier dump of the same id is overwritten.
    for (f <- files) java.nio.file.Files.write(new java.io.File(dir, id(f) + ".json").toPath, Json.stringify(Json.obj(
      "usermetadata" -> obj(f, "usermetadata"),
      "technicalmetadata" -> arr(f, "technicalmetadata"))).getBytes("UTF-8"))
    Ok(Json.obj("dumped" -> files.size))
  }
}

object Files {
  /** Submits the file for extraction to the extractor named, or else to those of its content type. */
  def submit(f: JsObject, ip: String, named: Option[String] = None) = {
    val contentType = (f \ "contentType").as[String]
    Extractors.submit("fileId" -> f \ "id", "file", Seq(contentType), contentType, named, ip)
  }

  /**
   * Builds the extraction view: the file's id and name with its tags, technical metadata and
   * previews.
   */
  def extracted(f: JsObject) = Json.obj("file_id" -> f \ "id", "filename" -> f \ "filename", "tags" -> f \ "tags",
    "technicalmetadata" -> arr(f, "technicalmetadata"), "previews" -> f \ "previews")
}
