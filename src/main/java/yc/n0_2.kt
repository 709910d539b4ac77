package yc

/** A job element of a coroutine context. */
interface n0_2 : fc.f_2
