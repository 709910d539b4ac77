/*
 * Exposes a boundary script handler through ScriptHandlerCompat. remove() forwards straight to the
 * boundary object, which the constructor stores unchanged.
 */
package platform.bridge;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;

import app.base.ScriptHandlerCompat;

public final class ScriptHandlerAdapter implements ScriptHandlerCompat {
    public final ScriptHandlerBoundaryInterface mBoundaryInterface;

    public ScriptHandlerAdapter(ScriptHandlerBoundaryInterface scriptHandlerBoundaryInterface) {
        this.mBoundaryInterface = scriptHandlerBoundaryInterface;
    }

    @Override // app.base.ScriptHandlerCompat
    public final void remove() {
        this.mBoundaryInterface.remove();
    }
}
