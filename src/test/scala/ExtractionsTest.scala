/*
 * Exercises the extraction API through the Api call and upload helpers. Extractors are registered
 * with the file and dataset input types they process, then files and datasets are submitted to
 * them, and the tests read back request lists and status. Each test registers its own extractor
 * under a distinct name before using it. Per-file status goes from None to Processing once a job
 * is submitted, and to Done once that extractor posts metadata with its extractor_id.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class ExtractionsTest {
  @Test def register() {
    // A body with no name is rejected with 400, even though a process object is present.
    assertEquals(400, call("POST", "/api/extractors", Json.obj("process" -> Json.obj())).status)
    call("POST", "/api/extractors", Json.obj("name" -> "imgs", "process" -> Json.obj("file" -> Seq("image/*"), "dataset" -> Seq("image/*"))))
    // The caller's address is recorded as ip, and calls from the test harness come from the
    // loopback address.
    assertEquals(JsString("127.0.0.1"), call("GET", "/api/extractors/imgs")("ip"))
    assertEquals(404, call("GET", "/api/extractors/nobody").status)
    // Uses exists rather than equality because extractors registered by other tests may also be
    // listed.
    assertTrue(call("GET", "/api/extractors").json.as[Seq[JsObject]].exists(_ \ "name" == JsString("imgs")))
    assertTrue(call("GET", "/api/extractions/extractors_names").json.as[Seq[String]].contains("imgs"))
    assertTrue(call("GET", "/api/extractions/supported_input_types").json.as[Seq[String]].contains("image/*"))
    assertTrue(call("GET", "/api/extractions/servers_ips").json.as[Seq[String]].contains("127.0.0.1"))
    assertTrue(call("GET", "/api/extractions/extractors_details").json.as[Seq[JsObject]].exists(_ \ "inputTypes" == Json.arr("image/*")))
  }

  @Test def requestsAndStatus() {
    call("POST", "/api/extractors", Json.obj("name" -> "pngs", "process" -> Json.obj("file" -> Seq("image/png"))))
    // extract=false stores the file without submitting it, so status starts at None even though
    // pngs matches image/png.
    val id = upload("/api/extractions/upload_file?extract=false", "p.png", "x".getBytes)("id").as[String]
    assertEquals(JsString("None"), call("GET", s"/api/extractions/$id/status")("Status"))
    // A post with no body submits nothing and answers with an empty array.
    assertEquals(Json.arr(), call("POST", s"/api/files/$id/extractions").json)
    call("POST", s"/api/files/$id/extractions", Json.obj("extractor" -> "pngs"))
    assertEquals(JsString("Processing"), call("GET", s"/api/extractions/$id/status")("Status"))
    assertTrue(call("GET", "/api/extractions/requests").json.as[Seq[JsObject]].exists(_ \ "fileId" == JsString(id)))
    // Posting metadata with the extractor_id of the pending extractor is what marks the request
    // Done.
    call("POST", s"/api/files/$id/updateMetadata?extractor_id=pngs", Json.obj("ok" -> true))
    assertEquals(JsString("Done"), call("GET", s"/api/extractions/$id/status")("Status"))
    assertEquals(Json.obj("pngs" -> "Done"), call("GET", s"/api/extractions/$id/statuses").json)
    assertEquals(JsString("Done"), call("GET", s"/api/extractions/$id/metadata")("Status"))
  }

  @Test def uploadReachesEveryMatch() {
    for ((n, t) <- Seq("xmls" -> "text/xml", "texts" -> "text/*")) call("POST", "/api/extractors", Json.obj("name" -> n, "process" -> Json.obj("file" -> Seq(t))))
    // Without extract=false the upload submits requests itself, and id stays a JsValue so it
    // compares directly with fileId.
    val id = upload("/api/extractions/upload_file", "t.xml", "<a/>".getBytes)("id")
    val submitted = call("GET", "/api/extractions/requests").json.as[Seq[JsObject]].filter(r => r \ "fileId" == id && r \ "status" == JsString("SUBMITTED"))
    assertEquals(Set(JsString("xmls"), JsString("texts")), submitted.map(_ \ "extractor").toSet)
  }

  @Test def datasetRequests() {
    call("POST", "/api/extractors", Json.obj("name" -> "sets", "process" -> Json.obj("dataset" -> Seq("text/*"))))
    val ds = upload("/api/collections/uploadZip", "s.zip", Zips.zip("d/a.txt" -> "a"))("datasets")(0).as[String]
    assertTrue(call("POST", s"/api/datasets/$ds/extractions").json.as[Seq[JsObject]].exists(_ \ "extractor" == JsString("sets")))
  }

  @Test def uploadsForExtraction() {
    val source = java.io.File.createTempFile("page", ".txt")
    java.nio.file.Files.write(source.toPath, "fetched".getBytes)
    // upload_url fetches the URI it is given, and a local file: URI keeps the test off the
    // network.
    val id = call("POST", "/api/extractions/upload_url", Json.obj("fileurl" -> source.toURI.toString))("id").as[String]
    assertEquals("fetched", call("GET", s"/api/files/$id/blob").body)
    assertEquals(JsString(source.getName), call("GET", s"/api/files/$id/metadata")("filename"))
    // Two identical URLs still store two files and return one id for each.
    assertEquals(2, call("POST", "/api/extractions/multiple_uploadby_url", Json.obj("fileurls" -> Seq.fill(2)(source.toURI.toString))).json.as[Seq[String]].size)
    assertEquals(200, upload("/api/extractions/upload_file", "u.png", "u".getBytes).status)
  }
}
