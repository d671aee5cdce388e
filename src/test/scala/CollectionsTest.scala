/*
 * Tests the collection endpoints: fields and parent links, listings with their filters and order,
 * the subcollection hierarchy, datasets held in collections, space root flags, previews,
 * followers, zip imports and reindexing. Each test that checks listings makes its own random user,
 * so collections from other tests stay out of the results.
 */
import Api._
import models.UUID
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class CollectionsTest {
  /**
   * Posts a collection with the given name and returns the new collection's id.
   */
  def create(name: String, user: String = "tester@example.com") = call("POST", "/api/collections", Json.obj("name" -> name), user)("id").as[String]
  def ids(r: Res) = r.json.as[Seq[JsObject]].map(c => (c \ "id").as[String])

  @Test def record() {
    // A body with no name is refused with 400.
    assertEquals(400, call("POST", "/api/collections", Json.obj()).status)
    val id = create("c")
    call("PUT", s"/api/collections/$id/title", Json.obj("name" -> "renamed"))
    call("PUT", s"/api/collections/$id/description", Json.obj("description" -> "d"))
    val c = call("GET", s"/api/collections/$id")
    assertEquals(Seq("renamed", "d", "tester@example.com"), Seq(c("name"), c("description"), c("author")).map(_.as[String]))
    val child = call("POST", "/api/collections/newCollectionWithParent", Json.obj("name" -> "k", "parentId" -> id))("id").as[String]
    assertEquals(Json.arr(id), call("GET", s"/api/collections/$child/getParentCollectionIds").json)
    call("POST", s"/api/collections/$id/remove")
    assertEquals(404, call("GET", s"/api/collections/$id").status)
    // Removing the parent also clears the parent link from the child.
    assertEquals(Json.arr(), call("GET", s"/api/collections/$child/getParentCollectionIds").json)
  }

  @Test def listings() {
    val user = UUID.generate() + "@example.com"
    val (a, b) = (create("Alpha", user), create("beta", user))
    call("POST", s"/api/collections/$a/addSubCollection/$b")
    call("POST", s"/api/collections/$b/rootFlag/${UUID.generate()}")
    // Both collections are listed newest first, so b, which was created after a, comes first.
    assertEquals(Seq(b, a), ids(call("GET", "/api/collections/canEdit", user = user)))
    // The title filter matches "ALP" against "Alpha" regardless of case, and "beta" is left out.
    assertEquals(Seq(a), ids(call("GET", "/api/collections/canEdit?title=ALP", user = user)))
    // With limit=1 only the newest collection remains.
    assertEquals(Seq(b), ids(call("GET", "/api/collections/canEdit?limit=1", user = user)))
    // The date filter with 2000-01-01 is expected to leave nothing.
    assertEquals(Seq(), ids(call("GET", "/api/collections/canEdit?date=2000-01-01", user = user)))
    assertEquals(401, call("GET", "/api/collections/canEdit", user = null).status)
    assertEquals(Seq(b), ids(call("GET", "/api/collections?limit=1")))
    assertEquals(Seq(b, a), ids(call("GET", "/api/collections/allCollections", user = user)))
    // showAll also lists collections made by other users and other tests, so more than two appear.
    assertTrue(ids(call("GET", "/api/collections/allCollections?showAll=true")).size > 2)
    assertTrue(ids(call("GET", "/api/collections/topLevelCollections")).contains(a))
    // b has a parent, so it is not top level.
    assertFalse(ids(call("GET", "/api/collections/topLevelCollections")).contains(b))
    // b counts as a root collection because it carries a root flag for a space.
    assertTrue(ids(call("GET", "/api/collections/rootCollections")).contains(b))
  }

  @Test def hierarchy() {
    val user = UUID.generate() + "@example.com"
    val Seq(a, b, c, d) = Seq("a", "b", "c", "d").map(create(_, user))
    call("POST", s"/api/collections/$a/addSubCollection/$b")
    call("POST", s"/api/collections/$b/addSubCollection/$c")
    assertEquals(Seq(b), ids(call("GET", s"/api/collections/$a/getChildCollections")))
    assertEquals(Json.arr(c), call("GET", s"/api/collections/$b/getChildCollectionIds").json)
    assertEquals(Seq(a), ids(call("GET", s"/api/collections/$b/getParentCollections")))
    // For b, a is already its parent, c is its child and b cannot be its own parent, so only d is
    // offered.
    assertEquals(Seq(d), ids(call("GET", s"/api/collections/possibleParents?currentCollectionId=$b", user = user)))
    assertEquals(200, call("POST", s"/api/collections/$a/removeSubCollection/$b").status)
    // Removing a link that is already gone still answers 200 by default.
    assertEquals(200, call("POST", s"/api/collections/$a/removeSubCollection/$b").status)
    // ignoreNotFound=False turns the missing link into a 404.
    assertEquals(404, call("POST", s"/api/collections/$a/removeSubCollection/$b?ignoreNotFound=False").status)
  }

  @Test def datasets() {
    val user = UUID.generate() + "@example.com"
    val (a, b) = (create("a", user), create("b", user))
    // Uploading the zip makes a collection, and the first dataset it made is used here.
    val ds = upload("/api/collections/uploadZip", "s.zip", Zips.zip("x.txt" -> "x"), user)("datasets")(0).as[String]
    assertEquals(200, call("POST", s"/api/collections/$a/datasets/$ds").status)
    assertEquals(Json.arr(ds), call("GET", s"/api/collections/$a")("datasets"))
    // Filtered to a and b, only b is offered, because a already holds the dataset.
    assertEquals(Seq(b), ids(call("GET", s"/api/collections/datasetPossibleParents/$ds", user = user)).filter(Set(a, b)))
    assertEquals(200, call("POST", s"/api/collections/$a/datasetsRemove/$ds/True").status)
    assertEquals(Json.arr(), call("GET", s"/api/collections/$a")("datasets"))
    assertEquals(200, call("POST", s"/api/collections/$a/datasetsRemove/$ds/True").status)
    // A last path part other than True makes the missing link a 404.
    assertEquals(404, call("POST", s"/api/collections/$a/datasetsRemove/$ds/no").status)
  }

  @Test def spacesPreviewsAndFollowers() {
    val (a, b, space) = (create("a"), create("b"), UUID.generate())
    call("POST", s"/api/collections/$a/addSubCollection/$b")
    call("POST", s"/api/collections/$b/rootFlag/$space")
    // b can leave the space while its parent a has no root flag there.
    assertEquals(JsBoolean(true), call("GET", s"/api/collections/$b/removeFromSpaceAllowed/$space")("removeFromSpaceAllowed"))
    call("POST", s"/api/collections/$a/rootFlag/$space")
    // Once a is a root of the same space, b may no longer be removed from it.
    assertEquals(JsBoolean(false), call("GET", s"/api/collections/$b/removeFromSpaceAllowed/$space")("removeFromSpaceAllowed"))
    call("POST", s"/api/collections/$b/unsetRootFlag/$space")
    assertEquals(Json.arr(), call("GET", s"/api/collections/$b")("rootSpaces"))
    val p = upload("/api/files", "p.png", "p".getBytes)("id").as[String]
    call("POST", s"/api/collections/$a/previews/$p")
    call("POST", s"/api/collections/$a/follow")
    // The preview and the follower are both listed on the collection.
    assertEquals(Seq(Json.arr(p), Json.arr("tester@example.com")), Seq("previews", "followers").map(call("GET", s"/api/collections/$a")(_)))
    call("POST", s"/api/collections/$a/unfollow")
    assertEquals(Json.arr(), call("GET", s"/api/collections/$a")("followers"))
  }

  @Test def zipImportAndReindex() {
    // The zip holds top.txt at its root, d/a.txt, and b.txt two levels below d.
    val zip = Zips.zip("top.txt" -> "t", "d/a.txt" -> "a", "d/sub/deep/b.txt" -> "b")
    val r = upload("/api/collections/uploadZip", "pack.zip", zip)
    val c = call("GET", s"/api/collections/${r("id").as[String]}")
    assertEquals(JsString("pack"), c("name"))
    val datasets = r("datasets").as[Seq[String]].map(d => services.Datasets.get(UUID(d)).get)
    // Files at the zip's root go into a dataset named after the zip without ".zip", and each
    // top-level directory becomes its own dataset.
    assertEquals(Seq("pack", "d"), datasets.map(d => (d \ "name").as[String]))
    val folders = call("GET", s"/api/datasets/${(datasets(1) \ "id").as[String]}/folders").json.as[Seq[JsObject]]
    // Inside dataset d, the deeper directories become the folders sub and deep, while a.txt stays
    // at the dataset's top level.
    assertEquals(Set("sub", "deep"), folders.map(f => (f \ "name").as[String]).toSet)
    val deep = folders.find(_ \ "name" == JsString("deep")).get
    // deep is nested under sub.
    assertEquals(folders.find(_ \ "name" == JsString("sub")).get \ "id", deep \ "parentFolderId")
    val b = (deep \ "files")(0).as[String]
    assertEquals("b", call("GET", s"/api/files/$b/blob").body)
    assertEquals(JsString("b.txt"), call("GET", s"/api/files/$b/metadata")("filename"))
    // An imported file records the zip it came from.
    assertNotEquals(JsString(""), call("GET", s"/api/files/$b/metadata")("originalZipFile"))
    val zipId = upload("/api/files?showPreviews=None", "again.zip", zip)("id").as[String]
    assertEquals(200, call("POST", s"/api/collections/$zipId/createFromZip").status)
    val text = upload("/api/files?showPreviews=None", "t.txt", "t".getBytes)("id").as[String]
    // createFromZip works from a stored zip file but refuses a plain text file with 400.
    assertEquals(400, call("POST", s"/api/collections/$text/createFromZip").status)
    val parent = create("parent")
    call("POST", s"/api/collections/$parent/addSubCollection/${r("id").as[String]}")
    // parent holds no datasets of its own, so with recursion the 2 comes from the imported
    // subcollection, and without recursion the count is 0.
    assertEquals(JsNumber(2), call("POST", s"/api/collections/$parent/reindex")("indexed"))
    assertEquals(JsNumber(0), call("POST", s"/api/collections/$parent/reindex?recursive=false")("indexed"))
  }
}
