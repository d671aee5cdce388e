package api

import models.UUID
import play.api.mvc._

class Metadata extends Controller {
  def getDefinitions() = TODO
  def getUrl(in_url: String) = TODO
  def deleteDefinition(id: UUID) = TODO
  def searchByKeyValue(mdkey: Option[String], mdvalue: Option[String], count: Int) = TODO
  def addUserMetadata() = TODO
  def addDefinition() = TODO
  def getDefinition(id: UUID) = TODO
  def getDefinitionsDistinctName() = TODO
  def search() = TODO
  def addDefinitionToSpace(id: UUID) = TODO
  def editDefinition(id: UUID, spaceId: Option[String]) = TODO
  def removeMetadata(id: UUID) = TODO
}
