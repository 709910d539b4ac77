/*
 * ApiClient for a one-way service. Each getRemoteService call builds a new OnewayService from the
 * inherited binder and this client's descriptor.
 */
package oneway;

import android.os.IBinder;

import api.ApiClient;

/**
 * A client of a one-way service with the given interface descriptor.
 */
public class OnewayClient extends ApiClient {
    public final String descriptor;

    public OnewayClient(IBinder binder, String descriptor) {
        super(binder);
        this.descriptor = descriptor;
    }

    @Override
    public Object getRemoteService() {
        return new OnewayService(binder, descriptor);
    }
}
