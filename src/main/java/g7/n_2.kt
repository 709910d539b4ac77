package g7

/** A value passed on unchanged. */
open class n_2
