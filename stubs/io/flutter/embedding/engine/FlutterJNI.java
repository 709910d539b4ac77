// Stand-in for the Flutter engine's FlutterJNI (Unicode property queries only).
package io.flutter.embedding.engine;

/**
 * Answers both queries from fixed code-point ranges, unlike Flutter's FlutterJNI, which asks the
 * engine's native Unicode data.
 */
public class FlutterJNI {
    public boolean isCodePointEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x203C || codePoint == 0x2049
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF);
    }

    public boolean isCodePointVariantSelector(int codePoint) {
        return (codePoint >= 0xFE00 && codePoint <= 0xFE0F) || (codePoint >= 0xE0100 && codePoint <= 0xE01EF);
    }
}
