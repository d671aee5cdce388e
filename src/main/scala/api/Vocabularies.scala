package api

import models.UUID
import play.api.mvc._

class Vocabularies extends Controller {
  def getPublicVocabularies() = TODO
  def createVocabularyFromJson(isPublic: Boolean) = TODO
  def createVocabularyFromForm() = TODO
  def get(vocab_id: models.UUID) = TODO
  def getByNameAndAuthor(name: String) = TODO
  def list() = TODO
  def editVocabulary(vocab_id: models.UUID) = TODO
  def getByName(name: String) = TODO
  def addToSpace(vocab_id: models.UUID, space_id: models.UUID) = TODO
  def removeFromSpace(vocab_id: models.UUID, space_id: models.UUID) = TODO
  def getByAuthor() = TODO
}
