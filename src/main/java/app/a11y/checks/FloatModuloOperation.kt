package app.a11y.checks

// Modulo whose result always has the sign of the divisor.
object FloatModuloOperation : Function2<Float, Float, Float> {
    override fun invoke(f: Float, f2: Float): Float {
        // Example: f = -1, f2 = 3 gives -1 here and (-1 + 3) % 3 = 2 below; a zero divisor gives
        // NaN.
        val f3 = f % f2
        return (f3 + f2) % f2
    }
}
