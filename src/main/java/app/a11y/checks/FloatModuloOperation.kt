package app.a11y.checks

// Modulo whose result always has the sign of the divisor.
object FloatModuloOperation : Function2<Float, Float, Float> {
    override fun invoke(dividend: Float, divisor: Float): Float {
        // Example: dividend = -1, divisor = 3 gives -1 here and (-1 + 3) % 3 = 2 below; a zero divisor gives
        // NaN.
        val remainder = dividend % divisor
        return (remainder + divisor) % divisor
    }
}
