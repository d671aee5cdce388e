/*
 * Checks the routing table. Reverse routes for collection pages leave out query parameters that
 * keep their defaults, and literal path segments win over id captures. Unknown paths and values
 * that cannot be parsed are rejected. id is one random UUID that all tests in an instance share.
 */
import models.UUID
import org.junit.Assert._
import org.junit.Test
import play.api.test.FakeRequest

class RoutesTest {
  val id = UUID.generate()

  @Test def reverseCollectionsLeavesDefaultsOut() {
    val pages = new controllers.ReverseCollections
    assertEquals("/collections", pages.list().url)
    // Only the arguments that differ from their defaults appear in the query string.
    assertEquals("/collections?size=5&showPublic=false", pages.list(size = 5, showPublic = false).url)
    assertEquals("/collections/listChildCollections?parentCollectionId=p", pages.listChildCollections("p").url)
    assertEquals("/collections/listChildCollections?parentCollectionId=p&when=a&mode=m", pages.listChildCollections("p", when = "a", mode = "m").url)
    assertEquals("/collection/" + id, pages.collection(id).url)
    // A limit of 20 is not the default, so it is appended.
    assertEquals("/collection/" + id + "?limit=20", pages.collection(id, 20).url)
    assertEquals("/collections/new", pages.newCollection(None).url)
    assertEquals("/collections/new?space=s", pages.newCollection(Some("s")).url)
  }

  @Test def literalSegmentsComeFirst() {
    // list is matched as a literal before the id capture, while a random id is captured and gives
    // 404.
    assertEquals(200, Api.call("GET", "/api/vocabularies/list").status)
    assertEquals(404, Api.call("GET", "/api/vocabularies/" + id).status)
    assertEquals(200, Api.call("GET", "/api/collections/canEdit").status)
    val file = Api.upload("/api/files", "a.txt", "a".getBytes)("id").as[String]
    assertEquals("a", Api.call("GET", "/api/files/" + file + "/blob").body)
    // a.png after a file id is read as a texture name, not the blob, and no such texture exists.
    assertEquals(404, Api.call("GET", "/api/files/" + file + "/a.png").status)
  }

  @Test def unknownPathsAndBadValues() {
    // Checked without dispatching: no route accepts this path at all.
    assertFalse(Routes.routes.isDefinedAt(FakeRequest("GET", "/api/nothing")))
    // A non-numeric limit fails parameter binding with 400.
    assertEquals(400, Api.call("GET", "/api/collections?limit=x").status)
  }
}
