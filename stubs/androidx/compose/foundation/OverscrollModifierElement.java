// Stand-in for Compose foundation's overscroll modifier element (holds the overscroll effect).
package androidx.compose.foundation;

public final class OverscrollModifierElement extends y0.l_2 {
    public final Object overscrollEffect;

    public OverscrollModifierElement(Object overscrollEffect) {
        this.overscrollEffect = overscrollEffect;
    }
}
