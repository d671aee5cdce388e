/*
 * Builds Play HandlerRef values for the api.Collections endpoints, pairing a call on the
 * controller with a HandlerDef that records the controller name, method name, parameter classes,
 * HTTP verb, route comment and path pattern. Every method repeats the same lookup: it takes the
 * running application's global settings, or DefaultGlobal when none is running, asks that for the
 * api.Collections instance, and invokes the matching action with the given arguments. Each path
 * pattern starts with Routes.prefix, imported here as _prefix, and marks dynamic segments as
 * $name<[^/]+>. The class holds no state, so methods can be called in any order, and each call
 * builds a new HandlerRef.
 */
import Routes.{prefix => _prefix}
import Routes.HandlerDef

import models.UUID

package api.ref {
  // Handler references for the api.Collections routes, resolved through the current application's global settings
  class ReverseCollections {

    /**
     * Play.maybeApplication is None when no application is started; map then yields None and
     * getOrElse substitutes DefaultGlobal, so a ref can still be built outside a running app. In
     * the pattern, <[^/]+> matches one or more non-slash characters. If _prefix were "/", a
     * request to /api/collections/5a1b/getParentCollections would bind coll_id from "5a1b", and a
     * value containing a slash could not fill the single segment.
     */
    def getParentCollections(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getParentCollections(coll_id), HandlerDef(this, "api.Collections", "getParentCollections", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/getParentCollections"""))
                  

    /**
     * Seq() stays empty because the action takes no arguments. The path is the bare
     * api/collections, which list also uses with GET, so only the verb separates the two.
     */
    def createCollection(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).createCollection(), HandlerDef(this, "api.Collections", "createCollection", Seq(), "POST", """""", _prefix + """api/collections""")
    )
                  

    /**
     * The Seq order UUID then Boolean must match the argument order. recursive has no path
     * segment, and Play binds such parameters from the query string.
     */
    def reindex(coll_id:UUID, recursive:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).reindex(coll_id, recursive), HandlerDef(this, "api.Collections", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/reindex""")
    )
                  

    /**
     * Two dynamic segments, coll_id then space_id, in the same order as the arguments. This is a
     * GET even though the name reads like a change.
     */
    def removeFromSpaceAllowed(coll_id:UUID, space_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).removeFromSpaceAllowed(coll_id, space_id), HandlerDef(this, "api.Collections", "removeFromSpaceAllowed", Seq(classOf[UUID], classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/removeFromSpaceAllowed/$space_id<[^/]+>""")
    )
                  

    /**
     * The path says addSubCollection while the action is attachSubCollection, so search by the
     * path text when tracing a request.
     */
    def attachSubCollection(coll_id:UUID, sub_coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).attachSubCollection(coll_id, sub_coll_id), HandlerDef(this, "api.Collections", "attachSubCollection", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/addSubCollection/$sub_coll_id<[^/]+>""")
    )
                  

    /**
     * A literal path with no dynamic segment. Like createCollection, it passes no arguments and
     * records an empty parameter list.
     */
    def createCollectionWithParent(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).createCollectionWithParent(), HandlerDef(this, "api.Collections", "createCollectionWithParent", Seq(), "POST", """""", _prefix + """api/collections/newCollectionWithParent""")
    )
                  

    /**
     * Differs from getChildCollections only in the action name and the last path segment.
     */
    def getChildCollectionIds(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getChildCollectionIds(coll_id), HandlerDef(this, "api.Collections", "getChildCollectionIds", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/getChildCollectionIds""")
    )
                  

    /**
     * Takes no arguments, so the POST path is a fixed literal.
     */
    def uploadZip(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).uploadZip(), HandlerDef(this, "api.Collections", "uploadZip", Seq(), "POST", """""", _prefix + """api/collections/uploadZip""")
    )
                  

    /**
     * PUT on the title sub-path; only coll_id comes from the path.
     */
    def updateCollectionName(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).updateCollectionName(coll_id), HandlerDef(this, "api.Collections", "updateCollectionName", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/collections/$coll_id<[^/]+>/title""")
    )
                  

    /**
     * Same shape as updateCollectionName but on the description sub-path.
     */
    def updateCollectionDescription(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).updateCollectionDescription(coll_id), HandlerDef(this, "api.Collections", "updateCollectionDescription", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/collections/$coll_id<[^/]+>/description""")
    )
                  

    /**
     * The segment after collections holds a file id here, not a collection id, though it uses the
     * same <[^/]+> pattern.
     */
    def createFromZip(fileId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).createFromZip(fileId), HandlerDef(this, "api.Collections", "createFromZip", Seq(classOf[UUID]), "POST", """""", _prefix + """api/collections/$fileId<[^/]+>/createFromZip""")
    )
                  

    /**
     * ignoreNotFound is a String that is not in the path, so it comes from the query string.
     * Compare removeDataset, where the same flag is a path segment.
     */
    def removeSubCollection(coll_id:UUID, sub_coll_id:UUID, ignoreNotFound:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).removeSubCollection(coll_id, sub_coll_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeSubCollection", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/removeSubCollection/$sub_coll_id<[^/]+>""")
    )
                  

    /**
     * The path uses unsetRootFlag while the action is unsetRootSpace, and it mirrors
     * setRootSpace's rootFlag path.
     */
    def unsetRootSpace(coll_id:UUID, spaceId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).unsetRootSpace(coll_id, spaceId), HandlerDef(this, "api.Collections", "unsetRootSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/unsetRootFlag/$spaceId<[^/]+>""")
    )
                  

    /**
     * Here ignoreNotFound is the third dynamic segment. /api/collections/c1/datasetsRemove/d1/true
     * binds it as the String "true". The HandlerDef comment carries the deprecation note toward
     * DELETE.
     */
    def removeDataset(coll_id:UUID, ds_id:UUID, ignoreNotFound:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).removeDataset(coll_id, ds_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeDataset", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """ deprecrated use DELETE""", _prefix + """api/collections/$coll_id<[^/]+>/datasetsRemove/$ds_id<[^/]+>/$ignoreNotFound<[^/]+>""")
    )
                  

    /**
     * Both classOf[Option[String]] entries erase to the same runtime class Option, so the
     * parameter list cannot tell title from date; only their position does. Only ds_id is in the
     * path, and the rest come from the query string.
     */
    def addDatasetToCollectionOptions(ds_id:UUID, title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).addDatasetToCollectionOptions(ds_id, title, date, limit), HandlerDef(this, "api.Collections", "addDatasetToCollectionOptions", Seq(classOf[UUID], classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", _prefix + """api/collections/datasetPossibleParents/$ds_id<[^/]+>""")
    )
                  

    /**
     * c_id and p_id fill the two dynamic segments, collection first and preview second.
     */
    def attachPreview(c_id:UUID, p_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).attachPreview(c_id, p_id), HandlerDef(this, "api.Collections", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$c_id<[^/]+>/previews/$p_id<[^/]+>""")
    )
                  

    /**
     * Returns the full child collections, whereas getChildCollectionIds serves the id-only variant
     * on a sibling path.
     */
    def getChildCollections(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getChildCollections(coll_id), HandlerDef(this, "api.Collections", "getChildCollections", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/getChildCollections""")
    )
                  

    /**
     * A POST to the /remove sub-path, with a deprecation note toward DELETE in the HandlerDef
     * comment.
     */
    def removeCollection(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).removeCollection(coll_id), HandlerDef(this, "api.Collections", "removeCollection", Seq(classOf[UUID]), "POST", """ deprecrated use DELETE""", _prefix + """api/collections/$coll_id<[^/]+>/remove""")
    )
                  

    /**
     * canEdit is a literal segment, yet getCollection's single-segment pattern would also match
     * it. This class does not decide which route serves such a request.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).listCanEdit(title, date, limit), HandlerDef(this, "api.Collections", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", _prefix + """api/collections/canEdit""")
    )
                  

    /**
     * limit and showAll are recorded as Int and Boolean, matching the action's primitive
     * parameters. Neither appears in the path.
     */
    def getAllCollections(limit:Int, showAll:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getAllCollections(limit, showAll), HandlerDef(this, "api.Collections", "getAllCollections", Seq(classOf[Int], classOf[Boolean]), "GET", """""", _prefix + """api/collections/allCollections""")
    )
                  

    /**
     * topLevelCollections is another literal that also fits getCollection's pattern.
     */
    def getTopLevelCollections(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getTopLevelCollections(), HandlerDef(this, "api.Collections", "getTopLevelCollections", Seq(), "GET", """""", _prefix + """api/collections/topLevelCollections""")
    )
                  

    /**
     * Matches any single segment under api/collections, which overlaps the literal paths used by
     * listCanEdit, getAllCollections, getTopLevelCollections, getRootCollections and
     * listPossibleParents.
     */
    def getCollection(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getCollection(coll_id), HandlerDef(this, "api.Collections", "getCollection", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>""")
    )
                  

    /**
     * Sets the flag through the rootFlag sub-path. unsetRootSpace pairs with it on unsetRootFlag,
     * and both take the collection id and then the space id.
     */
    def setRootSpace(coll_id:UUID, spaceId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).setRootSpace(coll_id, spaceId), HandlerDef(this, "api.Collections", "setRootSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/rootFlag/$spaceId<[^/]+>""")
    )
                  

    /**
     * Takes no arguments and uses the literal rootCollections segment.
     */
    def getRootCollections(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getRootCollections(), HandlerDef(this, "api.Collections", "getRootCollections", Seq(), "GET", """""", _prefix + """api/collections/rootCollections""")
    )
                  

    /**
     * currentCollectionId is a plain String, not a UUID, and like title, date and limit it is
     * absent from the path.
     */
    def listPossibleParents(currentCollectionId:String, title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).listPossibleParents(currentCollectionId, title, date, limit), HandlerDef(this, "api.Collections", "listPossibleParents", Seq(classOf[String], classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", _prefix + """api/collections/possibleParents""")
    )
                  

    /**
     * A POST to datasets/ds_id under the collection. removeDataset uses the separate
     * datasetsRemove path instead.
     */
    def attachDataset(coll_id:UUID, ds_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).attachDataset(coll_id, ds_id), HandlerDef(this, "api.Collections", "attachDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/datasets/$ds_id<[^/]+>""")
    )
                  

    /**
     * The triple-quoted route comment spans several lines and keeps its line breaks in the
     * HandlerDef. title, date and limit are query parameters on the bare api/collections path.
     */
    def list(title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).list(title, date, limit), HandlerDef(this, "api.Collections", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 COLLECTIONS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/collections""")
    )
                  

    /**
     * The id-only counterpart of getParentCollections, on a sibling path under the same
     * collection.
     */
    def getParentCollectionIds(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getParentCollectionIds(coll_id), HandlerDef(this, "api.Collections", "getParentCollectionIds", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/getParentCollectionIds""")
    )
                  

    /**
     * Uses id rather than coll_id for the segment name, and the HandlerDef path must use that same
     * name.
     */
    def unfollow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).unfollow(id), HandlerDef(this, "api.Collections", "unfollow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/collections/$id<[^/]+>/unfollow""")
    )
                  

    /**
     * Mirrors unfollow with the same single id segment and POST verb.
     */
    def follow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).follow(id), HandlerDef(this, "api.Collections", "follow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/collections/$id<[^/]+>/follow""")
    )
                  

  }

}
