/*
 * Serves the HTTP actions for a dataset's folders, which services.Folders keeps as JSON documents
 * with a parentDatasetId, an optional parentFolderId and a files list; the dataset's own document
 * lists its folder ids under "folders" and its top-level files under "files". Every action on one
 * folder first goes through folder, which checks that the dataset exists and that the folder
 * belongs to it. Deleting walks the subfolder tree depth first. Moving a file takes it out of
 * every place in the dataset that lists it, then adds it to the target.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.{ Datasets, added, id, removed, strings }

class Folders extends ApiController {
  private val store = services.Folders

  /** The folder, which must be one of the dataset's. */
  private def folder(datasetId: UUID, folderId: UUID)(f: JsObject => Result) =
    // Comparing whole documents against inDataset(datasetId) ties the folder to this dataset. A
    // folder id that exists but belongs to dataset B, asked for under dataset A, still gets the
    // bad answer.
    found(Datasets, datasetId, "Dataset")(_ => store.get(folderId).filter(store.inDataset(datasetId).contains).map(f).getOrElse(bad("Folder " + folderId + " is not in dataset " + datasetId)))

  def createFolder(parentDatasetId: UUID) = ApiAction(json) { request =>
    text(request.body, "name") { name =>
      found(Datasets, parentDatasetId, "Dataset") { _ =>
        val parent = (request.body \ "parentId").asOpt[String]
        // A parentId is optional: when it is absent, the folder goes at the dataset's top level.
        // When it is given, it must be the id of a folder already in this dataset.
        if (parent.exists(p => !store.inDataset(parentDatasetId).exists(f => (f \ "id").as[String] == p))) bad("The parent folder is not in the dataset")
        else Ok(store.create(name, parentDatasetId, parent, caller(request)))
      }
    }
  }

  def getAllFoldersByDatasetId(datasetId: UUID) = ApiAction { found(Datasets, datasetId, "Dataset")(_ => Ok(Json.toJson(store.inDataset(datasetId)))) }

  def updateFolderName(parentDatasetId: UUID, folderId: UUID) = ApiAction(json) { request =>
    // The new name is merged over the stored document, so files, parent and author stay as they
    // were.
    text(request.body, "name")(name => folder(parentDatasetId, folderId) { _ => store.update(folderId)(_ ++ Json.obj("name" -> JsString(name))); success })
  }

  /** Deletes the folder, its subfolders and their files. */
  private def delete(datasetId: UUID, f: JsObject): Unit = {
    // Subfolders are found by their parentFolderId and deleted first, so a tree a/b/c is removed
    // as c, then b, then a.
    store.inDataset(datasetId).filter(sub => (sub \ "parentFolderId").asOpt[String] == Some(id(f).uuid)).foreach(delete(datasetId, _))
    // Files.delete also takes each file out of every dataset and folder that lists it, and out of
    // the index.
    strings(f, "files").foreach(file => services.Files.delete(UUID(file)))
    store.remove(id(f))
    // The dataset's "folders" list must lose the id too, or the list would keep pointing at a
    // removed folder.
    Datasets.update(datasetId)(removed("folders", id(f).uuid))
  }

  def deleteFolder(parentDatasetId: UUID, folderId: UUID) = ApiAction { folder(parentDatasetId, folderId) { f => delete(parentDatasetId, f); success } }

  /** Takes the file out of the dataset's top level or whichever of its folders holds it; false when none does. */
  private def takeOut(datasetId: UUID, fileId: UUID): Boolean = {
    // This pairs each holder with the store it lives in: the dataset document with Datasets and
    // each folder with Folders. Only holders whose files list has the id are kept.
    val holders = (Datasets.get(datasetId).toSeq.map(Datasets -> _) ++ store.inDataset(datasetId).map(store -> _)).filter(h => strings(h._2, "files").contains(fileId.uuid))
    // A file listed both at the top level and in folder X is removed from both, so it ends up in
    // one place after the move.
    holders.foreach { case (s, h) => s.update(id(h))(removed("files", fileId.uuid)) }
    holders.nonEmpty
  }

  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID) = ApiAction {
    folder(datasetId, toFolder) { _ =>
      // The file is taken out before it is added, so it never stays listed in its old folder as
      // well as the target.
      if (!takeOut(datasetId, fileId)) bad("File " + fileId + " is not in dataset " + datasetId)
      else { store.update(toFolder)(added("files", fileId.uuid)); success }
    }
  }

  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID) = ApiAction {
    folder(datasetId, fromFolder) { f =>
      // Only the named source folder is checked here, and the file is then added to the dataset's
      // top-level list.
      if (!strings(f, "files").contains(fileId.uuid)) bad("File " + fileId + " is not in folder " + fromFolder)
      else { store.update(fromFolder)(removed("files", fileId.uuid)); Datasets.update(datasetId)(added("files", fileId.uuid)); success }
    }
  }
}
