package cards.pay.paycardsrecognizer.sdk.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the PayCards recognizer's ScanCardRequest (not served): the four switches of a
 * scan, in the order given, handed to the fragment in its arguments.
 */
public class ScanCardRequest implements Parcelable {

    public static final Creator<ScanCardRequest> CREATOR = new Creator<ScanCardRequest>() {
        @Override
        public ScanCardRequest createFromParcel(Parcel in) {
            boolean[] flags = new boolean[4];
            in.readBooleanArray(flags);
            return new ScanCardRequest(flags[0], flags[1], flags[2], flags[3]);
        }

        @Override
        public ScanCardRequest[] newArray(int size) {
            return new ScanCardRequest[size];
        }
    };

    private final boolean[] flags;

    public ScanCardRequest(boolean first, boolean second, boolean third, boolean fourth) {
        flags = new boolean[]{first, second, third, fourth};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(this.flags);
    }
}
