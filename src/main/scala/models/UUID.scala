package models

/** The id of every stored thing. */
case class UUID(uuid: String) {
  override def toString = uuid
}

object UUID {
  def generate() = UUID(java.util.UUID.randomUUID.toString)
}
