package files

import resources.ZipEntry

/** The entries of one zip file, by path, read from that file in fileSystem. */
class ZipFileSystem(val zipPath: Path, val fileSystem: LocalFileSystem, val entries: Map<Path, ZipEntry>)
