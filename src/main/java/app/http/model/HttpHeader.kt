package app.http.model

/** One request header. */
data class HttpHeader(@JvmField val name: String, @JvmField val value: String)
