/*
 * Stores JSON-LD contexts as documents holding a name and a definition, and finds them by id or by
 * name.
 */
package api

import models.UUID
import play.api.libs.json._
import services.Contexts

class ContextLD extends ApiController {
  def addContext() = ApiAction(json) { request =>
    text(request.body, "contextName") { name =>
      (request.body \ "contextDefinition").asOpt[JsValue].map { definition =>
        Ok(Json.obj("id" -> Contexts.insert(Json.obj("name" -> name, "context" -> definition)) \ "id"))
      }.getOrElse(bad("No contextDefinition given"))
    }
  }

  def getContextById(id: UUID) = ApiAction { found(Contexts, id, "Context")(Ok(_)) }

  def getContextByName(name: String) = ApiAction {
    // Answers with the definition of the first context stored under that name, not the whole
    // document.
    Contexts.all.find(c => (c \ "name").as[String] == name).map(c => Ok(c \ "context")).getOrElse(missing("Context " + name))
  }

  def removeById(id: UUID) = ApiAction { found(Contexts, id, "Context") { _ => Contexts.remove(id); success } }
}
