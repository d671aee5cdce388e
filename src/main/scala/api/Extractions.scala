package api

import models.UUID
import play.api.mvc._

class Extractions extends Controller {
  def addExtractorInfo() = TODO
  def getExtractorServersIP() = TODO
  def getDTSRequests() = TODO
  def multipleUploadByURL() = TODO
  def fetch(id: UUID) = TODO
  def uploadExtract(showPreviews: String, extract: Boolean) = TODO
  def getExtractorInfo(name: String) = TODO
  def submitFileToExtractor(file_id: UUID) = TODO
  def checkExtractorsStatus(id: UUID) = TODO
  def submitDatasetToExtractor(ds_id: UUID) = TODO
  def getExtractorInputTypes() = TODO
  def listExtractors() = TODO
  def getExtractorDetails() = TODO
  def uploadByURL(extract: Boolean) = TODO
  def checkExtractionsStatuses(id: UUID) = TODO
  def getExtractorNames() = TODO
}
