/*
 * Lists a class loader's class-path roots lazily, computing them once on the first access to
 * roots. Each pair holds a file system and the path in it where resources start.
 */
package resources

import classpath.DeferredAction
import files.Path

/** The resources of a class loader, found under [ROOT] of each of its class-path roots. */
class ResourceFileSystem(val classLoader: ClassLoader) {
    /**
     * The default lazy is synchronized, so concurrent first reads share a single computed result.
     */
    private val rootsLazy = lazy(DeferredAction(classLoader, 13))

    /** Each class-path root: a file system and the path in it where resources start; jars first. */
    @Suppress("UNCHECKED_CAST")
    val roots: List<Pair<Any, Path>>
        get() = rootsLazy.value as List<Pair<Any, Path>>

    companion object {
        @JvmField
        val ROOT = Path("/")
    }
}
