/*
 * Immutable pairing of an untyped kind with an integer id.
 */
package pairs;

/**
 * A kind with the id it applies to.
 */
public final class TaggedValue {
    public final Object kind;
    public final int id;

    public TaggedValue(Object kind, int id) {
        this.kind = kind;
        this.id = id;
    }
}
