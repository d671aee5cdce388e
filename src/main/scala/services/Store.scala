package services

import java.util.concurrent.atomic.AtomicLong
import models.UUID
import org.joda.time.DateTime
import play.api.libs.json._
import scala.collection.concurrent.TrieMap

/** One kind of thing, kept in memory as JSON documents by id; lists come newest first. */
class Store {
  private val items = TrieMap[UUID, (Long, JsObject)]()
  private val order = new AtomicLong

  def get(id: UUID): Option[JsObject] = items.get(id).map(_._2)

  /** Stores a new document with a fresh id and its creation date, and gives it. */
  def insert(doc: JsObject): JsObject = {
    val id = UUID.generate()
    val stored = Json.obj("id" -> id.uuid, "created" -> DateTime.now.toString) ++ doc
    items(id) = (order.incrementAndGet, stored)
    stored
  }

  def update(id: UUID)(f: JsObject => JsObject): Option[JsObject] = synchronized {
    items.get(id).map { case (n, doc) => val changed = f(doc); items(id) = (n, changed); changed }
  }

  def remove(id: UUID): Option[JsObject] = items.remove(id).map(_._2)

  def all: Seq[JsObject] = items.values.toSeq.sortBy(-_._1).map(_._2)
}

object Files extends Store {
  val bytes = TrieMap[UUID, Array[Byte]]()

  /** Stores an uploaded file and its bytes, with the fields every file has. */
  def create(filename: String, contentType: String, data: Array[Byte], author: Option[String], more: JsObject = Json.obj()): JsObject = {
    val file = insert(Json.obj("filename" -> filename, "contentType" -> contentType, "size" -> data.length, "author" -> author,
      "description" -> "", "tags" -> Json.arr(), "license" -> Json.obj(), "flags" -> "", "originalZipFile" -> "",
      "derivedFrom" -> JsNull, "thumbnail" -> JsNull, "previews" -> Json.arr(), "geometries" -> Json.arr(),
      "textures" -> Json.arr(), "followers" -> Json.arr(), "comments" -> Json.arr()) ++ more)
    bytes(id(file)) = data
    Index.index(id(file))
    file
  }
}

object Datasets extends Store
object Folders extends Store
object Collections extends Store
object Geometries extends Store { val bytes = TrieMap[UUID, Array[Byte]]() }
object Metadata extends Store
object Definitions extends Store
object Contexts extends Store
object Vocabularies extends Store
object Requests extends Store
