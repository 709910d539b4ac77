// Stand-in for a support-library class; role 18 builds one scheduling config value.
package android.support.v4.media.session;

import java.util.Set;

public class k_2 {
    public final int a;
    /** Delta in milliseconds. */
    public Long b;
    /** Maximum allowed delay in milliseconds. */
    public Long c;
    /** Scheduling flags. */
    public Set d;

    public k_2(int role) {
        this.a = role;
    }

    /** One priority's scheduling values. */
    public static final class Value {
        public final long delta;
        public final long maxAllowedDelay;
        public final Set flags;

        Value(long delta, long maxAllowedDelay, Set flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }

        @Override
        public String toString() {
            return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags=" + flags + "}";
        }
    }

    /** Builds the value; every property must be set. */
    public Object l() {
        String missing = "";
        if (b == null) missing += " delta";
        if (c == null) missing += " maxAllowedDelay";
        if (d == null) missing += " flags";
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new Value(b, c, d);
    }
}
