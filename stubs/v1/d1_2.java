// Stand-in for a Compose UI flag holder read when the configuration changes.
package v1;

public final class d1_2 {
    public static boolean a;

    private d1_2() {
    }
}
