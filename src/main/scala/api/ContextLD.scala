package api

import models.UUID
import play.api.mvc._

class ContextLD extends Controller {
  def getContextByName(name: String) = TODO
  def removeById(id: UUID) = TODO
  def getContextById(id: UUID) = TODO
  def addContext() = TODO
}
