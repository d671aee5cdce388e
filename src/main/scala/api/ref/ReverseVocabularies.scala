/*
 * Builds handler references for the vocabulary API actions. Each one pairs a call on the
 * controller instance with a HandlerDef that records the controller and method names, parameter
 * types, HTTP verb and path pattern. Every method finds the controller the same way: through the
 * running application's global object, or through DefaultGlobal when no application is started.
 * Each path pattern is the router prefix followed by a fixed route string. The methods share no
 * state and can be called in any order.
 */
import Routes.HandlerDef

import play.api.mvc._

import Routes.{prefix => _prefix}

package api.ref {
// Handler references to the api.Vocabularies controller actions
class ReverseVocabularies {


/**
 * Seq() lists no parameter types because the action takes no arguments, and the path has no
 * dynamic segment.
 */
def getPublicVocabularies(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).getPublicVocabularies(), HandlerDef(this, "api.Vocabularies", "getPublicVocabularies", Seq(), "GET", """""", _prefix + """api/vocabularies/getPublic""")
)
                        

/**
 * isPublic is passed to the action and listed as classOf[Boolean], but the path has no segment for
 * it, so it is not part of the URL pattern.
 */
def createVocabularyFromJson(isPublic:Boolean): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).createVocabularyFromJson(isPublic), HandlerDef(this, "api.Vocabularies", "createVocabularyFromJson", Seq(classOf[Boolean]), "POST", """""", _prefix + """api/vocabularies/createVocabularyFromJson""")
)
                        

def createVocabularyFromForm(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).createVocabularyFromForm(), HandlerDef(this, "api.Vocabularies", "createVocabularyFromForm", Seq(), "POST", """""", _prefix + """api/vocabularies/createVocabulary""")
)
                        

/**
 * The $vocab_id<[^/]+> segment matches exactly one slash-free path segment, so
 * api/vocabularies/abc123 binds vocab_id to abc123.
 */
def get(vocab_id:models.UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).get(vocab_id), HandlerDef(this, "api.Vocabularies", "get", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/vocabularies/$vocab_id<[^/]+>""")
)
                        

/**
 * The name segment comes before the fixed getByNameAuthor suffix, so a name containing a slash
 * cannot match this pattern.
 */
def getByNameAndAuthor(name:String): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).getByNameAndAuthor(name), HandlerDef(this, "api.Vocabularies", "getByNameAndAuthor", Seq(classOf[String]), "GET", """""", _prefix + """api/vocabularies/$name<[^/]+>/getByNameAuthor""")
)
                        

def list(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).list(), HandlerDef(this, "api.Vocabularies", "list", Seq(), "GET", """""", _prefix + """api/vocabularies/list""")
)
                        

/**
 * This path sits directly under api/ rather than api/vocabularies/, and it is the only one here
 * declared with PUT.
 */
def editVocabulary(vocab_id:models.UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).editVocabulary(vocab_id), HandlerDef(this, "api.Vocabularies", "editVocabulary", Seq(classOf[models.UUID]), "PUT", """""", _prefix + """api/editVocabulary/$vocab_id<[^/]+>""")
)
                        

def getByName(name:String): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).getByName(name), HandlerDef(this, "api.Vocabularies", "getByName", Seq(classOf[String]), "GET", """""", _prefix + """api/vocabularies/$name<[^/]+>""")
)
                        

/**
 * The two UUID parameter types appear in call order, vocab_id then space_id, which is also their
 * order in the path.
 */
def addToSpace(vocab_id:models.UUID, space_id:models.UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).addToSpace(vocab_id, space_id), HandlerDef(this, "api.Vocabularies", "addToSpace", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/vocabularies/$vocab_id<[^/]+>/addToSpace/$space_id<[^/]+>""")
)
                        

/**
 * Mirrors addToSpace, with the same POST verb and parameter order and only the removeFromSpace
 * path segment changed.
 */
def removeFromSpace(vocab_id:models.UUID, space_id:models.UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).removeFromSpace(vocab_id, space_id), HandlerDef(this, "api.Vocabularies", "removeFromSpace", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/vocabularies/$vocab_id<[^/]+>/removeFromSpace/$space_id<[^/]+>""")
)
                        

/**
 * The action takes no arguments and its path is fixed, so nothing in the URL selects the author.
 */
def getByAuthor(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Vocabularies]).getByAuthor(), HandlerDef(this, "api.Vocabularies", "getByAuthor", Seq(), "GET", """""", _prefix + """api/vocabularies/getByAuthor""")
)
                        

}
}
