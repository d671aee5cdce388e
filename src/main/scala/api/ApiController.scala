package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import scala.concurrent.Future

/**
 * What the controllers share. The caller is named by the user name of HTTP Basic authentication
 * (an e-mail address); the password is not checked. This stands in for the sign-in service that
 * the application sits behind.
 */
trait ApiController extends Controller {

  def caller(rh: RequestHeader): Option[String] = rh.headers.get(AUTHORIZATION).filter(_.startsWith("Basic ")).flatMap { h =>
    scala.util.Try(new String(java.util.Base64.getDecoder.decode(h.drop(6).trim), "UTF-8").takeWhile(_ != ':')).toOption
  }.filter(_.nonEmpty)

  /** Every action: the caller is recorded on first sight, and an inactive caller is refused. */
  object ApiAction extends ActionBuilder[Request] {
    def invokeBlock[A](request: Request[A], block: Request[A] => Future[Result]) =
      caller(request).map(services.Users.see) match {
        case Some(user) if !(user \ "active").as[Boolean] => Future.successful(Forbidden(error("This user is not active")))
        case _ => block(request)
      }
  }

  val json = parse.tolerantJson

  /** The router's prefix, which every path starts with. */
  def prefix = play.api.Play.maybeApplication.flatMap(_.routes).map(_.prefix).getOrElse("/")

  def error(msg: String) = Json.obj("status" -> "error", "msg" -> msg)
  def bad(msg: String) = BadRequest(error(msg))
  def missing(what: String) = NotFound(error(what + " not found"))
  def success = Ok(Json.obj("status" -> "success"))

  def found(store: services.Store, id: UUID, what: String)(f: JsObject => Result): Result =
    store.get(id).map(f).getOrElse(missing(what + " " + id))

  def body(request: Request[JsValue])(f: JsObject => Result) = request.body.asOpt[JsObject].map(f).getOrElse(bad("Expected a JSON object"))

  def signedIn(rh: RequestHeader)(f: String => Result): Result =
    caller(rh).map(f).getOrElse(Unauthorized(error("Not signed in")))

  def text(body: JsValue, field: String)(f: String => Result): Result =
    (body \ field).asOpt[String].map(f).getOrElse(bad("No " + field + " given"))

  /** The uploaded part named File: its name, content type and bytes. */
  def filePart(request: Request[MultipartFormData[play.api.libs.Files.TemporaryFile]])(f: (String, String, Array[Byte]) => Result): Result =
    request.body.file("File").map { p =>
      f(p.filename, p.contentType.getOrElse("application/octet-stream"), java.nio.file.Files.readAllBytes(p.ref.file.toPath))
    }.getOrElse(bad("No file part named File"))

  def stream(name: String, contentType: String, data: Array[Byte]) =
    Ok(data).as(contentType).withHeaders(CONTENT_DISPOSITION -> ("attachment; filename=" + name))

  /** Items created strictly before the date, whose name contains the title ignoring case, at most limit (0: all). */
  def listing(items: Seq[JsObject], title: Option[String], date: Option[String], limit: Int) = {
    val kept = items.filter(i => title.forall(t => (i \ "name").as[String].toLowerCase.contains(t.toLowerCase)) &&
      date.forall(d => new org.joda.time.DateTime((i \ "created").as[String]).isBefore(new org.joda.time.DateTime(d))))
    Json.toJson(if (limit > 0) kept.take(limit) else kept)
  }
}
