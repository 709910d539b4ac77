package app.overlay;

import android.view.Window;

/**
 * Holds a Window.Callback.
 */
public interface WindowCallbackHost {
	
	/**
	 * Sets the Window.Callback.
	 */
	void setCallback2(Window.Callback cb);
	
	/**
	 * Gets the Window.Callback.
	 * 
	 * @return The Window.Callback.
	 */
	Window.Callback getCallback2();
}
