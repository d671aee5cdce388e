import models.UUID
import play.api.libs.json._

/** In-memory state of the service, one place per kind of thing, and the JSON helpers they share. */
package object services {
  def id(doc: JsObject) = UUID((doc \ "id").as[String])

  def strings(doc: JsValue, field: String): Seq[String] = (doc \ field).asOpt[Seq[String]].getOrElse(Nil)

  def obj(doc: JsValue, field: String): JsObject = (doc \ field).asOpt[JsObject].getOrElse(Json.obj())

  def arr(doc: JsValue, field: String): JsArray = (doc \ field).asOpt[JsArray].getOrElse(Json.arr())

  /** The content type and bytes at a URL. */
  def fetch(url: String): scala.util.Try[(String, Array[Byte])] = scala.util.Try {
    val connection = new java.net.URL(url).openConnection()
    val in = connection.getInputStream
    try { (Option(connection.getContentType).getOrElse("application/octet-stream"), in.readAllBytes()) } finally in.close()
  }

  /** Adds a value to a list field once. */
  def added(field: String, value: String)(doc: JsObject): JsObject =
    doc ++ Json.obj(field -> Json.toJson(strings(doc, field).filterNot(_ == value) :+ value))

  def removed(field: String, value: String)(doc: JsObject): JsObject =
    doc ++ Json.obj(field -> Json.toJson(strings(doc, field).filterNot(_ == value)))
}
