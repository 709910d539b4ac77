// Stand-in for com.google.android.material.appbar.AppBarLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    private Drawable statusBarForeground;
    // How far the bar is scrolled up; a scrolling behaviour updates it.
    private int currentOffset;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public Drawable getStatusBarForeground() {
        return statusBarForeground;
    }

    public void setStatusBarForeground(Drawable drawable) {
        statusBarForeground = drawable;
        // Drawing here needs only a drawable; Material also requires a top window inset.
        setWillNotDraw(drawable == null);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The status bar foreground is drawn over the children, moved with the scroll.
        if (statusBarForeground != null) {
            int saved = canvas.save();
            canvas.translate(0f, -currentOffset);
            statusBarForeground.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
