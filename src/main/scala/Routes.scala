/*
 * Serves each request from a route table that is built by reflection over the api.ref
 * reverse-reference classes. Each public method is called once with placeholder arguments, and the
 * HandlerDef inside the returned HandlerRef gives the verb, path pattern and controller method.
 * The table is built lazily, sorted so that literal segments are tried before parameters, and
 * dropped when the prefix changes. Path values bind by the parameter's type, and the other
 * parameters come from the query string or the defaults. The method is then invoked again with the
 * bound values to get the real handler.
 */
import java.lang.reflect.Method
import play.api.libs.json.Json
import play.api.mvc._
import play.core.Router
import play.utils.UriEncoding
import scala.reflect.runtime.{ universe => ru }

/**
 * The application's router. Every route is one method of a handler reference class in api.ref:
 * its HandlerDef gives the verb and path, and a request is served by calling that method with
 * the arguments bound from the path and the query string and handing back its handler.
 */
object Routes extends Router.Routes {

  /** The route metadata as the api.ref classes write it, made into this Play's HandlerDef. */
  object HandlerDef {
    /**
     * Wraps the route metadata in Play's HandlerDef, taking the class loader from the reference
     * object and leaving the second field empty.
     */
    def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String, comments: String, path: String) =
      Router.HandlerDef(ref.getClass.getClassLoader, "", controller, method, parameterTypes, verb, comments, path)
  }

  private var _prefix = "/"
  def prefix = _prefix
  /**
   * Clearing the table makes the next lookup rebuild it, because each route's order string is
   * computed with the prefix stripped.
   */
  def setPrefix(prefix: String) = { _prefix = prefix; table = null }
  def defaultPrefix = if (prefix.endsWith("/")) "" else "/"

  /**
   * The sort by order string is stable, so this class order also breaks ties between routes with
   * the same segment pattern.
   */
  private val refs = Seq(classOf[api.ref.ReverseFiles], classOf[api.ref.ReverseCollections], classOf[api.ref.ReverseFolders],
    classOf[api.ref.ReverseExtractions], classOf[api.ref.ReverseMetadata], classOf[api.ref.ReverseContextLD],
    classOf[api.ref.ReverseVocabularies], classOf[api.ref.ReverseAdmin], classOf[api.ref.ReverseGeometry])

  /** Query-string defaults, by "method.parameter" or by parameter name. */
  private val defaults: Map[String, Any] = Map("showPreviews" -> "DatasetLevel", "originalZipFile" -> "", "flags" -> "",
    "limit" -> 12, "getAllCollections.limit" -> 0, "showAll" -> false, "recursive" -> true, "extract" -> true,
    "ignoreNotFound" -> "True", "mappingNum" -> "1", "count" -> 0, "isPublic" -> false)

  private case class Route(ref: AnyRef, method: Method, names: Seq[String], definition: Router.HandlerDef) {
    /**
     * Matches a path parameter written as $name<regex>, capturing the name and its regex.
     */
    private val Param = """\$(\w+)<([^>]+)>""".r
    val pathNames = Param.findAllMatchIn(definition.path).map(_.group(1)).toList
    /**
     * Quotes the literal pieces and puts a capturing group for each parameter's regex between
     * them, and zipAll pads with empty strings. For /api/files/$id<[^/]+>/blob this gives quoted
     * /api/files/, then ([^/]+), then quoted /blob.
     */
    val regex = Param.split(definition.path).map(java.util.regex.Pattern.quote)
      .zipAll(Param.findAllMatchIn(definition.path).map("(" + _.group(2) + ")").toList, "", "").map(p => p._1 + p._2).mkString.r
    /**
     * Gives one digit per segment after the prefix, 1 where the segment holds a parameter. So
     * api/files/list gives 000 and api/files/$id<[^/]+> gives 001, and the literal route sorts
     * first.
     */
    val order = definition.path.stripPrefix(prefix).split("/").map(s => if (s.contains("$")) '1' else '0').mkString
  }

  private var table: Seq[Route] = null

  private def routeTable = {
    if (table == null) table = refs.flatMap { c =>
      val ref = c.newInstance
      // Scala reflection supplies the public methods in declaration order with their parameter
      // names, which binding below matches by name.
      val decls = ru.runtimeMirror(c.getClassLoader).classSymbol(c).toType.decls.sorted.collect {
        case m: ru.MethodSymbol if m.isPublic && !m.isConstructor => m.name.toString -> m.paramLists.flatten.map(_.name.toString)
      }
      decls.map { case (name, names) =>
        // The Java method is found by name alone, and the first one with that name is used.
        val m = c.getMethods.find(_.getName == name).get
        // Int and Boolean parameters cannot be invoked with null, so they get 0 and false. Only
        // the HandlerDef is kept from this call.
        val placeholders = m.getParameterTypes.map(t => if (t == classOf[Int]) 0 else if (t == classOf[Boolean]) false else null)
        Route(ref, m, names, definitionOf(m.invoke(ref, placeholders.asInstanceOf[Array[AnyRef]]: _*).asInstanceOf[HandlerRef[_]]))
      }
    }.sortBy(_.order)
    table
  }

  private def definitionOf(ref: HandlerRef[_]): Router.HandlerDef = {
    // The HandlerDef is taken from the HandlerRef field of that type, and setAccessible lets it be
    // read even if it is not public.
    val f = classOf[HandlerRef[_]].getDeclaredFields.find(_.getType == classOf[Router.HandlerDef]).get
    f.setAccessible(true)
    f.get(ref).asInstanceOf[Router.HandlerDef]
  }

  def documentation = routeTable.map(r => (r.definition.verb, r.definition.path, r.definition.controller + "." + r.definition.method))

  /**
   * Picks the binder by runtime class: Option parameters always bind as Option[String], and
   * unlisted types bind as String.
   */
  private def queryBinder(c: Class[_]): QueryStringBindable[_] =
    if (c == classOf[Int]) QueryStringBindable.bindableInt
    else if (c == classOf[Boolean]) QueryStringBindable.bindableBoolean
    else if (c == classOf[Option[_]]) QueryStringBindable.bindableOption[String]
    else if (c == classOf[models.UUID]) Binders.uuidQueryBindable
    else QueryStringBindable.bindableString

  private def error(msg: String) = Action(Results.BadRequest(Json.obj("status" -> "error", "msg" -> msg)))

  /** The handler of the first route whose verb and path match; a path value that does not bind passes to the next. */
  private def handler(rh: RequestHeader): Option[Handler] = routeTable.view.filter(_.definition.verb == rh.method).flatMap { r =>
    // unapplySeq succeeds only on a whole-path match and gives the captured values in order.
    r.regex.unapplySeq(rh.path).flatMap { values =>
      val path = r.pathNames.zip(values).map { case (n, v) =>
        val t = r.method.getParameterTypes()(r.names.indexOf(n))
        // A UUID goes through the id binder, which gives Left for a malformed id. Other values are
        // percent-decoded only when their pattern is [^/]+.
        n -> (if (t == classOf[models.UUID]) Binders.uuidPathBindable.bind(n, v) else Right(if (r.definition.path.contains("$" + n + "<[^/]+>")) UriEncoding.decodePathSegment(v, "utf-8") else v))
      }.toMap
      // A path value that fails to bind makes this route not match, so the view moves on to the
      // next route with this verb.
      if (path.values.exists(_.isLeft)) None
      else Some {
        val args = r.names.zip(r.method.getParameterTypes).map { case (n, t) =>
          // Each parameter takes its path value, else its query binding, else a default keyed by
          // method.parameter before the bare name. getAllCollections without a limit gets 0, while
          // other methods get 12.
          path.getOrElse(n, queryBinder(t).bind(n, rh.queryString) match {
            case Some(bound) => bound
            case None => defaults.get(r.definition.method + "." + n).orElse(defaults.get(n)).toRight("Missing parameter: " + n)
          })
        }
        // Once the path has matched, a bad or missing query value answers 400 instead of trying
        // later routes.
        args.collectFirst { case Left(msg) => error(msg) }.getOrElse(
          r.method.invoke(r.ref, args.map(_.right.get.asInstanceOf[AnyRef]): _*).asInstanceOf[HandlerRef[_]].handler)
      }
    }
  }.headOption

  /**
   * unlift makes the partial function defined exactly where handler finds a route.
   */
  def routes = Function.unlift(handler)
}
