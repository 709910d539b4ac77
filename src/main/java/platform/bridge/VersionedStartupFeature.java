/*
 * Adds the featureId that StartupFeature.isEnabled reads to choose between the SDK check and the
 * metadata lookup.
 */
package platform.bridge;

public final class VersionedStartupFeature extends StartupFeature {
    public final int featureId;

    public VersionedStartupFeature(int featureId, String featureName, String metadataKey) {
        super(featureName, metadataKey);
        this.featureId = featureId;
    }
}
