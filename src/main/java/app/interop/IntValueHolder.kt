package app.interop

/**
 * A mutable Int, starting at the value it is built with.
 */
class IntValueHolder(
  @JvmField var value: Int,
)
