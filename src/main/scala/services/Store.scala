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

  /** Deletes the file and its bytes, and takes it out of datasets, folders and the search index. */
  def delete(fileId: UUID) = {
    remove(fileId)
    bytes.remove(fileId)
    for (store <- Seq(Datasets, Folders); d <- store.all if strings(d, "files").contains(fileId.uuid)) store.update(id(d))(removed("files", fileId.uuid))
    Index.remove(fileId)
  }
}

object Datasets extends Store {
  def create(name: String, author: Option[String]) =
    insert(Json.obj("name" -> name, "author" -> author, "files" -> Json.arr(), "folders" -> Json.arr(), "collections" -> Json.arr()))
}

object Folders extends Store {
  /** A folder of the dataset, inside the parent folder when one is given, else at its top level. */
  def create(name: String, datasetId: UUID, parentFolderId: Option[String], author: Option[String]) = {
    val folder = insert(Json.obj("name" -> name, "author" -> author, "parentDatasetId" -> datasetId.uuid,
      "parentFolderId" -> parentFolderId, "files" -> Json.arr()))
    Datasets.update(datasetId)(added("folders", (folder \ "id").as[String]))
    folder
  }

  def inDataset(datasetId: UUID) = all.filter(f => (f \ "parentDatasetId").as[String] == datasetId.uuid)
}
object Collections extends Store
object Geometries extends Store { val bytes = TrieMap[UUID, Array[Byte]]() }

/** JSON-LD metadata records, each attached to a file, dataset or collection. */
object Metadata extends Store {
  /** A record of the posted {context?, content, extractor_id?}, made by the extractor when named, else by the user. */
  def record(resourceType: String, resource: UUID, body: JsValue, user: Option[String]): Either[String, JsObject] =
    (body \ "content").asOpt[JsObject].toRight("No content given").right.map { content =>
      val creator = (body \ "extractor_id").asOpt[String].map(e => Json.obj("typeOfAgent" -> "extractor", "name" -> e))
        .getOrElse(Json.obj("typeOfAgent" -> "user", "name" -> user))
      insert(Json.obj("attachedTo" -> Json.obj("resourceType" -> resourceType, "id" -> resource.uuid), "creator" -> creator,
        "context" -> (body \ "context").asOpt[JsValue], "content" -> content))
    }

  def of(resourceType: String, resource: UUID) =
    all.filter(r => r \ "attachedTo" == Json.obj("resourceType" -> resourceType, "id" -> resource.uuid))
}
object Definitions extends Store
object Contexts extends Store
object Vocabularies extends Store
object Requests extends Store
