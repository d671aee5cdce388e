/*
 * Serves metadata definitions, user-posted metadata records and searches over those records.
 * Definitions are kept in services.Definitions with the posted body under "json" and a spaceId; a
 * definition counts as global when its spaceId is not a string. Records are made by
 * services.Metadata.record. Searching matches a record's content and answers with the distinct
 * resources the matching records are attached to.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.{ Definitions, Index, id }

class Metadata extends ApiController {
  /**
   * The whole request body is stored as the definition's "json" field; spaceId is None for global
   * definitions.
   */
  private def define(spaceId: Option[String]) = ApiAction(json) { request => Ok(Definitions.insert(Json.obj("spaceId" -> spaceId, "json" -> request.body))) }

  def addDefinition() = define(None)

  def addDefinitionToSpace(id: UUID) = define(Some(id.uuid))

  private def global = Definitions.all.filter(d => (d \ "spaceId").asOpt[String].isEmpty)

  def getDefinitions() = ApiAction { Ok(Json.toJson(global)) }

  def getDefinition(id: UUID) = ApiAction { found(Definitions, id, "Definition")(Ok(_)) }

  def editDefinition(id: UUID, spaceId: Option[String]) = ApiAction(json) { request =>
    // The posted body replaces "json" completely. spaceId changes only when one is given, and is
    // otherwise kept.
    found(Definitions, id, "Definition")(_ => Ok(Definitions.update(id)(d => d ++ Json.obj("json" -> request.body) ++ spaceId.fold(Json.obj())(s => Json.obj("spaceId" -> s))).get))
  }

  def deleteDefinition(id: UUID) = ApiAction { found(Definitions, id, "Definition") { _ => Definitions.remove(id); success } }

  def getDefinitionsDistinctName() = ApiAction {
    // Definitions with the same json.label form one group, and the first of each group is kept.
    // Because Definitions.all is newest first, that is the newest definition with each label. The
    // order of the groups is not fixed.
    Ok(Json.toJson(Definitions.all.groupBy(_ \ "json" \ "label").values.map(_.head).toSeq))
  }

  def getUrl(in_url: String) = ApiAction {
    // Any failure to open or read the URL gives the bad answer. On success the reply takes the
    // remote content type, or application/octet-stream when there is none.
    services.fetch(in_url).map { case (contentType, data) => Ok(data).as(contentType) }.getOrElse(bad("Cannot fetch " + in_url))
  }

  def addUserMetadata() = ApiAction(json) { request =>
    // The ids are tried in the order file, dataset, collection, and the first one present decides
    // the target.
    Seq("file" -> services.Files, "dataset" -> services.Datasets, "collection" -> services.Collections)
      .collectFirst { case (kind, store) if (request.body \ (kind + "_id")).asOpt[String].isDefined => (kind, store, UUID((request.body \ (kind + "_id")).as[String])) }
      .map { case (kind, store, resource) =>
        // record gives Left when "content" is not a JSON object, and that message becomes the bad
        // answer.
        found(store, resource, kind)(_ => services.Metadata.record(kind, resource, request.body, caller(request)).fold(bad, Ok(_)))
      }.getOrElse(bad("No file_id, dataset_id or collection_id given"))
  }

  def removeMetadata(id: UUID) = ApiAction { found(services.Metadata, id, "Metadata") { _ => services.Metadata.remove(id); success } }

  /** The resources whose records' content hold every key and value. */
  private def resources(query: Seq[(String, JsValue)]) =
    // A record matches when, for each pair, its content (an object or an array of objects) has
    // that key equal to the value or holding it in an array.
    services.Metadata.all.filter(r => query.forall { case (k, v) => Index.holds(r \ "content", k, v) }).map(_ \ "attachedTo").distinct

  def search() = ApiAction(json) { request => body(request)(q => Ok(Json.toJson(resources(q.fields)))) }

  def searchByKeyValue(mdkey: Option[String], mdvalue: Option[String], count: Int) = ApiAction {
    // With no mdkey the query is empty, so every resource matches. A missing mdvalue searches for
    // the empty string.
    val found = resources(mdkey.toSeq.map(_ -> JsString(mdvalue.getOrElse(""))))
    // A count of zero or less returns every match.
    Ok(Json.toJson(if (count > 0) found.take(count) else found))
  }
}
