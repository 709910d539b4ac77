/*
 * Carries a Bundle across a binder call as a Parcelable: writeToParcel writes the bundle, and
 * CREATOR reads it back into a new payload.
 */
package api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of a one-way service call.
 */
public class RequestPayload implements Parcelable {
    public final Bundle data;

    public RequestPayload(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The payload is that one bundle, so write order and read order always match.
        parcel.writeBundle(data);
    }

    public static final Creator<RequestPayload> CREATOR = new Creator<RequestPayload>() {
        @Override
        public RequestPayload createFromParcel(Parcel parcel) {
            // Reading with this class's loader lets Parcelable values inside the bundle be
            // rebuilt.
            return new RequestPayload(parcel.readBundle(RequestPayload.class.getClassLoader()));
        }

        @Override
        public RequestPayload[] newArray(int size) {
            return new RequestPayload[size];
        }
    };
}
