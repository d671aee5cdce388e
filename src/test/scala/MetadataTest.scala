/*
 * Tests metadata definitions, JSON-LD records on collections with search, URL fetching and JSON-LD
 * contexts. Definitions are either global or tied to a space, and the global listing holds only
 * entries without a spaceId. A record must name an existing target and records the calling user as
 * its creator. It can be found by key and value until it is deleted.
 */
import Api._
import models.UUID
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class MetadataTest {
  @Test def definitions() {
    val id = call("POST", "/api/metadata/definitions", Json.obj("label" -> "Color"))("id").as[String]
    call("POST", s"/api/spaces/${UUID.generate()}/metadata", Json.obj("label" -> "Color"))
    call("POST", s"/api/spaces/${UUID.generate()}/metadata", Json.obj("label" -> "Size"))
    // Definitions posted to spaces stay out of the global listing, so no listed entry may carry a
    // spaceId.
    assertTrue(call("GET", "/api/metadata/definitions").json.as[Seq[JsObject]].forall(d => (d \ "spaceId").asOpt[String].isEmpty))
    val space = UUID.generate().uuid
    // Updating with spaceId moves the definition into that space and replaces its json.
    call("PUT", s"/api/metadata/definitions/$id?spaceId=$space", Json.obj("label" -> "Colour"))
    assertEquals(Seq(JsString(space), JsString("Colour")), Seq(call("GET", s"/api/metadata/definitions/$id")("spaceId"), call("GET", s"/api/metadata/definitions/$id")("json") \ "label"))
    val labels = call("GET", "/api/metadata/distinctdefinitions").json.as[Seq[JsObject]].map(d => (d \ "json" \ "label").as[String])
    // No label appears twice in the distinct listing.
    assertEquals(labels.distinct, labels)
    assertTrue(labels.contains("Size"))
    // Deletion goes through the admin route, and afterwards the id gives 404.
    call("DELETE", s"/admin/metadata/definitions/$id")
    assertEquals(404, call("GET", s"/api/metadata/definitions/$id").status)
  }

  @Test def recordsAndSearch() {
    val c = call("POST", "/api/collections", Json.obj("name" -> "c"))("id").as[String]
    // A record naming no target is 400, and a target collection that does not exist is 404.
    assertEquals(400, call("POST", "/api/metadata.jsonld", Json.obj("content" -> Json.obj("k" -> "v"))).status)
    assertEquals(404, call("POST", "/api/metadata.jsonld", Json.obj("collection_id" -> UUID.generate().uuid, "content" -> Json.obj())).status)
    val r = call("POST", "/api/metadata.jsonld", Json.obj("collection_id" -> c, "content" -> Json.obj("species" -> "wren", "n" -> 1)))
    assertEquals(Json.obj("typeOfAgent" -> "user", "name" -> "tester@example.com"), r("creator"))
    val found = Json.arr(Json.obj("resourceType" -> "collection", "id" -> c))
    assertEquals(found, call("POST", "/api/metadata/search", Json.obj("species" -> "wren", "n" -> 1)).json)
    // Search needs every pair to match, so changing n to 2 finds nothing.
    assertEquals(Json.arr(), call("POST", "/api/metadata/search", Json.obj("species" -> "wren", "n" -> 2)).json)
    call("POST", "/api/metadata.jsonld", Json.obj("collection_id" -> call("POST", "/api/collections", Json.obj("name" -> "d"))("id"), "content" -> Json.obj("species" -> "wren")))
    assertEquals(2, call("GET", "/api/metadata/search?mdkey=species&mdvalue=wren").json.as[Seq[JsObject]].size)
    // The query-string form matches one key, and count cuts the two wren hits down to one.
    assertEquals(1, call("GET", "/api/metadata/search?mdkey=species&mdvalue=wren&count=1").json.as[Seq[JsObject]].size)
    call("DELETE", s"/api/metadata.jsonld/${r("id").as[String]}")
    // Only the deleted record had n, so searching for n now finds nothing.
    assertEquals(Json.arr(), call("POST", "/api/metadata/search", Json.obj("n" -> 1)).json)
  }

  @Test def fetchesUrls() {
    val source = java.io.File.createTempFile("page", ".json")
    java.nio.file.Files.write(source.toPath, "{\"a\":1}".getBytes)
    // The file URI is appended to the path as is, and the fetched body comes back unchanged.
    assertEquals("{\"a\":1}", call("GET", "/api/metadata/url/" + source.toURI).body)
  }

  @Test def contexts() {
    val id = call("POST", "/api/contexts", Json.obj("contextName" -> "birds", "contextDefinition" -> Json.obj("wren" -> "http://x/wren")))("id").as[String]
    assertEquals(JsString("birds"), call("GET", s"/api/contexts/$id")("name"))
    // A context is also served by name as context.json, and an unknown name gives 404.
    assertEquals(Json.obj("wren" -> "http://x/wren"), call("GET", "/api/contexts/birds/context.json").json)
    assertEquals(404, call("GET", "/api/contexts/fish/context.json").status)
    call("DELETE", s"/api/contexts/$id")
    assertEquals(404, call("GET", s"/api/contexts/$id").status)
  }
}
