/*
 * Exercises vocabularies: creating them from JSON or form data, listing by visibility and author,
 * editing, and adding them to or removing them from spaces. me and other are fresh random users
 * for each test instance, since JUnit builds one instance per test method. Listings by author
 * therefore hold only what that test created.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class VocabulariesTest {
  val (me, other) = (models.UUID.generate() + "@example.com", models.UUID.generate() + "@example.com")
  def create(name: String, isPublic: Boolean, user: String) =
    // isPublic is sent as a query parameter, while the name goes in the JSON body.
    call("POST", s"/api/vocabularies/createVocabularyFromJson?isPublic=$isPublic", Json.obj("name" -> name), user)("id").as[String]
  def ids(r: Res) = r.json.as[Seq[JsObject]].map(v => (v \ "id").as[String])

  @Test def createAndRead() {
    // A vocabulary without a name is rejected.
    assertEquals(400, call("POST", "/api/vocabularies/createVocabularyFromJson", Json.obj("description" -> "d")).status)
    val v = call("POST", "/api/vocabularies/createVocabularyFromJson", Json.obj("name" -> "birds", "terms" -> Json.arr(Json.obj("key" -> "wing"))), me)
    // A vocabulary is private unless isPublic is set, and its author is the caller.
    assertEquals(Seq(JsString(me), JsBoolean(false)), Seq(v("author"), v("isPublic")))
    assertEquals(v.json, call("GET", s"/api/vocabularies/${v("id").as[String]}").json)
    val form = send("POST", "/api/vocabularies/createVocabulary", "name=fish&keys=fin,+tail&isPublic=true".getBytes, "application/x-www-form-urlencoded", me)
    // The + decodes to a space and keys is split on commas and trimmed, so "fin, tail" gives the
    // terms fin and tail.
    assertEquals(Seq("fin", "tail"), (form("terms") \\ "key").map(_.as[String]))
    assertEquals(JsBoolean(true), form("isPublic"))
    // A form with keys but no name is rejected.
    assertEquals(400, send("POST", "/api/vocabularies/createVocabulary", "keys=a".getBytes, "application/x-www-form-urlencoded", me).status)
  }

  @Test def listings() {
    val (mine, theirsPublic, theirsPrivate) = (create("mine", false, me), create("shared", true, other), create("hidden", false, other))
    val listed = ids(call("GET", "/api/vocabularies/list", user = me))
    // The list shows the caller's own vocabularies and others' public ones, but not others'
    // private ones.
    assertTrue(listed.contains(mine) && listed.contains(theirsPublic) && !listed.contains(theirsPrivate))
    val public = ids(call("GET", "/api/vocabularies/getPublic", user = me))
    assertTrue(public.contains(theirsPublic) && !public.contains(mine))
    assertEquals(Seq(mine), ids(call("GET", "/api/vocabularies/getByAuthor", user = me)))
    assertTrue(ids(call("GET", "/api/vocabularies/shared")).contains(theirsPublic))
    // Lookup by name covers only the caller's vocabularies, so hidden, which belongs to other,
    // gives 404.
    assertEquals(JsString(mine), call("GET", "/api/vocabularies/mine/getByNameAuthor", user = me)("id"))
    assertEquals(404, call("GET", "/api/vocabularies/hidden/getByNameAuthor", user = me).status)
  }

  @Test def editAndSpaces() {
    val (id, space) = (create("v", false, me), models.UUID.generate())
    call("PUT", s"/api/editVocabulary/$id", Json.obj("description" -> "new", "tags" -> Seq("t")))
    call("POST", s"/api/vocabularies/$id/addToSpace/$space")
    val v = call("GET", s"/api/vocabularies/$id")
    // The edit changed description and tags but left the name as created.
    assertEquals(Seq(JsString("v"), JsString("new"), Json.arr("t"), Json.arr(space.uuid)), Seq("name", "description", "tags", "spaces").map(v(_)))
    call("POST", s"/api/vocabularies/$id/removeFromSpace/$space")
    assertEquals(Json.arr(), call("GET", s"/api/vocabularies/$id")("spaces"))
  }
}
