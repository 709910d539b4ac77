/*
 * Transforms each point by the column-major matrix, divides by w unless the transform is affine,
 * and stretches the bounds array in place.
 */
package geometry;

import io.flutter.plugin.editing.j_2;

/**
 * Widens [minX, maxX, minY, maxY] by points transformed with a column-major 4x4 matrix.
 */
public final class BoundsAccumulator {
    public final j_2 plugin;
    public final boolean isAffine;
    public final double[] matrix;
    public final double[] bounds;

    public BoundsAccumulator(j_2 plugin, boolean isAffine, double[] matrix, double[] bounds) {
        this.plugin = plugin;
        this.isAffine = isAffine;
        this.matrix = matrix;
        this.bounds = bounds;
    }

    public void include(double x, double y) {
        double[] m = matrix;
        // Example: with a translation of 10 and 20 in m[12] and m[13] and an identity rest, the
        // point (1, 2) becomes (11, 22).
        double w = isAffine ? 1.0 : 1.0 / (m[3] * x + m[7] * y + m[15]);
        double tx = (m[0] * x + m[4] * y + m[12]) * w;
        double ty = (m[1] * x + m[5] * y + m[13]) * w;
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
