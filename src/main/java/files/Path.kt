/*
 * A path backed by a string and compared by its text. The parent of "/a" is "/" because the empty
 * prefix becomes the root. resolve adds a slash only when value has no trailing one, so "/" plus
 * "x" gives "/x".
 */
package files

/** A slash-separated path. */
class Path(val value: String) {
    /** The last segment. */
    val name: String
        get() = value.substringAfterLast('/')

    /** The path without its last segment, or null for the root or a single segment. */
    val parent: Path?
        get() = if (value == "/" || !value.contains('/')) null else Path(value.substringBeforeLast('/').ifEmpty { "/" })

    fun resolve(child: String): Path = Path(if (value.endsWith("/")) value + child else "$value/$child")

    override fun equals(other: Any?): Boolean = other is Path && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
