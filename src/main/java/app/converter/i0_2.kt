package app.converter

/** A text style. */
class i0_2
