/*
 * Registers extractors, sends files and datasets to them, and reports the requests each one has
 * taken. Extractor records live in a map keyed by name, and requests are read from the requests
 * store and counted by status. Uploads, whether a multipart file or a fetched URL, are stored as
 * files and submitted for extraction when extract is set.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.{ Extractors, Requests, id, strings }

class Extractions extends ApiController {
  def addExtractorInfo() = ApiAction(json) { request =>
    // A later registration under the same name replaces the earlier one. The posting request's
    // remote address is stored as ip.
    body(request)(e => text(e, "name") { name => Extractors.all(name) = e ++ Json.obj("ip" -> JsString(request.remoteAddress)); success })
  }

  def listExtractors() = ApiAction { Ok(Json.toJson(Extractors.all.values.toSeq)) }

  def getExtractorInfo(name: String) = ApiAction { Extractors.all.get(name).map(Ok(_)).getOrElse(missing("Extractor " + name)) }

  def getExtractorNames() = ApiAction { Ok(Json.toJson(Extractors.all.keys.toSeq.sorted)) }

  /**
   * Collects the file input types of all extractors, each listed once.
   */
  def getExtractorInputTypes() = ApiAction { Ok(Json.toJson(Extractors.all.values.toSeq.flatMap(Extractors.types(_, "file")).distinct)) }

  def getExtractorServersIP() = ApiAction { Ok(Json.toJson(Extractors.all.values.toSeq.map(e => (e \ "ip").as[String]).distinct)) }

  def getExtractorDetails() = ApiAction {
    Ok(Json.toJson(Extractors.all.values.toSeq.map { e =>
      // Requests are matched to the extractor by name, and only SUBMITTED and DONE are counted.
      val requests = Requests.all.filter(_ \ "extractor" == e \ "name")
      def count(status: String) = requests.count(r => (r \ "status").as[String] == status)
      Json.obj("name" -> e \ "name", "ip" -> e \ "ip", "inputTypes" -> Extractors.types(e, "file"),
        "submitted" -> count("SUBMITTED"), "done" -> count("DONE"))
    }))
  }

  def submitFileToExtractor(file_id: UUID) = ApiAction(json) { request =>
    found(services.Files, file_id, "File")(f => Ok(Json.toJson(Files.submit(f, request.remoteAddress, (request.body \ "extractor").asOpt[String]))))
  }

  def submitDatasetToExtractor(ds_id: UUID) = ApiAction(json) { request =>
    found(services.Datasets, ds_id, "Dataset") { d =>
      // Passes the content types of the dataset's files that still exist along with the dataset.
      val contentTypes = strings(d, "files").flatMap(f => services.Files.get(UUID(f))).map(f => (f \ "contentType").as[String])
      Ok(Json.toJson(Extractors.submit("datasetId" -> d \ "id", "dataset", contentTypes, "dataset", (request.body \ "extractor").asOpt[String], request.remoteAddress)))
    }
  }

  def getDTSRequests() = ApiAction { Ok(Json.toJson(Requests.all)) }

  def checkExtractorsStatus(id: UUID) = ApiAction {
    found(services.Files, id, "File")(_ => Ok(Json.obj("Status" -> Extractors.status(Extractors.requestsOf(id)))))
  }

  def checkExtractionsStatuses(id: UUID) = ApiAction {
    // Gives one status per extractor, computed from that extractor's requests on the file.
    found(services.Files, id, "File")(_ => Ok(JsObject(Extractors.requestsOf(id).groupBy(r => (r \ "extractor").as[String]).toSeq.map {
      case (extractor, requests) => extractor -> JsString(Extractors.status(requests))
    })))
  }

  def fetch(id: UUID) = ApiAction {
    found(services.Files, id, "File")(f => Ok(Files.extracted(f) + ("Status" -> JsString(Extractors.status(Extractors.requestsOf(id))))))
  }

  /**
   * Submits only when extract is set, and gives the new file's id either way.
   */
  private def stored(f: JsObject, extract: Boolean, ip: String) = {
    if (extract) Files.submit(f, ip)
    f \ "id"
  }

  def uploadExtract(showPreviews: String, extract: Boolean) = ApiAction(parse.multipartFormData) { request =>
    filePart(request)((name, contentType, data) =>
      Ok(Json.obj("id" -> stored(services.Files.create(name, contentType, data, caller(request)), extract, request.remoteAddress))))
  }

  /** Fetches the URL and stores what it gives as a file named after its last path segment. */
  private def byURL(url: String, request: Request[_], extract: Boolean) = services.fetch(url).map { case (contentType, data) =>
    stored(services.Files.create(url.split("[?#]")(0).split("/").last, contentType, data, caller(request)), extract, request.remoteAddress)
  }

  def uploadByURL(extract: Boolean) = ApiAction(json) { request =>
    text(request.body, "fileurl")(url => byURL(url, request, extract).map(i => Ok(Json.obj("id" -> i))).getOrElse(bad("Cannot fetch " + url)))
  }

  def multipleUploadByURL() = ApiAction(json) { request =>
    (request.body \ "fileurls").asOpt[Seq[String]].map { urls =>
      val ids = urls.map(u => byURL(u, request, true))
      // Answers 400 if any URL fails, although the files fetched before it are already stored.
      if (ids.exists(_.isFailure)) bad("Cannot fetch every URL") else Ok(Json.toJson(ids.map(_.get)))
    }.getOrElse(bad("No fileurls given"))
  }
}
