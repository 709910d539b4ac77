/*
 * Keeps the player state object it was given, in a final field.
 */
package player;

/** Player callback owning the player state. */
public final class FeatureFlags {
    public final ImmutableListBuilder builder;

    public FeatureFlags(ImmutableListBuilder builder) {
        this.builder = builder;
    }
}
