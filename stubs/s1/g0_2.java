// Stand-in for the Compose UI measure scope: density and layout direction.
package s1;

public class g0_2 implements m2.b_2 {
    public final float density;
    public final m2.j_2 layoutDirection;

    public g0_2(float density, m2.j_2 layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public int H(float dp) {
        // Negative infinity rounds to Integer.MIN_VALUE here, while Compose's roundToPx returns
        // Constraints.Infinity for any infinite value.
        return Math.round(dp * density);
    }
}
