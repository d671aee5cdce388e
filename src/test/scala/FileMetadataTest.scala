/*
 * Covers the per-file metadata endpoints: technical metadata from users and extractors, user
 * metadata, versus metadata, JSON-LD records, space-scoped definitions, XML and RDF views, search,
 * reindexing and extraction state. Each test starts from fresh files made by newFile, so exact
 * results depend only on what that test writes. The reindex and dump counts are checked only as
 * lower bounds, since files left by other tests are counted too.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class FileMetadataTest {
  /**
   * The defaults give a small text file, and the id is read from the upload response as a string
   * so it can be put into paths.
   */
  def newFile(name: String = "a.txt", content: String = "hello") = upload("/api/files?showPreviews=None", name, content.getBytes)("id").as[String]

  @Test def technicalUserAndVersusMetadata() {
    val id = newFile()
    call("POST", s"/api/files/$id/metadata", Json.obj("width" -> 3))
    // updateMetadata without an extractor_id query parameter is refused with 400.
    assertEquals(400, call("POST", s"/api/files/$id/updateMetadata", Json.obj("height" -> 4)).status)
    call("POST", s"/api/files/$id/updateMetadata?extractor_id=ex", Json.obj("height" -> 4))
    // Each technical post is kept as its own entry in posting order, and an extractor's entry
    // gains an extractor_id field.
    assertEquals(Json.arr(Json.obj("width" -> 3), Json.obj("extractor_id" -> "ex", "height" -> 4)), call("GET", s"/api/files/$id/technicalmetadatajson").json)
    call("POST", s"/api/files/$id/usermetadata", Json.obj("a" -> 1))
    call("POST", s"/api/files/$id/usermetadata", Json.obj("b" -> 2))
    // Successive user metadata posts merge their keys into one object instead of replacing it.
    assertEquals(Json.obj("a" -> 1, "b" -> 2), call("GET", s"/api/files/$id/usermetadatajson").json)
    assertEquals(Json.arr(), call("GET", s"/api/files/$id/versus_metadata").json)
    call("POST", s"/api/files/$id/versus_metadata", Json.arr(1, 2))
    assertEquals(Json.arr(1, 2), call("GET", s"/api/files/$id/versus_metadata").json)
  }

  @Test def jsonLdRecordsAndDefinitions() {
    val id = newFile()
    call("POST", s"/api/files/$id/metadata.jsonld", Json.obj("content" -> Json.obj("k" -> 1)))
    call("POST", s"/api/files/$id/metadata.jsonld", Json.obj("content" -> Json.obj("k" -> 2), "extractor_id" -> "ex"))
    // Both records are kept, and only the second is tagged with extractor ex.
    assertEquals(2, call("GET", s"/api/files/$id/metadata.jsonld").json.as[Seq[JsObject]].size)
    // The creator is the calling user even on the record posted with an extractor_id.
    assertEquals(JsString("tester@example.com"), call("GET", s"/api/files/$id/metadata.jsonld").json(1) \ "creator" \ "name")
    // Deleting by extractor removes just ex's record and reports how many were removed, leaving
    // k=1 as the only record.
    assertEquals(JsNumber(1), call("DELETE", s"/api/files/$id/metadata.jsonld?extractor=ex")("removed"))
    assertEquals(Json.obj("k" -> 1), call("GET", s"/api/files/$id/metadata.jsonld").json(0) \ "content")
    val space = models.UUID.generate()
    call("POST", s"/api/spaces/$space/metadata", Json.obj("label" -> "in space"))
    // A definition posted to a space is listed only when that space is passed, as the next
    // assertion checks without it.
    val labels = call("GET", s"/api/files/$id/metadataDefinitions?space=$space").json.as[Seq[JsObject]].map(d => (d \ "json" \ "label").as[String])
    assertTrue(labels.contains("in space"))
    assertFalse(call("GET", s"/api/files/$id/metadataDefinitions").json.as[Seq[JsObject]].exists(d => d \ "json" \ "label" == JsString("in space")))
  }

  @Test def xmlAndRdf() {
    val xml = upload("/api/files?showPreviews=None", "a.xml", "<r><n>1</n><n>2</n><t>x</t></r>".getBytes)("id").as[String]
    // The repeated n elements collapse into an array of their texts, while the single t stays a
    // plain string.
    assertEquals(Json.obj("r" -> Json.obj("n" -> Json.arr("1", "2"), "t" -> "x")), call("GET", s"/api/files/$xml/xmlmetadatajson").json)
    val id = newFile()
    // A plain text file has no XML metadata, so the request gets 400.
    assertEquals(400, call("GET", s"/api/files/$id/xmlmetadatajson").status)
    call("POST", s"/api/files/$id/usermetadata", Json.obj("color" -> "red"))
    val rdf = scala.xml.XML.loadString(call("GET", s"/api/files/rdfUserMetadata/$id").body)
    assertEquals("red", (rdf \\ "color").text)
    // Each user metadata key becomes an element in one fixed namespace.
    assertEquals("http://example.com/terms/", (rdf \\ "color").head.namespace)
    // mappingNum=2 is rejected, while getRDFURLsForFile offers a URL for mapping 1.
    assertEquals(400, call("GET", s"/api/files/rdfUserMetadata/$id?mappingNum=2").status)
    assertTrue(call("GET", s"/api/files/getRDFURLsForFile/$id")("1").as[String].endsWith(s"/api/files/rdfUserMetadata/$id?mappingNum=1"))
  }

  @Test def searchAndIndex() {
    val (a, b) = (newFile(), newFile())
    call("POST", s"/api/files/$a/usermetadata", Json.obj("kind" -> "owl", "n" -> 1))
    call("POST", s"/api/files/$b/usermetadata", Json.obj("kind" -> "owl", "n" -> 2))
    call("POST", s"/api/files/$b/metadata", Json.obj("depth" -> 9))
    def ids(path: String, q: JsObject) = call("POST", path, q).json.as[Seq[JsObject]].map(f => (f \ "id").as[String])
    // Search must match every given pair: b shares kind=owl but has n=2, so only a is returned.
    assertEquals(Seq(a), ids("/api/files/searchusermetadata", Json.obj("kind" -> "owl", "n" -> 1)))
    // Technical metadata has its own search, and only b has depth 9.
    assertEquals(Seq(b), ids("/api/files/searchmetadata", Json.obj("depth" -> 9)))
    assertEquals(JsNumber(1), call("POST", s"/api/files/$a/reindex")("indexed"))
    // Reindexing everything counts at least a and b, plus any files other tests left.
    assertTrue(call("POST", "/api/reindex")("indexed").as[Int] >= 2)
  }

  @Test def extractionStateAndDump() {
    call("POST", "/api/extractors", Json.obj("name" -> "lister", "process" -> Json.obj("file" -> Seq("text/*"))))
    val id = newFile()
    assertEquals(JsBoolean(false), call("GET", s"/api/files/$id/isBeingProcessed")("isBeingProcessed"))
    // The content type is sent as a path segment with its slash escaped as %2F, so text/plain
    // stays one segment.
    assertEquals(JsString("lister"), call("POST", s"/api/files/sendJob/$id/text/plain".replace("text/plain", "text%2Fplain")).json(0) \ "extractor")
    assertEquals(JsBoolean(true), call("GET", s"/api/files/$id/isBeingProcessed")("isBeingProcessed"))
    call("POST", s"/api/files/$id/tags", Json.obj("tags" -> Seq("t")))
    val extracted = call("GET", s"/api/files/$id/extracted_metadata")
    // Extracted metadata reports the file id, the original name and the current tags.
    assertEquals(Seq(JsString(id), JsString("a.txt"), Json.arr("t")), Seq("file_id", "filename", "tags").map(extracted(_)))
    call("POST", s"/api/files/$id/usermetadata", Json.obj("a" -> 1))
    assertTrue(call("POST", "/api/dumpFilesMd")("dumped").as[Int] >= 1)
    // The dump writes one JSON file per file id under target/test-dump, holding that file's user
    // metadata.
    assertEquals(JsNumber(1), Json.parse(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(s"target/test-dump/$id.json")))) \ "usermetadata" \ "a")
  }
}
