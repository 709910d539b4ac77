/*
 * Posts a body over HttpURLConnection and reports the outcome to a RequestListener. execute builds
 * the query string from params, applies the headers, writes the TransformerInput and then reads
 * the response text. An IOException at any of these steps goes to onFailed instead of onResponse,
 * and an opened connection is disconnected before the listener hears of it.
 */
package app.http

import app.http.model.HttpHeader
import app.transform.TransformerInput
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Sends POST requests with java.net. The call blocks until the answer is read, so run it off the
 * main thread.
 */
class HttpClient(val timeoutMillis: Int = 30000) {

  /**
   * Posts body to url, with params (Pairs of name and value) appended as the query string; the
   * response code and text, or the IOException that stopped the request, go to listener.
   */
  fun execute(url: String, params: List<*>, headers: List<*>, listener: RequestListener, body: TransformerInput) {
    val code: Int
    val text: String
    try {
      // Each name and value is URL-encoded as UTF-8, so Pair("q", "a b") becomes q=a+b.
      val query = params.joinToString("&") {
        val (name, value) = it as Pair<*, *>
        URLEncoder.encode(name.toString(), "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
      }
      // A url that already has a query gets & instead of ?, so "x?a=1" with q=2 becomes
      // "x?a=1&q=2".
      val target = if (query.isEmpty()) url else url + (if ('?' in url) "&" else "?") + query
      val connection = URL(target).openConnection() as HttpURLConnection
      try {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        for (header in headers) {
          header as HttpHeader
          // HttpURLConnection sets Content-Length itself from the streaming length.
          if (header.name.equals("Content-Length", true)) {
            connection.setFixedLengthStreamingMode(header.value.toLong())
          } else {
            connection.setRequestProperty(header.name, header.value)
          }
        }
        // use closes the output stream after writing, so the whole body is sent before
        // responseCode is read.
        connection.outputStream.use { body.writeTo(it) }
        code = connection.responseCode
        // Codes of 400 and up carry their text on the error stream, and a null stream gives empty
        // text.
        val stream = if (code >= 400) connection.errorStream else connection.inputStream
        text = stream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
      } finally {
        connection.disconnect()
      }
    } catch (e: IOException) {
      listener.onFailed(e)
      return
    }
    // This call sits outside the try, so an exception thrown by the listener is never reported to
    // it as a failed request.
    listener.onResponse(code, text)
  }
}
