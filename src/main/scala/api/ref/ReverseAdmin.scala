/*
 * Builds handler references for six POST actions of the api.Admin controller, pairing each
 * action's handler with route metadata. Every method resolves the controller through the running
 * application's global settings, or DefaultGlobal when no application is running, and calls the
 * action to get its handler. The HandlerDef records names, no parameters, the POST verb, a comment
 * string and a path under Routes.prefix. Nothing is cached, so each call resolves the controller
 * again.
 */
import play.api.Play
import Routes.HandlerDef

package api.ref {
  // Handler references for the api.Admin controller actions
  class ReverseAdmin {
    /**
     * The path sits outside api/admin; if Routes.prefix is "/", it becomes
     * "/api/changeAppearance".
     */
    def submitAppearance(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).submitAppearance(),
      HandlerDef(this, "api.Admin", "submitAppearance", Seq(), "POST", """""", Routes.prefix + """api/changeAppearance""")
    )
  
    /**
     * The path is nested under api/sensors rather than api/admin.
     */
    def sensorsConfig(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).sensorsConfig(),
      HandlerDef(this, "api.Admin", "sensorsConfig", Seq(), "POST", """""", Routes.prefix + """api/sensors/config""")
    )
  
    def reindex(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).reindex(),
      HandlerDef(this, "api.Admin", "reindex", Seq(), "POST", """""", Routes.prefix + """api/reindex""")
    )
  
    /**
     * This is the only one of the six whose HandlerDef comment string is non-empty, holding the
     * multi-line ADMIN banner text.
     */
    def mail(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).mail(),
      HandlerDef(this, "api.Admin", "mail", Seq(), "POST", """----------------------------------------------------------------------
 ADMIN
----------------------------------------------------------------------""", Routes.prefix + """api/admin/mail""")
    )
  
    def updateConfiguration(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).updateConfiguration(),
      HandlerDef(this, "api.Admin", "updateConfiguration", Seq(), "POST", """""", Routes.prefix + """api/admin/configuration""")
    )
  
    /**
     * Users is a POST route, like the other five.
     */
    def users(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).users(),
      HandlerDef(this, "api.Admin", "users", Seq(), "POST", """""", Routes.prefix + """api/admin/users""")
    )
  
  }

}
