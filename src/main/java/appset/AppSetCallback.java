/*
 * A Binder stub that decodes the app-set-ID service's reply and completes a ResultSource with the
 * result or with an ApiFailure.
 */
package appset;

import android.os.Binder;
import android.os.Parcel;

import api.ApiFailure;

import tasks.ResultSource;

/**
 * Receives the app-set-ID service's answer (transaction 1: a status code, then a present marker,
 * the ID and its scope) and completes the source with an AppSetIdInfo, or with an exception for a
 * non-zero status.
 */
public final class AppSetCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";

    private final ResultSource source;

    public AppSetCallback(ResultSource source) {
        this.source = source;
        // With a null owner, queryLocalInterface finds no local object, and the descriptor is
        // still recorded for this binder.
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Other transaction codes are not handled, and false tells the caller so.
        if (code != 1) {
            return false;
        }
        // enforceInterface checks the interface token the caller wrote first, and throws
        // SecurityException if it differs.
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        AppSetIdInfo info = null;
        // Fields are read in the order written; a zero marker means none followed, so a success
        // then carries null.
        if (data.readInt() != 0) {
            info = new AppSetIdInfo(data.readString(), data.readInt());
        }
        if (status == 0) {
            source.setResult(info);
        } else {
            source.setException(new ApiFailure(new ApiFailure.Status(status, "App set ID request failed")));
        }
        return true;
    }
}
