/*
 * Stores an uploaded multipart file as a geometry record with its name, content type, size and
 * caller, keeps the bytes under the new record's id and answers with that id.
 */
package api

import play.api.libs.json._
import services.Geometries

class Geometry extends ApiController {
  def uploadGeometry() = ApiAction(parse.multipartFormData) { request =>
    filePart(request) { (name, contentType, data) =>
      val g = Geometries.insert(Json.obj("filename" -> name, "contentType" -> contentType, "size" -> data.length, "author" -> caller(request)))
      Geometries.bytes(services.id(g)) = data
      Ok(Json.obj("id" -> g \ "id"))
    }
  }
}
