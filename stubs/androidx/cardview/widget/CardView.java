// Stand-in for androidx.cardview.widget.CardView.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable cardBackground = new GradientDrawable();

    public CardView(Context context) {
        super(context);
        // A card always has its own rounded background, white unless set otherwise.
        cardBackground.setColor(0xFFFFFFFF);
        setBackground(cardBackground);
    }

    public void setCardBackgroundColor(int color) {
        cardBackground.setColor(color);
    }

    public void setRadius(float radius) {
        cardBackground.setCornerRadius(radius);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
