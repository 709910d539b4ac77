package resources

import files.Path

/** One entry of a zip central directory; offset is where its local header starts. */
class ZipEntry(
    val canonicalPath: Path,
    val isDirectory: Boolean,
    val comment: String = "",
    val crc: Long = -1L,
    val compressedSize: Long = -1L,
    val size: Long = -1L,
    val compressionMethod: Int = -1,
    val offset: Long = -1L,
) {
    /** Paths of the entries directly inside a directory. */
    val children = mutableListOf<Path>()
}
