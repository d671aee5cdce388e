package api

import models.UUID
import play.api.mvc._

class Geometry extends Controller {
  def uploadGeometry() = TODO
}
