/*
 * Parses zip central-directory headers from a little-endian stream and builds a path index over
 * the entries. readEntry reads one header from a BufferedSource, widens Zip64 fields, and turns
 * the header into a ZipEntry under the root path. buildIndex then sorts the entries, inserts
 * directory entries for missing parents, and links each path into its parent's children.
 * BufferedSource turns DataInputStream's big-endian reads into little-endian ones.
 */
package streams

import files.Path
import resources.ResourceFileSystem
import resources.ZipEntry
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

/** Little-endian reads of zip structures. */
object ObservedListUtil {
    @JvmStatic
    fun buffer(source: InputStream): BufferedSource = BufferedSource(source)

    @JvmStatic
    fun toHexString(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central-directory file header; Zip64 extra fields replace the 32-bit sizes and offset. */
    @JvmStatic
    fun readEntry(source: BufferedSource): ZipEntry {
        // The stream must be positioned at the start of a header; any other signature aborts with
        // an IOException that names both values.
        val signature = source.readIntLe()
        if (signature != 33639248) {
            throw IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature))
        }
        // Version made by and version needed.
        source.skip(4L)
        // Masked to unsigned so that a set high bit cannot make the value negative.
        val bitFlag = source.readShortLe().toInt() and 0xffff
        // In the zip format, bit 0 marks an encrypted entry, and such entries are rejected.
        if (bitFlag and 1 != 0) {
            throw IOException("unsupported zip: general purpose bit flag=" + toHexString(bitFlag))
        }
        val compressionMethod = source.readShortLe().toInt() and 0xffff
        // Modification time and date.
        source.skip(4L)
        // Each 32-bit field is widened and masked so values of 2^31 and above stay positive; for
        // example, the bytes ff ff ff ff give 4294967295.
        val crc = source.readIntLe().toLong() and 0xffffffffL
        var compressedSize = source.readIntLe().toLong() and 0xffffffffL
        var size = source.readIntLe().toLong() and 0xffffffffL
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        // Disk number, internal and external attributes.
        source.skip(8L)
        var offset = source.readIntLe().toLong() and 0xffffffffL
        // The name follows the 46 fixed bytes read so far, and its length comes from nameSize.
        val name = source.readUtf8(nameSize.toLong())
        var remaining = extraSize.toLong()
        // Walks the extra fields while a 4-byte field header still fits; each field is an id, then
        // a data size, then the data.
        while (remaining >= 4L) {
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = source.readShortLe().toInt() and 0xffff
            var left = dataSize.toLong()
            // Id 1 is the Zip64 field. It holds 64-bit size, compressed size and offset in that
            // order, each present only when the 32-bit value was all ones.
            if (headerId == 1) {
                if (size == 0xffffffffL && left >= 8L) { size = source.readLongLe(); left -= 8L }
                if (compressedSize == 0xffffffffL && left >= 8L) { compressedSize = source.readLongLe(); left -= 8L }
                if (offset == 0xffffffffL && left >= 8L) { offset = source.readLongLe(); left -= 8L }
            }
            // Skips whatever data the field did not use, so the next read starts at the next field
            // header.
            source.skip(left)
            // For example, extraSize 28 with one Zip64 field of data size 24 leaves remaining at
            // 0.
            remaining -= 4L + dataSize
        }
        // Skips a trailing fragment shorter than 4 bytes; if a field's dataSize ran past
        // extraSize, remaining is negative and nothing is skipped.
        source.skip(remaining)
        val comment = source.readUtf8(commentSize.toLong())
        // A trailing slash marks a directory and is trimmed from the name before it is resolved
        // against ROOT.
        return ZipEntry(
            ResourceFileSystem.ROOT.resolve(name.trimEnd('/')),
            name.endsWith("/"),
            comment,
            crc,
            compressedSize,
            size,
            compressionMethod,
            offset,
        )
    }

    /** Maps each entry's path to it, adding the root and every missing parent directory. */
    @JvmStatic
    fun buildIndex(entries: List<ZipEntry>): Map<Path, ZipEntry> {
        val root = ResourceFileSystem.ROOT
        val index = LinkedHashMap<Path, ZipEntry>()
        // The root is entered first, so a parent walk that reaches it links to it instead of
        // creating it.
        index[root] = ZipEntry(root, true)
        // Each path sorts before any path it is a prefix of, so a real directory entry is indexed
        // before its children and is not replaced by a made-up one. The sort is stable, so
        // duplicates keep their input order.
        for (entry in entries.sortedBy { it.canonicalPath.value }) {
            // The first entry for a path wins.
            if (index.containsKey(entry.canonicalPath)) continue
            index[entry.canonicalPath] = entry
            var child = entry.canonicalPath
            // Climbs toward the root, creating a directory entry for each missing ancestor. For
            // example, a lone /a/b/c creates /a/b and /a, giving the chain / to /a to /a/b to
            // /a/b/c.
            while (true) {
                val parent = child.parent ?: break
                val parentEntry = index[parent]
                // An existing parent ends the walk, because its own ancestors were linked when it
                // was added.
                if (parentEntry != null) {
                    parentEntry.children.add(child)
                    break
                }
                val directory = ZipEntry(parent, true)
                index[parent] = directory
                directory.children.add(child)
                child = parent
            }
        }
        // LinkedHashMap keeps insertion order: the root first, then the entries and the created
        // parents in the order they were added.
        return index
    }
}

/** Buffered little-endian reads from a stream. */
class BufferedSource(source: InputStream) : Closeable {
    /**
     * DataInputStream reads big-endian, so each read below reverses the bytes to give
     * little-endian.
     */
    private val input = DataInputStream(BufferedInputStream(source))

    fun readIntLe(): Int = Integer.reverseBytes(input.readInt())

    fun readShortLe(): Short = java.lang.Short.reverseBytes(input.readShort())

    fun readLongLe(): Long = java.lang.Long.reverseBytes(input.readLong())

    /**
     * Reads one byte at a time, so it throws EOFException instead of stopping short at the end of
     * input; a zero or negative count skips nothing.
     */
    fun skip(byteCount: Long) {
        var left = byteCount
        while (left > 0L) {
            input.readByte()
            left--
        }
    }

    /**
     * readFully throws EOFException if fewer bytes remain; byteCount is cut to an Int before the
     * array is allocated.
     */
    fun readUtf8(byteCount: Long): String {
        val bytes = ByteArray(byteCount.toInt())
        input.readFully(bytes)
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Closing this also closes the stream passed to the constructor.
     */
    override fun close() = input.close()
}
