// Stand-in for the Flutter embedding's platform view.
package io.flutter.plugin.platform;

import android.view.View;

public interface g_2 {
    View getView();

    default void onFlutterViewAttached(View flutterView) {
    }

    void dispose();
}
