package app.a11y.checks;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wireframe.WireframeNode;

@RunWith(RobolectricTestRunner.class)
public class Map2ProbeTest {
    @Test
    public void probe() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        TextView tv = new TextView(a);
        tv.setText("Hello world");
        tv.setBackground(new ColorDrawable(Color.RED));
        root.addView(tv, new FrameLayout.LayoutParams(200, 100));
        a.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        WireframeNode n = new ViewTargeter().snapshot(root);
        System.out.println("PROBE " + n);
        System.out.println("PROBE layout " + tv.getLayout() + " h=" + tv.getLayout().getHeight() + " lw=" + tv.getLayout().getLineRight(0));
    }
}
