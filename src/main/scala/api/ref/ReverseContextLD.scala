/*
 * Builds reverse-route handler references for the JSON-LD context actions of api.ContextLD. Each
 * method creates a HandlerRef that pairs two things: a call to the matching controller action, and
 * a HandlerDef. The HandlerDef records the controller name, method name, parameter types, HTTP
 * verb, a comment string and the path pattern, all joined under the shared routes prefix.
 */
import Routes.{ prefix => _prefix }
import Routes.HandlerDef

import models.UUID

package api.ref {
  /**
   * Each method gets the controller instance from the running application's global settings, or
   * from play.api.DefaultGlobal when no application is running.
   */
  class ReverseContextLD {
    

    /**
     * In the path pattern, $name<[^/]+> matches exactly one segment, so a name that contains a
     * slash cannot match this route.
     */
    def getContextByName(name:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).getContextByName(name), HandlerDef(this, "api.ContextLD", "getContextByName", Seq(classOf[String]),"GET", """""", _prefix + """api/contexts/$name<[^/]+>/context.json""")
    )
                        

    /**
     * Shares its path pattern with getContextById; only the HTTP verb, DELETE rather than GET,
     * tells the two routes apart.
     */
    def removeById(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).removeById(id), HandlerDef(this, "api.ContextLD", "removeById", Seq(classOf[UUID]),"DELETE", """""", _prefix + """api/contexts/$id<[^/]+>""")
    )
                        

    def getContextById(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).getContextById(id), HandlerDef(this, "api.ContextLD", "getContextById", Seq(classOf[UUID]),"GET", """""", _prefix + """api/contexts/$id<[^/]+>""")
    )
                        

    /**
     * This is the only handler whose HandlerDef comment is not empty; it holds a multi-line
     * JSON-LD METADATA banner, and the parameter type list is empty.
     */
    def addContext(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).addContext(), HandlerDef(this, "api.ContextLD", "addContext", Seq(),"POST", """----------------------------------------------------------------------
 JSON-LD METADATA
----------------------------------------------------------------------""", _prefix + """api/contexts""")
    )
                        

  }

}
