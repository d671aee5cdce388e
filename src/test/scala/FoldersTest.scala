/*
 * Checks folders inside datasets: creating them with an optional parent, renaming, deleting, and
 * moving files between folders and back to the dataset root. Each test builds its own dataset from
 * a one-entry zip, so folder listings start empty. A parent folder or file that does not belong to
 * the dataset in the path is refused with 400.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class FoldersTest {
  def dataset() = upload("/api/collections/uploadZip", "s.zip", Zips.zip("x.txt" -> "x"))("datasets")(0).as[String]
  def folder(ds: String, body: JsObject) = call("POST", s"/api/datasets/$ds/newFolder", body)

  @Test def createRenameAndDelete() {
    val ds = dataset()
    // A folder needs a name.
    assertEquals(400, folder(ds, Json.obj()).status)
    val top = folder(ds, Json.obj("name" -> "top"))("id").as[String]
    val sub = folder(ds, Json.obj("name" -> "sub", "parentId" -> top))("id").as[String]
    // A parent folder from another dataset is refused.
    assertEquals(400, folder(dataset(), Json.obj("name" -> "x", "parentId" -> top)).status)
    call("PUT", s"/api/datasets/$ds/updateName/$sub", Json.obj("name" -> "renamed"))
    assertEquals(Set("top", "renamed"), call("GET", s"/api/datasets/$ds/folders").json.as[Seq[JsObject]].map(f => (f \ "name").as[String]).toSet)
    val file = upload(s"/api/uploadToDataset/withFlags/$ds/none", "f.txt", "f".getBytes)("id").as[String]
    call("POST", s"/api/datasets/$ds/moveFile/$sub/$file")
    // Deleting top also removes the nested sub folder and the file moved into it, as the next two
    // checks show.
    call("DELETE", s"/api/datasets/$ds/deleteFolder/$top")
    assertEquals(Json.arr(), call("GET", s"/api/datasets/$ds/folders").json)
    assertEquals(404, call("GET", s"/api/files/$file/blob").status)
  }

  @Test def moves() {
    val ds = dataset()
    val Seq(a, b) = Seq("a", "b").map(n => folder(ds, Json.obj("name" -> n))("id").as[String])
    val file = upload(s"/api/uploadToDataset/withFlags/$ds/none", "f.txt", "f".getBytes)("id").as[String]
    def files(path: String) = call("GET", path).json.as[Seq[JsObject]].map(f => (f \ "name").as[String] -> (f \ "files").as[Seq[String]]).toMap
    call("POST", s"/api/datasets/$ds/moveFile/$a/$file")
    call("POST", s"/api/datasets/$ds/moveFile/$b/$file")
    // Moving the file to b takes it out of a, so a file sits in only one of these folders at a
    // time.
    assertEquals(Map("a" -> Nil, "b" -> Seq(file)), files(s"/api/datasets/$ds/folders"))
    // moveToDataset takes the file out of every folder, but the dataset itself still holds it.
    assertEquals(200, call("POST", s"/api/datasets/$ds/moveToDataset/$b/$file").status)
    assertEquals(Map("a" -> Nil, "b" -> Nil), files(s"/api/datasets/$ds/folders"))
    assertTrue(services.Datasets.get(models.UUID(ds)).get.toString.contains(file))
    val stranger = upload("/api/files", "g.txt", "g".getBytes)("id").as[String]
    // A file uploaded outside the dataset cannot be moved into its folders or root.
    assertEquals(400, call("POST", s"/api/datasets/$ds/moveFile/$a/$stranger").status)
    assertEquals(400, call("POST", s"/api/datasets/$ds/moveToDataset/$a/$stranger").status)
    // A folder and file from ds, used under a different dataset id, are refused.
    assertEquals(400, call("POST", s"/api/datasets/${dataset()}/moveFile/$a/$file").status)
  }
}
