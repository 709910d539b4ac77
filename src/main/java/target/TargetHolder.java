/*
 * Mutable pair of an int index and a nullable Integer value.
 */
package target;

/**
 * The index and value of the source that reported last.
 */
public final class TargetHolder {
    public int index;
    public Integer value;
}
