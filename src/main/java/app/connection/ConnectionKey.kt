package app.connection

/** Identifies one service binding: the action, or the component, inside a package. */
data class ConnectionKey(@JvmField val packageName: String?, @JvmField val action: String?) {
  fun getPackageName(): String? = packageName
}
