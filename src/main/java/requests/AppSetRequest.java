/*
 * Parcelable pair of nullable strings. writeToParcel writes version and then packageName, and
 * CREATOR reads them back in that same order.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters of an app-set-ID request; both may be null.
 */
public final class AppSetRequest implements Parcelable {
    public final String version;
    public final String packageName;

    public AppSetRequest(String version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in createFromParcel, or the two values
        // would swap.
        parcel.writeString(version);
        parcel.writeString(packageName);
    }

    public static final Creator<AppSetRequest> CREATOR = new Creator<AppSetRequest>() {
        @Override
        public AppSetRequest createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first string read becomes version.
            return new AppSetRequest(parcel.readString(), parcel.readString());
        }

        @Override
        public AppSetRequest[] newArray(int size) {
            return new AppSetRequest[size];
        }
    };
}
