/*
 * Drives the file API: upload, download, editing, tags, comments, following, removal, previews,
 * thumbnails, geometries and 3D textures. It also covers uploads into datasets and derived
 * intermediate files. Files come from newFile, and the id string from the upload response is put
 * into later paths. Several checks read the record from the metadata endpoint after a series of
 * edits, so the order of calls in a test decides what is asserted.
 */
import Api._
import models.UUID
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class FilesTest {
  def newFile(name: String = "a.txt", content: String = "hello") = upload("/api/files?showPreviews=None", name, content.getBytes)("id").as[String]

  @Test def uploadDownloadAndRecord() {
    val id = newFile()
    assertEquals("hello", call("GET", s"/api/files/$id/blob").body)
    // The same blob is also served under the queries route.
    assertEquals("hello", call("GET", s"/api/queries/$id").body)
    assertEquals(JsString("a.txt"), call("GET", s"/api/files/$id/metadata")("filename"))
    assertEquals(JsString("tester@example.com"), call("GET", s"/api/files/$id/metadata")("author"))
    assertTrue(call("GET", "/api/files").json.as[Seq[JsObject]].exists(_ \ "id" == JsString(id)))
    // A multipart body holding only the closing boundary has no file part, so the upload is
    // rejected with 400.
    assertEquals(400, send("POST", "/api/files", "--XyZ--\r\n".getBytes, "multipart/form-data; boundary=XyZ", null).status)
    // An unknown id gives 404 rather than an empty record.
    assertEquals(404, call("GET", s"/api/files/${UUID.generate()}/metadata").status)
  }

  @Test def uploadToDatasetAndIntermediate() {
    val zip = Zips.zip("top.txt" -> "t")
    val ds = upload("/api/collections/uploadZip", "set.zip", zip)("datasets")(0).as[String]
    // The last path segment, f1, is stored as the file's flags.
    val id = upload(s"/api/uploadToDataset/withFlags/$ds/f1", "b.txt", "b".getBytes)("id").as[String]
    assertEquals(JsString("f1"), call("GET", s"/api/files/$id/metadata")("flags"))
    // With a random preview id and an empty segment, the textures route still serves the dataset's
    // file named b.txt.
    assertEquals("b", call("GET", s"/api/previews/${UUID.generate()}/textures/dataset/$ds//b.txt").body)
    // The path joins the source id with a _small suffix, and the new file records the source id as
    // derivedFrom.
    val derived = upload(s"/api/files/uploadIntermediate/${id}_small", "c.txt", "c".getBytes)("id").as[String]
    assertEquals(JsString(id), call("GET", s"/api/files/$derived/metadata")("derivedFrom"))
    assertEquals(404, upload(s"/api/uploadToDataset/withFlags/${UUID.generate()}/f", "b.txt", "b".getBytes).status)
  }

  @Test def editRemoveTagsAndComments() {
    val id = newFile()
    call("PUT", s"/api/files/$id/filename", Json.obj("name" -> "b.txt"))
    call("PUT", s"/api/files/$id/updateDescription", Json.obj("description" -> "d"))
    call("POST", s"/api/files/$id/license", Json.obj("licenseType" -> "cc"))
    call("POST", s"/api/files/$id/tags", Json.obj("tags" -> Seq("x", "y", "z")))
    call("POST", s"/api/files/$id/tags/remove", Json.obj("tags" -> Seq("y")))
    // Removing y keeps x and z in their original order.
    assertEquals(Json.arr("x", "z"), call("GET", s"/api/files/$id/tags")("tags"))
    call("POST", s"/api/files/$id/tags/remove_all")
    assertEquals(Json.arr(), call("GET", s"/api/files/$id/tags")("tags"))
    // An empty comment text is rejected with 400.
    assertEquals(400, call("POST", s"/api/files/$id/comment", Json.obj("text" -> "")).status)
    call("POST", s"/api/files/$id/comment", Json.obj("text" -> "nice"))
    call("POST", s"/api/files/$id/follow")
    val f = call("GET", s"/api/files/$id/metadata")
    assertEquals(Seq("b.txt", "d", "cc", "nice"), Seq(f("filename"), f("description"), f("license") \ "licenseType", f("comments")(0) \ "text").map(_.as[String]))
    assertEquals(Json.arr("tester@example.com"), f("followers"))
    call("POST", s"/api/files/$id/unfollow")
    assertEquals(Json.arr(), call("GET", s"/api/files/$id/metadata")("followers"))
    // Following without a user is unauthorized.
    assertEquals(401, call("POST", s"/api/files/$id/follow", user = null).status)
    call("POST", s"/api/files/$id/remove")
    assertEquals(404, call("GET", s"/api/files/$id/blob").status)
  }

  @Test def previewsThumbnailsAndTextures() {
    val (id, p) = (newFile(), newFile("t.png", "png"))
    call("POST", s"/api/files/$id/previews/$p")
    call("POST", s"/api/files/$id/thumbnails/$p")
    call("POST", s"/api/queries/$id/thumbnails/$p")
    // Thumbnails posted through either route set the record's thumbnail to p.
    assertEquals(JsString(p), call("GET", s"/api/files/$id/metadata")("thumbnail"))
    // Previews are listed by the blob URL of the preview file.
    assertEquals(JsString(s"/api/files/$p/blob"), call("GET", s"/api/files/$id/getPreviews").json(0) \ "url")
    assertEquals(Json.arr(p), call("GET", s"/api/files/$id/listpreviews")("previews"))
    val g = upload("/api/geometries", "g.obj", "v 1".getBytes)("id").as[String]
    assertEquals(200, call("POST", s"/api/files/$id/geometries/$g").status)
    call("POST", s"/api/files/$id/3dTextures/$p")
    // Once p is attached as a 3D texture it is served by its name t.png, and any other name gives
    // 404.
    assertEquals("png", call("GET", s"/api/files/$id/t.png").body)
    assertEquals(404, call("GET", s"/api/files/$id/other.png").status)
  }
}
