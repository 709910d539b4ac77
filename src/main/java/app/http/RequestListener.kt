/*
 * HttpClient.execute calls onResponse with the status code and text, or onFailed with the
 * IOException.
 */
package app.http

/** Told the outcome of one request: the server's answer, or the exception that stopped it. */
interface RequestListener {
  fun onResponse(code: Int, body: String)

  fun onFailed(e: Exception)
}
