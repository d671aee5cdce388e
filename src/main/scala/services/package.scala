import models.UUID
import play.api.libs.json._

/** In-memory state of the service, one place per kind of thing, and the JSON helpers they share. */
package object services {
  def id(doc: JsObject) = UUID((doc \ "id").as[String])

  def strings(doc: JsValue, field: String): Seq[String] = (doc \ field).asOpt[Seq[String]].getOrElse(Nil)

  /** Adds a value to a list field once. */
  def added(field: String, value: String)(doc: JsObject): JsObject =
    doc + (field -> Json.toJson(strings(doc, field).filterNot(_ == value) :+ value))

  def removed(field: String, value: String)(doc: JsObject): JsObject =
    doc + (field -> Json.toJson(strings(doc, field).filterNot(_ == value)))
}
