/*
 * Immutable pair of the remote IBinder and the interface descriptor that one-way calls go to.
 */
package oneway;

import android.os.IBinder;

/**
 * The proxy of a service that is called without waiting for a reply.
 */
public final class OnewayService {
    public final IBinder remote;
    public final String descriptor;

    public OnewayService(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
