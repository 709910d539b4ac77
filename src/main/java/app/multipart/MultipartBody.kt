/*
 * Builds a multipart/form-data body in memory, one file part after another, followed by the
 * closing boundary.
 */
package app.multipart

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException

/**
 * Writes parts as a multipart/form-data body separated by boundary. Each part is a Pair of the
 * form field name and the path of the file whose bytes it carries.
 */
@Throws(FileNotFoundException::class)
fun ByteArrayOutputStream.writeMultipartBody(parts: List<*>, boundary: String) {
  for (part in parts) {
    val (name, path) = part as Pair<*, *>
    // path must be a String, and only its last element becomes the filename, so "/data/a.bin" is
    // sent as a.bin.
    val file = File(path as String)
    write(("--" + boundary + "\r\n" +
      "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.name + "\"\r\n" +
      "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
    // A missing file throws FileNotFoundException here.
    file.inputStream().use { it.copyTo(this) }
    write("\r\n".toByteArray())
  }
  // The closing delimiter adds -- after the boundary, so with boundary b the body ends with --b--.
  write(("--" + boundary + "--\r\n").toByteArray())
}
