// Stand-in for Compose foundation's Android overscroll effect (its four edge effects).
package androidx.compose.foundation;

import android.content.Context;
import android.widget.EdgeEffect;

public final class AndroidEdgeEffectOverscrollEffect {
    public EdgeEffect leftEffect;
    public EdgeEffect topEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect bottomEffect;

    public AndroidEdgeEffectOverscrollEffect(Context context) {
        leftEffect = new EdgeEffect(context);
        topEffect = new EdgeEffect(context);
        rightEffect = new EdgeEffect(context);
        bottomEffect = new EdgeEffect(context);
    }
}
