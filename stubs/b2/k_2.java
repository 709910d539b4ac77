// Stand-in for the Compose UI link annotation: its styles.
package b2;

public class k_2 {
    private final app.converter.g0_2 styles;

    public k_2(app.converter.g0_2 styles) {
        this.styles = styles;
    }

    public app.converter.g0_2 b() {
        return styles;
    }
}
