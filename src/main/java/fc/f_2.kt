package fc

/** An element of a coroutine context. */
interface f_2
