package wireframe;

import model.Wireframe;

import screenshot.Screenshot;

import screenshotstyle.ScreenshotStyle;

import wireframestyle.WireframeStyle;

/**
 * WireframeManager.setMode calls these synchronously on its own thread.
 */
public interface WireframeListener {
    void onNewScreenshot(Screenshot screenshot, ScreenshotStyle screenshotStyle);

    void onNewWireframe(Wireframe wireframe, WireframeStyle style);
}
