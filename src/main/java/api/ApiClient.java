/*
 * Holds the binder a bound service returned; subclasses turn it into the service's interface in
 * getRemoteService.
 */
package api;

import android.os.IBinder;

/**
 * A client of a bound remote service: the service's binder and its typed proxy.
 */
public abstract class ApiClient {
    public final IBinder binder;

    protected ApiClient(IBinder binder) {
        this.binder = binder;
    }

    /** The proxy of the bound service. */
    public abstract Object getRemoteService();
}
