package wireframe;

import java.util.List;

/**
 * Returns an untyped List, so callers must cast its elements.
 */
public interface ScreenMaskProvider {
    List onScreenMasksRequested();
}
