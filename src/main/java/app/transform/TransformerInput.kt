/*
 * Writes a prepared request body to an output stream in the way its kind calls for.
 */
package app.transform

import java.io.ByteArrayOutputStream
import java.io.OutputStream

/** A request body; kind 9 holds a ByteArray, kind 10 a ByteArrayOutputStream. */
class TransformerInput(val body: Any, val kind: Int) {
  fun writeTo(out: OutputStream) {
    // Any kind other than 9 is treated as a ByteArrayOutputStream.
    if (kind == 9) {
      out.write(body as ByteArray)
    } else {
      (body as ByteArrayOutputStream).writeTo(out)
    }
  }
}
