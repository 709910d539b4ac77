// Stand-in for the Flutter embedding's PlatformViewRenderTarget.
package io.flutter.plugin.platform;

import android.view.Surface;

public interface PlatformViewRenderTarget {
    void resize(int width, int height);

    int getWidth();

    int getHeight();

    long getId();

    void release();

    boolean isReleased();

    Surface getSurface();

    default void scheduleFrame() {
    }
}
