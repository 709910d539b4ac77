package yc

/** A dispatcher element of a coroutine context. */
abstract class u_2 : fc.f_2
