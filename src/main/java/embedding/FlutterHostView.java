/*
 * A FrameLayout that only stores the engine handed to attachToFlutterEngine; a later call replaces
 * it and changes nothing else.
 */
package embedding;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The view that shows a Flutter engine's output.
 */
public class FlutterHostView extends FrameLayout {
    private FlutterEngine flutterEngine;

    public FlutterHostView(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        flutterEngine = engine;
    }
}
