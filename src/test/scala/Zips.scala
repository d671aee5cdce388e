/** Zip archives made in memory. */
object Zips {
  /**
   * Each pair becomes one entry in the given order, with its content written as default-charset
   * bytes.
   */
  def zip(entries: (String, String)*): Array[Byte] = {
    val out = new java.io.ByteArrayOutputStream
    val zip = new java.util.zip.ZipOutputStream(out)
    for ((name, content) <- entries) { zip.putNextEntry(new java.util.zip.ZipEntry(name)); zip.write(content.getBytes) }
    // Closing writes the archive's trailing directory, so the bytes are complete only afterwards.
    zip.close()
    out.toByteArray
  }
}
