package g2

import app.converter.e_2
import app.converter.h0_2

/** Text field value: the text a, the packed selection b and an optional composition range c. */
class f_2(@JvmField val a: e_2, @JvmField val b: Long, @JvmField val c: h0_2?)
