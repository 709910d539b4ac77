package recording;

import java.util.ArrayList;
import java.util.List;

/**
 * The windows recorded for one frame. hasComposeWindow is set while the last window is the
 * synthetic "JetpackComposeElement" window that collects drawn Compose skeletons.
 */
public final class WireframeRecorder {
    public final List<WindowEntry> windows = new ArrayList<>();
    public boolean hasComposeWindow;
}
