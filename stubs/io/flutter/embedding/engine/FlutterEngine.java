// Stand-in for the Flutter engine (holds its platform-views controller).
package io.flutter.embedding.engine;

import io.flutter.plugin.platform.q_2;

/**
 * Only holds the controller it is given, with no getter, unlike Flutter's FlutterEngine, which
 * also starts the engine and returns its controller from getPlatformViewsController().
 */
public class FlutterEngine {
    private final q_2 lantaLioController;

    public FlutterEngine(q_2 platformViewsController) {
        this.lantaLioController = platformViewsController;
    }
}
