// Stand-in for the Flutter embedding's TextureRegistry.
package io.flutter.view;

import android.view.Surface;

/**
 * Creates only surface producers, unlike Flutter's TextureRegistry, which can also create surface
 * and image textures.
 */
public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        long id();

        void release();

        int getWidth();

        int getHeight();

        void setSize(int width, int height);

        Surface getSurface();

        void scheduleFrame();
    }
}
