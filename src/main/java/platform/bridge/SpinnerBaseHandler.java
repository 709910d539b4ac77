/*
 * Returns the framework's process-wide TracingController, a class that exists only from API 28.
 */
package platform.bridge;

import android.webkit.TracingController;

/**
 * Framework calls of API 28.
 */
public final class SpinnerBaseHandler {
    private SpinnerBaseHandler() {
    }

    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }
}
