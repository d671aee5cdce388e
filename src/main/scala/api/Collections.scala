/*
 * Manages collection documents and keeps both ends of every link in step: parentCollections
 * against childCollections, and datasets against each dataset's collections list. Most actions
 * first look up the collection and answer 404 when it is absent. Listings filter the whole store
 * by author, title, date and limit. A zip file can be unpacked into a new collection, with one
 * dataset per top-level directory, deeper directories as folders and every entry stored as a file.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.{ Datasets, Folders, Index, added, id, removed, strings }

class Collections extends ApiController {
  private val store = services.Collections

  private def collection(id: UUID)(f: JsObject => Result) = found(store, id, "Collection")(f)

  /**
   * Only the name is required. The description defaults to empty, the author is the caller, and a
   * posted space becomes the only entry of spaces. The parent is linked after insertion, once the
   * new id exists.
   */
  private def create(request: Request[JsValue], parent: Option[UUID]) = text(request.body, "name") { name =>
    val c = newCollection(name, (request.body \ "description").asOpt[String].getOrElse(""), caller(request), (request.body \ "space").asOpt[String].toSeq)
    parent.foreach(p => link(p, id(c)))
    Ok(Json.obj("id" -> c \ "id"))
  }

  /**
   * Every link field starts as an empty array, so later reads and updates of these fields find an
   * array.
   */
  private def newCollection(name: String, description: String, author: Option[String], spaces: Seq[String]) =
    store.insert(Json.obj("name" -> name, "description" -> description, "author" -> author, "datasets" -> Json.arr(),
      "childCollections" -> Json.arr(), "parentCollections" -> Json.arr(), "spaces" -> spaces, "rootSpaces" -> Json.arr(),
      "previews" -> Json.arr(), "followers" -> Json.arr()))

  def createCollection() = ApiAction(json) { request => create(request, None) }

  def createCollectionWithParent() = ApiAction(json) { request =>
    // The parent must exist before anything is created, so a bad parentId leaves no orphan
    // collection.
    text(request.body, "parentId")(p => collection(UUID(p))(_ => create(request, Some(UUID(p)))))
  }

  def getCollection(coll_id: UUID) = ApiAction { collection(coll_id)(Ok(_)) }

  /**
   * Every link is undone on both sides before deletion, so no parent, child or dataset keeps this
   * id. The datasets themselves stay.
   */
  def removeCollection(coll_id: UUID) = ApiAction {
    collection(coll_id) { c =>
      strings(c, "parentCollections").foreach(p => unlink(UUID(p), coll_id))
      strings(c, "childCollections").foreach(child => unlink(coll_id, UUID(child)))
      strings(c, "datasets").foreach(d => Datasets.update(UUID(d))(removed("collections", coll_id.uuid)))
      store.remove(coll_id)
      success
    }
  }

  private def set(coll_id: UUID, field: String) = ApiAction(json) { request =>
    text(request.body, field)(v => collection(coll_id) { _ => store.update(coll_id)(_ ++ Json.obj(field -> JsString(v))); success })
  }

  def updateCollectionName(coll_id: UUID) = set(coll_id, "name")

  def updateCollectionDescription(coll_id: UUID) = set(coll_id, "description")

  /**
   * Keeps collections whose author equals the caller. With no caller, this gives the collections
   * stored without an author string.
   */
  private def mine(request: RequestHeader) = store.all.filter(c => (c \ "author").asOpt[String] == caller(request))

  def list(title: Option[String], date: Option[String], limit: Int) = ApiAction { Ok(listing(store.all, title, date, limit)) }

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = ApiAction { request =>
    signedIn(request)(_ => Ok(listing(mine(request), title, date, limit)))
  }

  /**
   * showAll lists every collection, else only the caller's. No title or date filter applies, and a
   * limit of 0 keeps all.
   */
  def getAllCollections(limit: Int, showAll: Boolean) = ApiAction { request =>
    Ok(listing(if (showAll) store.all else mine(request), None, None, limit))
  }

  def getTopLevelCollections() = ApiAction { Ok(Json.toJson(store.all.filter(strings(_, "parentCollections").isEmpty))) }

  def getRootCollections() = ApiAction { Ok(Json.toJson(store.all.filter(strings(_, "rootSpaces").nonEmpty))) }

  /**
   * Writes both directions, so the parent and child lists agree.
   */
  private def link(parent: UUID, child: UUID) = {
    store.update(parent)(added("childCollections", child.uuid))
    store.update(child)(added("parentCollections", parent.uuid))
  }

  private def unlink(parent: UUID, child: UUID) = {
    store.update(parent)(removed("childCollections", child.uuid))
    store.update(child)(removed("parentCollections", parent.uuid))
  }

  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID) = ApiAction {
    collection(coll_id)(_ => collection(sub_coll_id) { _ => link(coll_id, sub_coll_id); success })
  }

  /** Unlinks when the link is there; else "True" answers success and anything else 404. */
  private def unlinked(holder: Option[JsObject], field: String, other: UUID, ignoreNotFound: String)(unlink: => Unit) =
    // Only the holder's own list is checked, and a missing holder counts as no link.
    if (holder.exists(strings(_, field).contains(other.uuid))) { unlink; success }
    else if (ignoreNotFound == "True") success
    else missing("Link to " + other)

  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String) = ApiAction {
    unlinked(store.get(coll_id), "childCollections", sub_coll_id, ignoreNotFound)(unlink(coll_id, sub_coll_id))
  }

  def attachDataset(coll_id: UUID, ds_id: UUID) = ApiAction {
    collection(coll_id)(_ => found(Datasets, ds_id, "Dataset") { _ => attach(coll_id, ds_id); success })
  }

  private def attach(coll_id: UUID, ds_id: UUID) = {
    store.update(coll_id)(added("datasets", ds_id.uuid))
    Datasets.update(ds_id)(added("collections", coll_id.uuid))
  }

  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = ApiAction {
    unlinked(store.get(coll_id), "datasets", ds_id, ignoreNotFound) {
      store.update(coll_id)(removed("datasets", ds_id.uuid))
      Datasets.update(ds_id)(removed("collections", coll_id.uuid))
    }
  }

  private def related(coll_id: UUID, field: String)(f: Seq[String] => JsValue) = ApiAction { collection(coll_id)(c => Ok(f(strings(c, field)))) }

  /**
   * Ids whose collection no longer exists are dropped.
   */
  private def docs(ids: Seq[String]) = Json.toJson(ids.flatMap(i => store.get(UUID(i))))

  def getChildCollections(coll_id: UUID) = related(coll_id, "childCollections")(docs)

  def getChildCollectionIds(coll_id: UUID) = related(coll_id, "childCollections")(Json.toJson(_))

  def getParentCollections(coll_id: UUID) = related(coll_id, "parentCollections")(docs)

  def getParentCollectionIds(coll_id: UUID) = related(coll_id, "parentCollections")(Json.toJson(_))

  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int) = ApiAction { request =>
    // Offers the caller's collections that do not hold the dataset yet.
    found(Datasets, ds_id, "Dataset")(_ => Ok(listing(mine(request).filterNot(strings(_, "datasets").contains(ds_id.uuid)), title, date, limit)))
  }

  /** The collection's id and those of all collections below it. */
  private def descendants(id: String, seen: Set[String] = Set()): Set[String] =
    // The seen set visits each id once, so the cycle A to B to A ends with {A, B}. Ids of missing
    // collections are kept but not followed.
    if (seen(id)) seen else store.get(UUID(id)).toSeq.flatMap(strings(_, "childCollections")).foldLeft(seen + id)((s, c) => descendants(c, s))

  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int) = ApiAction { request =>
    collection(UUID(currentCollectionId)) { current =>
      // Excludes the collection itself and everything below it, since either would form a cycle,
      // plus its present parents, which are already linked.
      val excluded = descendants(currentCollectionId) ++ strings(current, "parentCollections")
      Ok(listing(mine(request).filterNot(c => excluded((c \ "id").as[String])), title, date, limit))
    }
  }

  def setRootSpace(coll_id: UUID, spaceId: UUID) = ApiAction {
    // A root space is also added to spaces.
    collection(coll_id) { _ => store.update(coll_id)(c => added("rootSpaces", spaceId.uuid)(added("spaces", spaceId.uuid)(c))); success }
  }

  def unsetRootSpace(coll_id: UUID, spaceId: UUID) = ApiAction {
    // Removes the space from rootSpaces only, so the collection stays in spaces.
    collection(coll_id) { _ => store.update(coll_id)(removed("rootSpaces", spaceId.uuid)); success }
  }

  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID) = ApiAction {
    collection(coll_id) { c =>
      // Removal is allowed only when the collection is in the space and none of its existing
      // parents is.
      val parentsThere = strings(c, "parentCollections").flatMap(p => store.get(UUID(p))).exists(strings(_, "spaces").contains(space_id.uuid))
      Ok(Json.obj("removeFromSpaceAllowed" -> (strings(c, "spaces").contains(space_id.uuid) && !parentsThere)))
    }
  }

  def attachPreview(c_id: UUID, p_id: UUID) = ApiAction {
    collection(c_id)(_ => found(services.Files, p_id, "File") { _ => store.update(c_id)(added("previews", p_id.uuid)); success })
  }

  def follow(id: UUID) = ApiAction { request => signedIn(request)(user => collection(id) { _ => store.update(id)(added("followers", user)); success }) }

  def unfollow(id: UUID) = ApiAction { request => signedIn(request)(user => collection(id) { _ => store.update(id)(removed("followers", user)); success }) }

  def reindex(coll_id: UUID, recursive: Boolean) = ApiAction {
    collection(coll_id) { c =>
      // The recursive case covers the collection and every descendant that still exists.
      val collections = if (recursive) descendants(coll_id.uuid).toSeq.flatMap(i => store.get(UUID(i))) else Seq(c)
      val files = collections.flatMap(strings(_, "datasets")).distinct.flatMap(d => Datasets.get(UUID(d))).flatMap(strings(_, "files"))
      // Files shared by several datasets are indexed once.
      Ok(Json.obj("indexed" -> files.distinct.count(f => Index.index(UUID(f)))))
    }
  }

  /**
   * A collection named after the zip: each top-level directory a dataset of that name, deeper
   * directories its folders, top-level files a dataset named after the zip.
   */
  private def fromZip(zip: JsObject, request: RequestHeader): Result = {
    // The whole zip is held in memory, and readAllBytes after getNextEntry reads just that entry.
    val in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(services.Files.bytes(id(zip))))
    val entries = Iterator.continually(in.getNextEntry).takeWhile(_ != null).filterNot(_.isDirectory).map(e => e.getName -> in.readAllBytes()).toList
    // When no file entry is found, nothing has been created yet and the answer is 400.
    if (entries.isEmpty) return bad("Not a zip file")
    val user = caller(request)
    val name = (zip \ "filename").as[String].stripSuffix(".zip")
    val c = newCollection(name, "", user, Nil)
    val datasets = scala.collection.mutable.LinkedHashMap[String, UUID]()
    val folders = scala.collection.mutable.Map[Seq[String], String]()
    // A single-directory path is the dataset itself and has no folder. Longer paths make one
    // folder each, created once and nested in the folder of the path minus its last part. For
    // a/b/c/x.txt, dataset a gets folder b with folder c inside it.
    def folder(path: Seq[String]): Option[String] = if (path.size < 2) None else Some(folders.getOrElseUpdate(path,
      (Folders.create(path.last, datasets(path.head), folder(path.init), user) \ "id").as[String]))
    for ((path, data) <- entries) {
      val parts = path.split("/").toSeq
      val dir = if (parts.size > 1) parts.init else Seq(name)
      // The dataset must exist before folder runs, because folder reads it from this map.
      // Top-level files use the zip's name, so they share a dataset with a top-level directory of
      // that name.
      datasets.getOrElseUpdate(dir.head, id(Datasets.create(dir.head, user)))
      // The content type is guessed from the entry name, else octet-stream, and each file records
      // the zip's id.
      val f = services.Files.create(parts.last, Option(java.net.URLConnection.guessContentTypeFromName(parts.last)).getOrElse("application/octet-stream"),
        data, user, Json.obj("originalZipFile" -> zip \ "id"))
      folder(dir) match {
        case Some(fo) => Folders.update(UUID(fo))(added("files", id(f).uuid))
        case None => Datasets.update(datasets(dir.head))(added("files", id(f).uuid))
      }
    }
    // Datasets are attached only after all files are placed, and the map keeps them in first-seen
    // order for the response.
    datasets.values.foreach(attach(id(c), _))
    Ok(Json.obj("id" -> c \ "id", "datasets" -> datasets.values.map(_.uuid)))
  }

  def createFromZip(fileId: UUID) = ApiAction { request => found(services.Files, fileId, "File")(fromZip(_, request)) }

  def uploadZip() = ApiAction(parse.multipartFormData) { request =>
    filePart(request)((name, contentType, data) => fromZip(services.Files.create(name, contentType, data, caller(request)), request))
  }
}
