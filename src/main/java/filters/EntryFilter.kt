/*
 * Compares the entry's path name without regard to case, so ".CLASS" files are dropped too.
 */
package filters

import resources.ZipEntry

object EntryFilter {
    /** Keeps every entry but class files: the roots serve resources. */
    @JvmField
    val DEFAULT: (ZipEntry) -> Boolean = { entry -> !entry.canonicalPath.name.endsWith(".class", ignoreCase = true) }
}
