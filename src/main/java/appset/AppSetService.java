/*
 * Holds the remote binder used for calls to the service, and DESCRIPTOR names its interface token.
 */
package appset;

import android.os.IBinder;

/**
 * The proxy of the app-set-ID service.
 */
public final class AppSetService {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";

    public final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }
}
