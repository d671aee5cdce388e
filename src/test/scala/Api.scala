/*
 * Starts one fake Play application for every test and sends requests through its router with basic
 * authentication, giving each answer as a status and body.
 */
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._

/** One running application for all tests, and calls to it through the router as a client makes them. */
object Api {
  val smtpPort = 3025
  /**
   * Being lazy, the application starts on the first call and is shared afterwards. The SMTP port
   * matches the GreenMail server in AdminTest.
   */
  lazy val app = {
    val a = FakeApplication(additionalConfiguration = Map("smtp.port" -> smtpPort, "filedump.dir" -> "target/test-dump"))
    play.api.Play.start(a)
    a
  }

  case class Res(status: Int, body: String) { def json = Json.parse(body); def apply(field: String) = json \ field }

  def call(verb: String, path: String, body: JsValue = Json.obj(), user: String = "tester@example.com"): Res =
    send(verb, path, Json.stringify(body).getBytes("UTF-8"), "application/json", user)

  /** A multipart/form-data request with the content in a part named File. */
  def upload(path: String, filename: String, content: Array[Byte], user: String = "tester@example.com"): Res = {
    // The part boundary is XyZ; names ending in .xml are sent as text/xml, and all others as
    // application/octet-stream.
    val head = "--XyZ\r\nContent-Disposition: form-data; name=\"File\"; filename=\"" + filename +
      "\"\r\nContent-Type: " + (if (filename.endsWith(".xml")) "text/xml" else "application/octet-stream") + "\r\n\r\n"
    send("POST", path, head.getBytes ++ content ++ "\r\n--XyZ--\r\n".getBytes, "multipart/form-data; boundary=XyZ", user)
  }

  def send(verb: String, path: String, body: Array[Byte], contentType: String, user: String): Res = {
    // The user is the basic-auth name with the password "x"; a null user sends no header.
    val auth = if (user == null) Nil else Seq(AUTHORIZATION -> ("Basic " + java.util.Base64.getEncoder.encodeToString((user + ":x").getBytes)))
    // When no route matches the request, the result is Res(0, "").
    route(app, FakeRequest(verb, path).withHeaders(auth: _*), body)(play.api.http.Writeable(identity[Array[Byte]], Some(contentType))).map(r => Res(status(r), contentAsString(r))).getOrElse(Res(0, ""))
  }
}
