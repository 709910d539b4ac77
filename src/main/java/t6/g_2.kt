package t6

/** Owner of a saved-state registry. */
interface g_2
