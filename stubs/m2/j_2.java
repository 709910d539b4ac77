// Stand-in for the Compose UI layout direction.
package m2;

public enum j_2 {
    Ltr,
    Rtl
}
