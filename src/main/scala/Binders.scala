import models.UUID
import play.api.mvc.{ PathBindable, QueryStringBindable }

/** Binds ids in paths and query strings; a value that is not an id does not bind. */
object Binders {
  private def parse(s: String) = { java.util.UUID.fromString(s); UUID(s) }
  private def error(key: String, e: Exception) = "Cannot parse parameter " + key + " as an id: " + e.getMessage

  implicit val uuidPathBindable: PathBindable[UUID] = new PathBindable.Parsing[UUID](parse, _.toString, error)
  implicit val uuidQueryBindable: QueryStringBindable[UUID] = new QueryStringBindable.Parsing[UUID](parse, _.toString, error)
}
