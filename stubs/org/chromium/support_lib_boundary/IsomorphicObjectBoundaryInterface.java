// Stand-in for the WebView support-library boundary interface IsomorphicObjectBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    /** The peer already attached to this object, or the one made by creationFunction. */
    Object getOrCreatePeer(Callable<Object> creationFunction);
}
