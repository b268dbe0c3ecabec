package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the payment SDK's (Autopay) order item. Nothing in the app adds one, so it carries
 * no data of its own.
 */
public class APProduct implements Parcelable {
    public static final Creator<APProduct> CREATOR = new Creator<APProduct>() {
        @Override
        public APProduct createFromParcel(Parcel in) {
            return new APProduct();
        }

        @Override
        public APProduct[] newArray(int size) {
            return new APProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
