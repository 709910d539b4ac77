// Stand-in for the Compose UI font-family resolver (its platform typeface loader).
package f2;

public class g_2 {
    public final Loader e;

    public g_2(Loader loader) {
        this.e = loader;
    }

    /** Platform typeface loader. */
    public static class Loader {
        public final Typefaces a;

        public Loader(Typefaces typefaces) {
            this.a = typefaces;
        }
    }

    /** Platform typefaces; a is 0 where Typeface.create takes a weight (API 28 on), else 1. */
    public static class Typefaces {
        public final int a;

        public Typefaces(int kind) {
            this.a = kind;
        }
    }
}
