/*
 * Helpers that read a field by reflection through PerfCounters.readField, and make sure a file and
 * its parent folders exist before use.
 */
package utils;

import java.io.File;
import java.io.IOException;

/**
 * Reflection and file helpers.
 */
public final class SdkUtils {
    private SdkUtils() {}

    /**
     * The value of the named field, declared on the object's class or a superclass, or null when
     * there is no such field.
     */
    public static Object getFieldValue(Object target, String name) {
        return util.PerfCounters.readField(target, name);
    }

    /** Creates the file's parent folders and the file itself when missing. */
    public static void prepareFile(File file) throws IOException {
        File parent = file.getParentFile();
        // isDirectory is checked first because mkdirs returns false when the folder already
        // exists. A parent that exists as a plain file fails here.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create folder " + parent);
        }
        // createNewFile returning false is reported as an error just like an IOException would be.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Cannot create file " + file);
        }
    }
}
