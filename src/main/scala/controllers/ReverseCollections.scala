/*
 * Builds Call values, each an HTTP verb plus a URL, for the collection pages without sending any
 * request. Every URL begins with _prefix followed by _defaultPrefix, then a literal path, with
 * UUIDs written in through PathBindable. Query parameters go through QueryStringBindable, and each
 * one is dropped when it equals its default, so default arguments give shorter URLs. For example,
 * followingCollections(0, 20, "") keeps only size and ends in "collections/following?size=20".
 * queryString adds no "?" when every entry is None.
 */
import Routes.{ prefix => _prefix, defaultPrefix => _defaultPrefix }
import play.api.mvc.{ QueryStringBindable, PathBindable, Call }
import play.core.Router.queryString

import models.UUID

import Binders._

package controllers {

  class ReverseCollections {

    /**
     * parentCollectionId is always put in the query, even when it is empty. The other parameters
     * appear only when they differ from their defaults: an empty string, 12 for size, or None.
     */
    def listChildCollections(parentCollectionId: String, when: String = "", date: String = "", size: Int = 12, space: Option[String] = None, mode: String = "", owner: Option[String] = None): Call = {

      Call("GET", _prefix + { _defaultPrefix } + "collections/listChildCollections" + queryString(List(Some(implicitly[QueryStringBindable[String]].unbind("parentCollectionId", parentCollectionId)), if (when == "") None else Some(implicitly[QueryStringBindable[String]].unbind("when", when)), if (date == "") None else Some(implicitly[QueryStringBindable[String]].unbind("date", date)), if (size == 12) None else Some(implicitly[QueryStringBindable[Int]].unbind("size", size)), if (space == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("space", space)), if (mode == "") None else Some(implicitly[QueryStringBindable[String]].unbind("mode", mode)), if (owner == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("owner", owner)))))

    }
                          

    /**
     * Unlike most URLs here, the id sits in the middle of the path, ahead of the literal
     * "/newchildCollection" segment.
     */
    def newCollectionWithParent(id: UUID): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "collections/" + implicitly[PathBindable[UUID]].unbind("id", id) + "/newchildCollection")
    }

    /**
     * index is left out at 0 and size at 12, so followingCollections() with no arguments yields
     * the bare "collections/following" path.
     */
    def followingCollections(index: Int = 0, size: Int = 12, mode: String = ""): Call = {

      Call("GET", _prefix + { _defaultPrefix } + "collections/following" + queryString(List(if (index == 0) None else Some(implicitly[QueryStringBindable[Int]].unbind("index", index)), if (size == 12) None else Some(implicitly[QueryStringBindable[Int]].unbind("size", size)), if (mode == "") None else Some(implicitly[QueryStringBindable[String]].unbind("mode", mode)))))

    }

    /**
     * Uses POST and the singular "collection" segment, while the listing pages use "collections".
     */
    def submit(): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "collection/submit")
    }

    /**
     * showPublic works the other way round from the rest: it is written out only when false, as
     * "showPublic=false", because true is its default.
     */
    def list(when: String = "", date: String = "", size: Int = 12, space: Option[String] = None, mode: String = "", owner: Option[String] = None, showPublic: Boolean = true): Call = {

      Call("GET", _prefix + { _defaultPrefix } + "collections" + queryString(List(if (when == "") None else Some(implicitly[QueryStringBindable[String]].unbind("when", when)), if (date == "") None else Some(implicitly[QueryStringBindable[String]].unbind("date", date)), if (size == 12) None else Some(implicitly[QueryStringBindable[Int]].unbind("size", size)), if (space == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("space", space)), if (mode == "") None else Some(implicitly[QueryStringBindable[String]].unbind("mode", mode)), if (owner == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("owner", owner)), if (showPublic) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("showPublic", showPublic)))))

    }

    def users(id: UUID): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "collection/" + implicitly[PathBindable[UUID]].unbind("id", id) + "/users")
    }

    /**
     * getUpdatedChildCollections(id, 24) sends index=24 and leaves out limit, since limit is still
     * at its default of 12.
     */
    def getUpdatedChildCollections(id: UUID, index: Int = 0, limit: Int = 12): Call = {

      Call("GET", _prefix + { _defaultPrefix } + "collection/" + implicitly[PathBindable[UUID]].unbind("id", id) + "/childCollections" + queryString(List(if (index == 0) None else Some(implicitly[QueryStringBindable[Int]].unbind("index", index)), if (limit == 12) None else Some(implicitly[QueryStringBindable[Int]].unbind("limit", limit)))))

    }

    def previews(collection_id: UUID): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "collections/" + implicitly[PathBindable[UUID]].unbind("collection_id", collection_id) + "/previews")
    }

    /**
     * The optional limit query follows the UUID path segment directly, and at the default of 12
     * the URL is just the collection path.
     */
    def collection(id: UUID, limit: Int = 12): Call = {

      Call("GET", _prefix + { _defaultPrefix } + "collection/" + implicitly[PathBindable[UUID]].unbind("id", id) + queryString(List(if (limit == 12) None else Some(implicitly[QueryStringBindable[Int]].unbind("limit", limit)))))

    }

    def getUpdatedDatasets(id: UUID, index: Int = 0, limit: Int = 12): Call = {

      Call("GET", _prefix + { _defaultPrefix } + "collection/" + implicitly[PathBindable[UUID]].unbind("id", id) + "/datasets" + queryString(List(if (index == 0) None else Some(implicitly[QueryStringBindable[Int]].unbind("index", index)), if (limit == 12) None else Some(implicitly[QueryStringBindable[Int]].unbind("limit", limit)))))

    }

    /**
     * space is always handed to the Option binder, even when it is None, unlike list and
     * listChildCollections, which drop None before binding.
     */
    def newCollection(space: Option[String]): Call = {

      Call("GET", _prefix + { _defaultPrefix } + "collections/new" + queryString(List(Some(implicitly[QueryStringBindable[Option[String]]].unbind("space", space)))))

    }

  }

}
