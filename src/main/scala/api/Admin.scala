/*
 * Serves the administration endpoints: named settings merged into a shared in-memory map,
 * activation and admin flags set by e-mail address, a mail from the caller to every admin, and a
 * reindex of all files.
 */
package api

import javax.mail.{ Message, Session, Transport }
import javax.mail.internet.{ InternetAddress, MimeMessage }
import play.api.Play.current
import play.api.libs.json._
import scala.collection.concurrent.TrieMap
import services.{ Index, Users, id }

class Admin extends ApiController {
  /** Merges the posted object into the stored settings of that name and gives them. */
  private def settings(name: String) = ApiAction(json) { request =>
    // The read, merge and write run under the map's lock, so concurrent posts to one name keep
    // each other's changes. deepMerge lets posted values win: {"a":{"x":1}} plus {"a":{"y":2}}
    // gives {"a":{"x":1,"y":2}}.
    body(request)(changes => Ok(Admin.settings.synchronized {
      Admin.settings(name) = Admin.settings.getOrElse(name, Json.obj()).deepMerge(changes)
      Admin.settings(name)
    }))
  }

  def submitAppearance() = settings("appearance")

  def sensorsConfig() = settings("sensors")

  def updateConfiguration() = settings("configuration")

  def users() = ApiAction(json) { request =>
    // Fields are applied in this order, so an address listed under both active and inactive ends
    // up inactive.
    for ((field, mark, value) <- Seq(("active", "active", true), ("inactive", "active", false), ("admin", "admin", true), ("unadmin", "admin", false));
         email <- (request.body \ field).asOpt[Seq[String]].getOrElse(Nil)) Users.mark(email, mark, value)
    Ok(Json.toJson(Users.all.values.toSeq))
  }

  def mail() = ApiAction(json) { request =>
    signedIn(request) { user =>
      text(request.body, "subject")(subject => text(request.body, "body") { text =>
        val config = current.configuration
        val admins = Users.admins
        val properties = new java.util.Properties
        // The SMTP host and port default to localhost and 25.
        properties.put("mail.smtp.host", config.getString("smtp.host").getOrElse("localhost"))
        properties.put("mail.smtp.port", config.getInt("smtp.port").getOrElse(25).toString)
        config.getString("smtp.from").foreach(properties.put("mail.smtp.from", _))
        val message = new MimeMessage(Session.getInstance(properties))
        message.setFrom(new InternetAddress(user))
        message.setRecipients(Message.RecipientType.TO, admins.map(a => new InternetAddress(a): javax.mail.Address).toArray)
        message.setSubject(subject)
        message.setText(text)
        Transport.send(message)
        Ok(Json.obj("sent" -> admins.size))
      })
    }
  }

  /**
   * Counts only the files whose indexing reported success.
   */
  def reindex() = ApiAction { Ok(Json.obj("indexed" -> services.Files.all.count(f => Index.index(id(f))))) }
}

object Admin {
  /** The appearance, sensors and configuration settings. */
  val settings = TrieMap[String, JsObject]()
}
