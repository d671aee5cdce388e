package services

import models.UUID
import play.api.libs.json._
import scala.collection.concurrent.TrieMap

/** The search index: per file, its name, tags, user and technical metadata. */
object Index {
  private val docs = TrieMap[UUID, JsObject]()

  /** Takes the file's current state into the index; gives whether the file exists. */
  def index(fileId: UUID): Boolean = Files.get(fileId) match {
    case Some(f) =>
      docs(fileId) = JsObject(Seq("filename" -> f \ "filename", "tags" -> f \ "tags",
        "usermetadata" -> obj(f, "usermetadata"),
        "technicalmetadata" -> arr(f, "technicalmetadata")))
      true
    case None => docs.remove(fileId); false
  }

  def remove(fileId: UUID) = docs.remove(fileId)

  /** The files whose metadata of that field ("usermetadata" or "technicalmetadata") hold every key and value. */
  def search(field: String, query: JsObject): Seq[UUID] = docs.toSeq.collect {
    case (id, doc) if query.fields.forall { case (k, v) => holds(doc \ field, k, v) } => id
  }

  def holds(md: JsValue, key: String, value: JsValue): Boolean = md match {
    case JsArray(records) => records.exists(holds(_, key, value))
    case o: JsObject => (o \ key) == value || (o \ key).asOpt[JsArray].exists(_.value.contains(value))
    case _ => false
  }
}

/** The users seen so far, by e-mail address. */
object Users {
  val all = TrieMap[String, JsObject]()

  /** The user's record, made (active) on first sight. */
  def see(email: String): JsObject = all.getOrElseUpdate(email, Json.obj("email" -> email, "active" -> true, "admin" -> false))

  def mark(email: String, field: String, value: Boolean) = all(email) = see(email) ++ Json.obj(field -> JsBoolean(value))

  def admins: Seq[String] = (play.api.Play.current.configuration.getStringSeq("admins").getOrElse(Nil) ++
    all.values.filter(u => (u \ "admin").as[Boolean]).map(u => (u \ "email").as[String])).distinct
}

/** The extractors that registered, by name, and the extraction requests made for them. */
object Extractors {
  val all = TrieMap[String, JsObject]()

  def types(extractor: JsObject, kind: String): Seq[String] = strings(extractor \ "process", kind)

  def matches(pattern: String, contentType: String) =
    pattern == contentType || pattern.endsWith("*") && contentType.startsWith(pattern.dropRight(1))

  /**
   * One SUBMITTED request per extractor named, or else per extractor whose types of that kind
   * ("file" or "dataset") match one of the content types.
   */
  def submit(target: (String, JsValue), kind: String, contentTypes: Seq[String], fileType: String, named: Option[String], ip: String): Seq[JsObject] = {
    val names = named.map(Seq(_)).getOrElse(all.values.toList.collect {
      case e if types(e, kind).exists(t => contentTypes.exists(matches(t, _))) => (e \ "name").as[String]
    })
    names.map(n => Requests.insert(Json.obj(target._1 -> target._2, "extractor" -> n, "fileType" -> fileType, "clientIP" -> ip, "status" -> "SUBMITTED")))
  }

  def requestsOf(fileId: UUID) = Requests.all.filter(r => (r \ "fileId").asOpt[String] == Some(fileId.uuid))

  /** "Processing" while a request of the file is still SUBMITTED, "Done" after, "None" without any. */
  def status(requests: Seq[JsObject]) =
    if (requests.isEmpty) "None" else if (requests.exists(r => (r \ "status").as[String] == "SUBMITTED")) "Processing" else "Done"
}
