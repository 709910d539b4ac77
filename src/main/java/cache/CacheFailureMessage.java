/*
 * Builds a cache failure log line only when invoked, as a Kotlin Function0. Any code other than 1
 * gives the write text, and the exception is appended through its toString.
 */
package cache;

import kotlin.jvm.functions.Function0;

/**
 * The log text of a failed cache access: 1 for a read, 2 for a write.
 */
public final class CacheFailureMessage implements Function0<String> {
    private final int code;
    private final Exception error;

    public CacheFailureMessage(int code, Exception error) {
        this.code = code;
        this.error = error;
    }

    @Override
    public String invoke() {
        return (code == 1 ? "Failed to read cache file: " : "Failed to write cache file: ") + error;
    }
}
