/*
 * Bundles many small deferred computations into one zero-argument function object. The kind number
 * picks which body runs, with the single captured value as its receiver. Each kind expects a
 * captured value of one type, and a mismatched pair fails with a ClassCastException at that
 * branch's cast. The bodies fetch system services, build log messages, load stored preferences and
 * version numbers. The fallback kind walks a class loader's resources and builds file system
 * roots, reading each JAR's zip central directory itself.
 */
package classpath

import android.app.job.JobScheduler
import android.media.MediaCodecInfo
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.z0_2
import androidx.lifecycle.c1_2
import files.FileSystems
import files.Path
import files.ZipFileSystem
import filters.EntryFilter
import geometry.Size
import app.jobs.JobManagerImpl
import logging.Logger
import org.json.JSONException
import app.overlay.FragmentVisibilityTracker
import app.overlay.LifecycleMonitor
import paths.PathUtils
import prefs.PreferencesStore
import resources.ResourceFileSystem
import resources.ZipEntry
import streams.ObservedListUtil
import style.BrushSpan
import util.CollectionUtils
import util.MethodResult
import versioning.Version
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.Enumeration
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * captured is the receiver for every branch; kind selects the branch, and any value other than 0
 * to 12 takes the class loader scan.
 */
class DeferredAction(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = with(captured) {
        when (kind) {
            0 -> (this as ImeManager).view.context.getSystemService("input_method") as InputMethodManager
            1 -> BaseInputConnection((this as TextInputService).view, false)
            2 -> {
                // A shader is made only when the packed size is neither the sentinel nor empty;
                // otherwise the result is null.
                val span = this as BrushSpan
                // 9205357640488583168L packs two NaN floats
                if (span.sizeState.value.packedValue != 9205357640488583168L &&
                    !Size.isEmpty(span.sizeState.value.packedValue)
                ) {
                    span.brush.createShader(span.sizeState.value.packedValue)
                } else {
                    null
                }
            }
            3 -> CollectionUtils.createFor(this as c1_2)
            4 -> {
                val appVersion = this as Version
                // The first shiftLeft runs after only the major part is set, so major ends up
                // shifted 64 bits, minor 32, and patch sits in the low 32; for 1.2.3 the result is
                // 2^64 + 2·2^32 + 3.
                BigInteger.valueOf(appVersion.major.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(appVersion.minor.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(appVersion.patch.toLong()))
            }
            5 -> {
                (this as MethodResult).success(null)
                // Unit is returned only after the result has been told it succeeded with a null
                // value.
                Unit
            }
            6 -> {
                // The captured ref must already hold a MediaCodecInfo, or the cast in the message
                // fails.
                val ref = this as Ref.ObjectRef<*>
                "Find avc encoder returning: encoderName = " + (ref.element as MediaCodecInfo).name + ", " + "encoderToString = " + ref.element
            }
            7 -> (this as JobManagerImpl).context.getSystemService("jobscheduler") as JobScheduler
            8 -> "readBytes(): file = " + (this as File).name
            9 -> with(this as PreferencesStore) {
                // A null read and an empty file both skip parsing but still reach the completion
                // at the end.
                val bytes = this.fileStore.readBytes(this.fileStore.file)
                val message: String? = if (bytes != null) {
                    String(bytes, Charsets.UTF_8)
                } else {
                    null
                }
                if (message != null) {
                    if (message.length != 0) {
                        // Locking on the map keeps other users of values from seeing a half-filled
                        // map while parsing fills it.
                        synchronized(this.values) {
                            try {
                                CollectionUtils.deserializeAndFillMap(message, this.values)
                            } catch (e: JSONException) {
                                // On malformed JSON the store is reset, and the warning text is
                                // handed over as a kind 10 action on the exception rather than as
                                // a built string.
                                this.reset()
                                val pendingLogs = Logger.pendingLogs
                                Logger.logWarning(8L, "Preferences", DeferredAction(e, 10))
                            }
                        }
                    }
                }
                // Completed whether the file was missing, empty, parsed or reset, so waiters are
                // released after any of these outcomes that do not throw.
                this.loadSignal.complete()
                Unit
            }
            10 -> "deserializeAndFillMap(): Failed to deserialize a String due to " + (this as JSONException).message + "!"
            11 -> FragmentVisibilityTracker(this as LifecycleMonitor)
            12 -> this
            else -> with(this as ClassLoader) {
                // Directories on the class path
                val resources: Enumeration<URL> = getResources("")
                // Only file: URLs become roots, as system file system paths; other protocols are
                // dropped.
                val asIterable = Collections.list(resources)
                val d = ArrayList<Pair<Any, Path>>()
                for (url in asIterable) {
                    var root: Pair<Any, Path>? = null
                    if (url.protocol != "file") {
                        root = null
                    } else {
                        root = Pair(
                            FileSystems.SYSTEM,
                            PathUtils.toPath(File(url.toURI()))
                        )
                    }
                    if (root != null) {
                        d.add(root)
                    }
                }

                // Scan for JARs through their MANIFEST.MF entries
                val r = Collections.list(getResources("META-INF/MANIFEST.MF"))
                val jarSearch = ArrayList<Pair<Any, Path>>()

                // Each manifest URL stands for one archive on the class path; only jar:file: URLs
                // are opened.
                for (url in r) {
                    val mf: String = url.toString()

                    var root: Pair<Any, Path>? = null
                    if (mf.startsWith("jar:file:")) {
                        // lastIndexOf takes the final "!", so for
                        // jar:file:/a/b.jar!/META-INF/MANIFEST.MF the substring gives
                        // file:/a/b.jar.
                        val excl = mf.lastIndexOf("!")
                        if (excl != -1) {
                            // keeps the "file:" scheme for the URI
                            val jarPath = mf.substring(4, excl)
                            val jarFile = PathUtils.toPath(File(URI.create(jarPath)))
                            val fileSystem = FileSystems.SYSTEM
                            val filter = EntryFilter.DEFAULT
                            val zipFileSystem = fileSystem.openReadOnly(jarFile).use { handle ->
                                var scanOffset = handle.size() - 22
                                // The end record is at least 22 bytes, so a shorter file cannot be
                                // a zip.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The backward search covers at most 65536 bytes of trailing
                                // comment; for a 100 byte file it starts at 78 and stops at 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var record: z0_2
                                // Search backwards for the end of central directory record
                                while (true) {
                                    val source = ObservedListUtil.buffer(handle.source(scanOffset))
                                    try {
                                        // The masks read each two-byte field as unsigned, so
                                        // 0xFFFF gives 65535, not -1.
                                        if (source.readIntLe() == 101010256) {
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // Only single-disk archives are accepted, where this
                                            // disk's entry count equals the total.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the central directory size, which is not kept.
                                            source.skip(4L)
                                            // Masked so offsets above 2^31 stay positive.
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            val commentByteCount = source.readShortLe().toInt() and 0xffff
                                            record = z0_2(entryCount, centralDirectoryOffset, commentByteCount)
                                            // Reading the comment consumes the rest of the record
                                            // before the loop exits with scanOffset at the record
                                            // start.
                                            source.readUtf8(record.a.toLong())
                                            break
                                        }
                                    } finally {
                                        // Each probe opens a fresh source at the current offset,
                                        // so each one is closed here before the next offset is
                                        // tried.
                                        source.close()
                                    }
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // Zip64 locator sits right before the end of central directory record
                                val locatorOffset = scanOffset - 20
                                // The locator is 20 bytes, so it can exist only if there is room
                                // before the end record.
                                if (locatorOffset > 0L) {
                                    ObservedListUtil.buffer(handle.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithCentralDir = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The total disk count must be 1 and the directory
                                            // must start on disk 0.
                                            if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            ObservedListUtil.buffer(handle.source(zip64RecordOffset)).use { zip64Record ->
                                                val signature = zip64Record.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ObservedListUtil.toHexString(101075792) +
                                                            " but was " + ObservedListUtil.toHexString(signature)
                                                    )
                                                }
                                                // Skips the record size and the two version fields.
                                                zip64Record.skip(12L)
                                                val diskNumber = zip64Record.readIntLe()
                                                val diskWithCentralDirStart = zip64Record.readIntLe()
                                                val entryCount = zip64Record.readLongLe()
                                                if (entryCount != zip64Record.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the central directory size again.
                                                zip64Record.skip(8L)
                                                val centralDirectoryOffset = zip64Record.readLongLe()
                                                // When a zip64 record is present, its entry count
                                                // and central directory offset replace the 16 and 32
                                                // bit ones; the third field is carried over from the
                                                // earlier record.
                                                record = z0_2(entryCount, centralDirectoryOffset, record.a)
                                            }
                                        }
                                    }
                                }

                                val entries = ArrayList<ZipEntry>()
                                // Reads exactly the entry count of central directory headers,
                                // starting at the directory offset.
                                ObservedListUtil.buffer(handle.source(record.c)).use { source ->
                                    for (index in 0L until record.b) {
                                        val entry = ObservedListUtil.readEntry(source)
                                        // A local header at or past the directory start would
                                        // overlap it, so the whole archive is rejected.
                                        if (entry.offset >= record.c) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries failing the default filter are left out of the
                                        // index but still read, to keep the stream in step.
                                        if (filter.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                // The handle opened by use is closed once this file system has
                                // been built.
                                ZipFileSystem(jarFile, fileSystem, ObservedListUtil.buildIndex(entries))
                            }
                            // Each archive is mounted at the resource root.
                            root = Pair(zipFileSystem, ResourceFileSystem.ROOT)
                        }
                    }

                    if (root != null) {
                        jarSearch.add(root)
                    }
                }

                // JAR roots come first, then directory roots, each in the order the class loader
                // reported them.
                jarSearch + d
            }
        }
    }
}
