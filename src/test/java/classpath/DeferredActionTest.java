/*
 * Calls DeferredAction with various kind numbers on different captured objects, checking each kind
 * only by its observable result. It also builds small jars byte by byte to test
 * ResourceFileSystem.getRoots. The jar helper writes stored entries, a central directory, optional
 * Zip64 end records and the end record. The tests check that the jar root comes before the
 * directory root, that Zip64 sizes and offsets are followed, and that an entry offset pointing
 * into the directory is rejected.
 */
package classpath;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import android.app.Application;
import android.app.job.JobScheduler;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.CRC32;
import kotlin.Pair;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import files.ZipFileSystem;
import geometry.Size;
import resources.ResourceFileSystem;
import versioning.Version;

/** Each DeferredAction kind, and the class-path roots read from jar central directories. */
@RunWith(RobolectricTestRunner.class)
public class DeferredActionTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Wraps construction and invoke so each case reads as a captured object and a kind.
     */
    private static Object run(Object captured, int kind) {
        return new DeferredAction(captured, kind).invoke();
    }

    @Test
    public void kindsGiveServicesTextsAndIdentity() {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        assertNotNull(new ImeManager(view).getInputMethodManager());
        TextInputService input = new TextInputService(view);
        assertTrue(input.getBaseInputConnection() instanceof BaseInputConnection);
        Shader shader = new LinearGradient(0, 0, 1, 1, 0, -1, Shader.TileMode.CLAMP);
        style.BrushSpan span = new style.BrushSpan(size -> shader);
        assertNull(run(span, 2));
        span.getSizeState().setValue(new Size(0f, 5f));
        // Kind 2 returns null both before a size is set and with a zero width.
        assertNull(run(span, 2));
        span.getSizeState().setValue(new Size(10f, 5f));
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        // After a size with nonzero width, updateDrawState puts the shader made by the span's
        // function onto the paint.
        assertSame(shader, paint.getShader());
        androidx.lifecycle.c1_2 owner = new androidx.lifecycle.c1_2() {};
        // Kind 3 returns the same object on repeated calls with the same owner.
        assertSame(run(owner, 3), run(owner, 3));
        List<Object> replies = new ArrayList<>();
        util.MethodResult result = new util.MethodResult() {
            public void success(Object value) {
                replies.add(value);
            }

            public void error(String code, String message, Object details) {}
        };
        assertEquals(kotlin.Unit.INSTANCE, run(result, 5));
        // Kind 5 replies success with null and returns Unit.
        assertEquals(Collections.singletonList(null), replies);
        assertTrue(run(new app.jobs.JobManagerImpl(app), 7) instanceof JobScheduler);
        // Kind 8 puts only the file name into the message, without the directory.
        assertEquals("readBytes(): file = a.json", run(new File("/x/a.json"), 8));
        app.overlay.LifecycleMonitor monitor = new app.overlay.LifecycleMonitor();
        assertTrue(run(monitor, 11) instanceof app.overlay.FragmentVisibilityTracker);
        // Kind 11 yields a FragmentVisibilityTracker, and kind 12 returns the monitor itself.
        assertSame(monitor, run(monitor, 12));
    }

    @Test
    public void versionKeyPacksThirtyTwoBitsEach() {
        // The key puts major at bit 64, minor at bit 32 and patch at bit 0: 2^64 + 2·2^32 + 3 =
        // 18446744073709551616 + 8589934592 + 3 = 18446744082299486211.
        assertEquals(new BigInteger("18446744082299486211"), run(new Version(1, 2, 3), 4));
        // Parts compare as numbers, so minor 10 ranks above minor 9 even though the text 10 sorts
        // before 9.
        assertTrue(new Version(1, 10, 0).compareTo(new Version(1, 9, 99)) > 0);
    }

    /**
     * Arguments come in value and byte-count pairs, and each value is written little-endian;
     * 0x04034b50 with count 4 writes 50 4b 03 04.
     */
    private static void le(ByteArrayOutputStream out, long... pairs) {
        for (int p = 0; p < pairs.length; p += 2) {
            for (int i = 0; i < pairs[p + 1]; i++) {
                // write keeps only the low 8 bits, so each shift by 8·i emits the next byte.
                out.write((int) (pairs[p] >>> (8 * i)));
            }
        }
    }

    /** A stored jar; zip64 adds the Zip64 end records, badOffset points a.txt into the directory. */
    private File jar(boolean zip64, boolean badOffset) throws IOException {
        // Entries are stored uncompressed, so both size fields hold the data length.
        String[] names = {"META-INF/MANIFEST.MF", "a.txt", "A.class"};
        byte[][] data = {"Manifest-Version: 1.0\r\n\r\n".getBytes(UTF_8), "hello".getBytes(UTF_8), {1, 2}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long[] offsets = new long[3];
        long[] crcs = new long[3];
        for (int i = 0; i < 3; i++) {
            CRC32 crc = new CRC32();
            crc.update(data[i]);
            crcs[i] = crc.getValue();
            // Each local header's start is kept for the directory entry written later.
            offsets[i] = out.size();
            // The eight zero bytes after the version cover the ZIP flags, method, time and date,
            // so method 0 stores the data as is.
            le(out, 0x04034b50, 4, 20, 2, 0, 8, crcs[i], 4, data[i].length, 4, data[i].length, 4, names[i].length(), 2, 0, 2);
            out.write(names[i].getBytes(UTF_8));
            out.write(data[i]);
        }
        long directory = out.size();
        for (int i = 0; i < 3; i++) {
            // The twelve zero bytes cover the extra and comment lengths, disk number and
            // attributes; the last four bytes hold the local header offset.
            le(out, 0x02014b50, 4, 20, 2, 20, 2, 0, 8, crcs[i], 4, data[i].length, 4, data[i].length, 4, names[i].length(), 2, 0, 12,
                    badOffset && i == 1 ? directory : offsets[i], 4);
            out.write(names[i].getBytes(UTF_8));
        }
        // The directory size is taken before any end records are appended.
        long size = out.size() - directory;
        if (zip64) {
            // The locator written next points back to this record's position.
            long record = out.size();
            le(out, 0x06064b50, 4, 44, 8, 45, 2, 45, 2, 0, 8, 3, 8, 3, 8, size, 8, directory, 8);
            le(out, 0x07064b50, 4, 0, 4, record, 8, 1, 4);
        }
        // In Zip64 mode the classic end record holds 0xffff counts and 0xffffffff size and offset,
        // so a reader has to take the real values from the Zip64 record.
        long count = zip64 ? 0xffff : 3;
        le(out, 0x06054b50, 4, 0, 4, count, 2, count, 2, zip64 ? 0xffffffffL : size, 4, zip64 ? 0xffffffffL : directory, 4, 0, 2);
        File file = temp.newFile();
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    @SuppressWarnings("unchecked")
    private static List<Pair<Object, files.Path>> roots(URL... urls) {
        // A null parent limits the loader to the given URLs.
        return new ResourceFileSystem(new URLClassLoader(urls, null)).getRoots();
    }

    @Test
    public void rootsListJarsFirstThenDirectoriesReadingZip64Directories() throws Exception {
        File dir = temp.newFolder("classes");
        for (boolean zip64 : new boolean[] {false, true}) {
            List<Pair<Object, files.Path>> roots = roots(dir.toURI().toURL(), jar(zip64, false).toURI().toURL());
            assertEquals(2, roots.size());
            // The jar comes first and is mounted at ROOT, even though its URL was given second.
            assertSame(ResourceFileSystem.ROOT, roots.get(0).getSecond());
            // The listed entries leave out A.class and include the implied directories / and
            // /META-INF.
            assertEquals(List.of("/", "/META-INF", "/META-INF/MANIFEST.MF", "/a.txt"),
                    ((ZipFileSystem) roots.get(0).getFirst()).getEntries().keySet().stream().map(files.Path::getValue).sorted().toList());
            assertSame(files.FileSystems.SYSTEM, roots.get(1).getFirst());
            // The directory root uses the system file system with the folder's own path.
            assertEquals(dir.getPath(), roots.get(1).getSecond().getValue());
        }
    }

    @Test
    public void jarWithEntryOffsetPastDirectoryIsRejected() throws Exception {
        URL url = jar(false, true).toURI().toURL();
        try {
            roots(url);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            // The exact message is asserted, so any rewording breaks this test.
            assertEquals("bad zip: local file header offset >= central directory offset", e.getMessage());
        }
    }
}
