/*
 * Serves vocabularies kept in services.Vocabularies, created from JSON or from a form through
 * create, which fills in defaults and lets the given fields override them. Only the keys in
 * editable can be set when creating from JSON or editing. Listings filter the stored documents by
 * public flag, author and name, newest first.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.{ added, removed }

class Vocabularies extends ApiController {
  private val store = services.Vocabularies

  /**
   * A missing or empty name gives the bad answer. The defaults come first so that any given field
   * replaces them.
   */
  private def create(name: Option[String], author: Option[String], fields: JsObject) = name.filter(_.nonEmpty).map { n =>
    Ok(store.insert(Json.obj("name" -> n, "author" -> author, "description" -> "", "terms" -> Json.arr(), "tags" -> Json.arr(),
      "isPublic" -> false, "spaces" -> Json.arr()) ++ fields))
  }.getOrElse(bad("No name given"))

  private val editable = Seq("name", "description", "terms", "tags", "isPublic")

  /**
   * Keys absent from the body are left out, so an edit only touches the fields that were sent.
   */
  private def given(body: JsValue) = JsObject(editable.map(k => k -> (body \ k)).filterNot(_._2.isInstanceOf[JsUndefined]))

  def createVocabularyFromJson(isPublic: Boolean) = ApiAction(json) { request =>
    // The isPublic query parameter is applied last, overriding any isPublic in the body.
    create((request.body \ "name").asOpt[String], caller(request), given(request.body) ++ Json.obj("isPublic" -> JsBoolean(isPublic)))
  }

  def createVocabularyFromForm() = ApiAction(parse.urlFormEncoded) { request =>
    // Only the first value of each form field is kept.
    val form = request.body.mapValues(_.head)
    // "a, ,b" gives two terms, a and b, each with empty units, default value and description.
    val terms = form.getOrElse("keys", "").split(",").map(_.trim).filter(_.nonEmpty).map(k => Json.obj("key" -> k, "units" -> "", "defaultValue" -> "", "description" -> ""))
    create(form.get("name"), caller(request), Json.obj("description" -> form.getOrElse[String]("description", ""), "terms" -> terms.toSeq,
      "isPublic" -> form.get("isPublic").exists(_.toBoolean)))
  }

  def get(vocab_id: UUID) = ApiAction { found(store, vocab_id, "Vocabulary")(Ok(_)) }

  /**
   * isPublic is read as a required boolean; create always sets it.
   */
  private def isPublic(v: JsObject) = (v \ "isPublic").as[Boolean]
  private def by(user: String)(v: JsObject) = (v \ "author").asOpt[String] == Some(user)
  private def named(name: String)(v: JsObject) = (v \ "name").as[String] == name

  /**
   * A signed-out caller sees only public vocabularies, while a signed-in caller also sees their
   * own.
   */
  def list() = ApiAction { request => Ok(Json.toJson(store.all.filter(v => isPublic(v) || caller(request).exists(by(_)(v))))) }

  def getPublicVocabularies() = ApiAction { Ok(Json.toJson(store.all.filter(isPublic))) }

  def getByAuthor() = ApiAction { request => signedIn(request)(user => Ok(Json.toJson(store.all.filter(by(user))))) }

  def getByName(name: String) = ApiAction { Ok(Json.toJson(store.all.filter(named(name)))) }

  def getByNameAndAuthor(name: String) = ApiAction { request =>
    // If several vocabularies share the name and author, the newest is returned.
    signedIn(request)(user => store.all.find(v => named(name)(v) && by(user)(v)).map(Ok(_)).getOrElse(missing("Vocabulary " + name)))
  }

  def editVocabulary(vocab_id: UUID) = ApiAction(json) { request =>
    // Only the editable keys from the body are merged; author and spaces stay as they were.
    found(store, vocab_id, "Vocabulary")(_ => Ok(store.update(vocab_id)(_ ++ given(request.body)).get))
  }

  def addToSpace(vocab_id: UUID, space_id: UUID) = ApiAction {
    found(store, vocab_id, "Vocabulary") { _ => store.update(vocab_id)(added("spaces", space_id.uuid)); success }
  }

  def removeFromSpace(vocab_id: UUID, space_id: UUID) = ApiAction {
    found(store, vocab_id, "Vocabulary") { _ => store.update(vocab_id)(removed("spaces", space_id.uuid)); success }
  }
}
