import Routes.HandlerDef

import play.api.mvc._

package api.ref {

  /**
   * Each call builds a new handler reference for POST at the routes prefix plus api/geometries.
   */
  class ReverseGeometry {

    // The controller instance comes from the running application's global settings, or the default ones
    def uploadGeometry(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Geometry]).uploadGeometry(),
      HandlerDef(this, "api.Geometry", "uploadGeometry", Seq(), "POST", """""", Routes.prefix + """api/geometries""")
    )
  
  }

}
