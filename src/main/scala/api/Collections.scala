package api

import models.UUID
import play.api.mvc._

class Collections extends Controller {
  def getParentCollections(coll_id: UUID) = TODO
  def createCollection() = TODO
  def reindex(coll_id: UUID, recursive: Boolean) = TODO
  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID) = TODO
  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID) = TODO
  def createCollectionWithParent() = TODO
  def getChildCollectionIds(coll_id: UUID) = TODO
  def uploadZip() = TODO
  def updateCollectionName(coll_id: UUID) = TODO
  def updateCollectionDescription(coll_id: UUID) = TODO
  def createFromZip(fileId: UUID) = TODO
  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String) = TODO
  def unsetRootSpace(coll_id: UUID, spaceId: UUID) = TODO
  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = TODO
  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int) = TODO
  def attachPreview(c_id: UUID, p_id: UUID) = TODO
  def getChildCollections(coll_id: UUID) = TODO
  def removeCollection(coll_id: UUID) = TODO
  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = TODO
  def getAllCollections(limit: Int, showAll: Boolean) = TODO
  def getTopLevelCollections() = TODO
  def getCollection(coll_id: UUID) = TODO
  def setRootSpace(coll_id: UUID, spaceId: UUID) = TODO
  def getRootCollections() = TODO
  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int) = TODO
  def attachDataset(coll_id: UUID, ds_id: UUID) = TODO
  def list(title: Option[String], date: Option[String], limit: Int) = TODO
  def getParentCollectionIds(coll_id: UUID) = TODO
  def unfollow(id: UUID) = TODO
  def follow(id: UUID) = TODO
}
