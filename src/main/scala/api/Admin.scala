package api

import models.UUID
import play.api.mvc._

class Admin extends Controller {
  def submitAppearance() = TODO
  def sensorsConfig() = TODO
  def reindex() = TODO
  def mail() = TODO
  def updateConfiguration() = TODO
  def users() = TODO
}
