/*
 * A view that accepts a PointerIcon to show for the mouse.
 */
package mousecursor;

import android.view.PointerIcon;

/**
 * A view whose mouse pointer icon can be set.
 */
public interface CursorTarget {
    void setPointerIcon(PointerIcon icon);
}
