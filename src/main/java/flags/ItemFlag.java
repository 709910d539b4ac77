package flags;

/**
 * Marks on a DrawableItem.
 */
public enum ItemFlag {
    /** The item is one of a group whose rects are reported as their union. */
    MERGED
}
