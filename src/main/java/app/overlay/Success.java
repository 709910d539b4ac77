/*
 * Wraps one value with value-based equality: two instances are equal when their values are equal
 * or both null, and the hash code follows the value, with 0 for null.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;


public final class Success {

    public final Object value;

    public Success(String value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success other = (Success) obj;

        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        return "Success(value=" + this.value + ")";
    }
}
