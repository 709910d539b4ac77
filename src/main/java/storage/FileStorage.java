/*
 * Reads a file fully into memory, and overwrites a file with the given bytes.
 */
package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads and writes whole files.
 */
public class FileStorage {

    public byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public void write(File file, byte[] bytes) throws IOException {
        // Truncates any existing content, and try-with-resources closes the stream even when the
        // write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
