/*
 * Holds the fallback tag and the tag prefix that Logger uses for Android Log output.
 */
package logging;

public final class LogConfig {

    public final String defaultTag;

    public final String tagPrefix;

    public LogConfig() {
        this.defaultTag = "Acme";
        this.tagPrefix = "SR_";
    }
}
