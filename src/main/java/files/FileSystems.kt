/*
 * Opens local files read-only through RandomAccessFile and hands out input streams that start at
 * any offset. Every stream from one handle shares the file and its lock.
 */
package files

import java.io.Closeable
import java.io.InputStream
import java.io.RandomAccessFile

object FileSystems {
    /** The local disk. */
    @JvmField
    val SYSTEM = LocalFileSystem()
}

/** Files on the local disk. */
class LocalFileSystem {
    fun openReadOnly(path: Path): FileHandle = FileHandle(RandomAccessFile(path.value, "r"))
}

/** A file opened for reading at any offset. */
class FileHandle(private val file: RandomAccessFile) : Closeable {
    fun size(): Long = file.length()

    /** The file's bytes from offset on; each source keeps its own position, and closing it leaves the file open. */
    fun source(offset: Long): InputStream = object : InputStream() {
        private var position = offset

        override fun read(): Int {
            val one = ByteArray(1)
            // Masking with 0xff makes byte 0xFF read as 255, since -1 would mean the end of the
            // stream.
            return if (read(one, 0, 1) == -1) -1 else one[0].toInt() and 0xff
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            // seek and read run under one lock, since the streams share the file pointer and
            // another stream could move it in between.
            val count = synchronized(file) {
                file.seek(position)
                file.read(b, off, len)
            }
            // At the end of the file read returns -1, which leaves the position unchanged.
            if (count > 0) position += count
            return count
        }
    }

    override fun close() = file.close()
}
