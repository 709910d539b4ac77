/*
 * Abstract root of state records; each record fixes its kind integer at construction.
 */
package holders;

/** Base of state records; kind tells the record's value type. */
public abstract class BaseStateHolder {
    public final int kind;

    public BaseStateHolder(int kind) {
        this.kind = kind;
    }
}
