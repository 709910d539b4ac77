/*
 * Version value whose ordering compares a lazily computed BigInteger key rather than the three
 * numbers one by one.
 */
package versioning

import classpath.DeferredAction
import java.math.BigInteger

/** A major.minor.patch version, ordered by its numbers. */
class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    /**
     * Worked out once per instance, on its first compareTo.
     */
    private val sortKey = lazy(DeferredAction(this, 4))

    override fun compareTo(other: Version): Int =
        (sortKey.value as BigInteger).compareTo(other.sortKey.value as BigInteger)

    override fun toString(): String = "$major.$minor.$patch"
}
