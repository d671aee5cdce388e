/*
 * Builds handler references for the folder endpoints of api.Folders, so that code such as tests
 * can reach each action together with its route metadata without going through the URL. Every
 * method follows the same pattern. It fetches the api.Folders controller from the running
 * application's global, or from DefaultGlobal when no application is started. It then calls the
 * matching controller method with the given ids and pairs that result with a HandlerDef. The
 * HandlerDef holds the controller name, method name, parameter types, HTTP verb and the path
 * pattern joined to Routes.prefix.
 */
import models.UUID

package api.ref {

class ReverseFolders {

  /**
   * Each path segment pattern [^/]+ matches one non-empty, slash-free segment. With a prefix of
   * "/", the route is "/api/datasets/$parentDatasetId/deleteFolder/$folderId".
   */
  def deleteFolder(parentDatasetId:UUID, folderId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).deleteFolder(parentDatasetId, folderId),
    Routes.HandlerDef(this, "api.Folders", "deleteFolder", Seq(classOf[UUID], classOf[UUID]), "DELETE", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/deleteFolder/$folderId<[^/]+>""")
  )

  /**
   * This is the only GET route here, and it takes one id.
   */
  def getAllFoldersByDatasetId(datasetId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).getAllFoldersByDatasetId(datasetId),
    Routes.HandlerDef(this, "api.Folders", "getAllFoldersByDatasetId", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/folders""")
  )

  def updateFolderName(parentDatasetId:UUID, folderId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).updateFolderName(parentDatasetId, folderId),
    Routes.HandlerDef(this, "api.Folders", "updateFolderName", Seq(classOf[UUID], classOf[UUID]), "PUT", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/updateName/$folderId<[^/]+>""")
  )

  /**
   * The new folder's details are not among the parameters, because only the parent dataset id
   * appears in the path.
   */
  def createFolder(parentDatasetId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).createFolder(parentDatasetId),
    Routes.HandlerDef(this, "api.Folders", "createFolder", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/newFolder""")
  )

  /**
   * This route takes the source folder, fromFolder, while moveFileBetweenFolders below takes the
   * target, toFolder. Both use POST.
   */
  def moveFileToDataset(datasetId:UUID, fromFolder:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileToDataset(datasetId, fromFolder, fileId),
    Routes.HandlerDef(this, "api.Folders", "moveFileToDataset", Seq(classOf[UUID], classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveToDataset/$fromFolder<[^/]+>/$fileId<[^/]+>""")
  )

  def moveFileBetweenFolders(datasetId:UUID, toFolder:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileBetweenFolders(datasetId, toFolder, fileId),
    Routes.HandlerDef(this, "api.Folders", "moveFileBetweenFolders", Seq(classOf[UUID], classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveFile/$toFolder<[^/]+>/$fileId<[^/]+>""")
  )

}

}
