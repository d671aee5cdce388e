/*
 * Tests the admin endpoints against the shared application in Api: settings posts merge deeply
 * into what is stored, user marks switch access to the API, and admin mail goes out over SMTP to a
 * local GreenMail server.
 */
import Api._
import com.icegreen.greenmail.util.{ GreenMail, ServerSetup }
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class AdminTest {
  @Test def settings() {
    for (path <- Seq("/api/changeAppearance", "/api/sensors/config", "/api/admin/configuration")) {
      call("POST", path, Json.obj("a" -> Json.obj("x" -> 1)))
      // The second post adds y inside the nested a object and keeps x from the first post, so the
      // merge works at every level.
      assertEquals(Json.obj("a" -> Json.obj("x" -> 1, "y" -> 2), "b" -> 3), call("POST", path, Json.obj("a" -> Json.obj("y" -> 2), "b" -> 3)).json)
    }
  }

  @Test def usersMarks() {
    val user = models.UUID.generate() + "@example.com"
    assertEquals(200, call("GET", "/api/files", user = user).status)
    val users = call("POST", "/api/admin/users", Json.obj("inactive" -> Seq(user), "admin" -> Seq(user))).json.as[Seq[JsObject]]
    assertEquals(Json.obj("email" -> user, "active" -> false, "admin" -> true), users.find(_ \ "email" == JsString(user)).get)
    // Once a user is marked inactive, their calls are refused with 403 until they are marked
    // active again.
    assertEquals(403, call("GET", "/api/files", user = user).status)
    call("POST", "/api/admin/users", Json.obj("active" -> Seq(user), "unadmin" -> Seq(user)))
    assertEquals(200, call("GET", "/api/files", user = user).status)
  }

  @Test def mailToAdmins() {
    val mail = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", "smtp"))
    mail.start()
    try {
      val boss = models.UUID.generate() + "@example.com"
      call("POST", "/api/admin/users", Json.obj("admin" -> Seq(boss)))
      // A null user sends no Authorization header, which should give 401.
      assertEquals(401, call("POST", "/api/admin/mail", Json.obj("subject" -> "s", "body" -> "b"), null).status)
      val sent = call("POST", "/api/admin/mail", Json.obj("subject" -> "Hello", "body" -> "Text"))("sent").as[Int]
      val received = mail.getReceivedMessages
      assertEquals(sent, received.length)
      assertTrue(received.exists(_.getAllRecipients.exists(_.toString == boss)))
      // The sender is expected to be the calling user.
      assertEquals("tester@example.com", received(0).getFrom()(0).toString)
      assertEquals("Hello", received(0).getSubject)
      // The admin mark is removed at the end so that later tests do not mail this user.
      call("POST", "/api/admin/users", Json.obj("unadmin" -> Seq(boss)))
    } finally mail.stop()
  }
}
