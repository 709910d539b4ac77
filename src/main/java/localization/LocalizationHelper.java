/*
 * Keeps an app Context and offers a static parser that turns locale tags into a Locale.
 */
package localization;

import android.content.Context;

import java.util.Locale;

/**
 * Holds the app context for string lookups by locale.
 */
public final class LocalizationHelper {
    public final Context context;

    public LocalizationHelper(Context context) {
        this.context = context;
    }

    /**
     * Parses a tag such as "en", "en-US", "en_US" or "zh-Hans-CN": a language, then an optional
     * four-letter script, then an optional region.
     */
    public static Locale localeFromString(String value) {
        // Underscores become hyphens first, so zh_Hans_CN gives zh, Hans and CN: Hans has four
        // letters and becomes the script, and CN becomes the region. Parts after the region are
        // ignored, and malformed parts make Locale.Builder throw IllformedLocaleException.
        String[] parts = value.replace('_', '-').split("-");
        Locale.Builder builder = new Locale.Builder().setLanguage(parts[0]);
        int index = 1;
        if (index < parts.length && parts[index].length() == 4) {
            builder.setScript(parts[index]);
            index++;
        }
        if (index < parts.length) {
            builder.setRegion(parts[index]);
        }
        return builder.build();
    }
}
