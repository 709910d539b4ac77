/*
 * Turns a File into a Path built from the file's path string as given.
 */
package paths

import files.Path
import java.io.File

object PathUtils {
    @JvmStatic
    fun toPath(file: File): Path = Path(file.path)
}
