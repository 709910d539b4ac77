/*
 * Filters log calls by priority and category mask, builds the message only for calls that pass,
 * and sends it either to registered listeners or to Android Log. Each public helper fixes a
 * priority (Android Log levels 2 to 5) and a mask, then routes through logInternal. enabledMask
 * and listeners are shared static state read on every call. The LogConfig holding the tag text is
 * created only on first Android output. Messages of 4000 characters or more are cut into several
 * Log lines.
 */
package logging;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import enums.EnumOrdinals;

import format.TextFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class Logger {

    public static final ArrayList pendingLogs = new ArrayList<>();
    /**
     * A call passes only if every bit of its mask is set here. 63 enables bits 0 to 5, so mask 1
     * passes and mask 64 is dropped.
     */
    public static long enabledMask = 63L;
    /**
     * Entries are held weakly, so being listed here does not keep a listener alive.
     */
    public static final ArrayList<WeakReference> listeners = new ArrayList<>();
    /**
     * Calls below this priority are dropped; at 2, verbose and every higher level pass this test.
     */
    public static final int minPriority;
    public static final Lazy config;

    static {
        minPriority = 2;
        // Built through Tracing.INSTANCE on the first getValue, which logInternal calls only when
        // a message goes to Android Log.
        config = LazyKt.lazy(Tracing.INSTANCE);
    }

    public static void logDebug(long mask, String tag, Function0 message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logInternal(mask, false, 3, tag, message, null);
    }

    public static void logInfo(String tag, Function0<String> message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logInternal(1L, false, 4, tag, message, null);
    }

    public static void logInternal(long mask, boolean useAlternate, int priority, String tag, Function0<String> message, Function0<String> alternateMessage) {
        int mode;
        // Mode 3 drops the call: priority too low or category disabled
        if (priority < minPriority || (mask & enabledMask) != mask) {
            mode = 3;
        } else {
            mode = useAlternate ? 2 : 1;
        }
        // The mode becomes a branch code through EnumOrdinals and IntMapping. Code 1 builds
        // message, code 2 builds alternateMessage if there is one, code 3 builds nothing, and any
        // other code throws.
        int branch = IntMapping.switchMapping[EnumOrdinals.ordinal(mode)];
        // text stays null for a dropped call or a missing alternate, so nothing is logged and no
        // supplier has run.
        String text = null;
        if (branch == 1) {
            text = message.invoke();
        } else if (branch != 2) {
            if (branch != 3) {
                throw new NoWhenBranchMatchedException();
            }
        } else if (alternateMessage != null) {
            text = alternateMessage.invoke();
        }
        if (text != null) {
            ArrayList<WeakReference> arrayList = listeners;
            boolean hasListener;
            // hasListener is true only if some weak reference still holds its listener. An empty
            // list, or one whose referents are all cleared, falls back to Android Log.
            if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
                hasListener = false;
            } else {
                Iterator<WeakReference> it = arrayList.iterator();
                do {
                    if (!it.hasNext()) {
                        hasListener = false;
                        break;
                    } else {
                        hasListener = it.next().get() != null;
                    }
                } while (!hasListener);
            }
            if (hasListener) {
                // Once any listener is live, the message goes to the listeners and not to Android
                // Log.
                for (WeakReference weakReference : arrayList) {
                    TextFormat.dispatch(weakReference.get(), priority, tag, text);
                }
            } else {
                LogConfig logConfig = (LogConfig) config.getValue();
                String logTag;
                // A null tag uses defaultTag unchanged; a given tag is prefixed, so "Net" becomes
                // "SR_Net".
                if (tag == null) {
                    logTag = logConfig.defaultTag;
                } else {
                    logTag = logConfig.tagPrefix + tag;
                }
                if (text.length() < 4000) {
                    // Priority 7 goes through Log.e, and every other priority goes to Log.println.
                    if (priority == 7) {
                        Log.e(logTag, text);
                    } else {
                        Log.println(priority, logTag, text);
                    }
                } else {
                    // Long messages are split at line breaks into pieces of at most 4000 chars
                    int length = text.length();
                    int start = 0;
                    while (start < length) {
                        // A line ends at the next newline, or at the end of the text if no newline
                        // remains.
                        int lineEnd = StringsKt.indexOf(text, '\n', start, false);
                        if (lineEnd == -1) {
                            lineEnd = length;
                        }
                        // A 9000-character text with no newline prints [0,4000), [4000,8000) and
                        // [8000,9000). start then becomes 9001, and the outer loop ends.
                        while (true) {
                            int end = Math.min(lineEnd, start + 4000);
                            String part = text.substring(start, end);
                            Intrinsics.checkNotNullExpressionValue(part, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            if (priority == 7) {
                                Log.e(logTag, part);
                            } else {
                                Log.println(priority, logTag, part);
                            }
                            // Stepping to end+1 skips the newline itself. A piece cut at the 4000
                            // limit instead resumes at end, so no character is lost.
                            if (end >= lineEnd) {
                                start = end + 1;
                                break;
                            }
                            start = end;
                        }
                    }
                }
            }
        }
    }

    public static void logVerbose(String tag, Function0<String> message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logInternal(1L, false, 2, tag, message, null);
    }

    public static void logWarning(long mask, String tag, Function0 message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logInternal(mask, false, 5, tag, message, null);
    }

    public static void logDebugAlways(long mask, String tag, Function0<String> message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Takes the alternate branch with the same supplier, so the output matches logDebug; the
        // mask and priority checks still apply.
        logInternal(mask, true, 3, tag, message, message);
    }

    public static void logVerboseAlways(long mask, String tag, Function0<String> message) {
        logInternal(mask, true, 2, tag, message, message);
    }
}
