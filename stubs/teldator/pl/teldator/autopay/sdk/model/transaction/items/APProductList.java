package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for the payment SDK's (Autopay) list of order items, kept in a transaction's parcel.
 */
public class APProductList extends ArrayList<APProduct> implements Parcelable {
    public static final Creator<APProductList> CREATOR = new Creator<APProductList>() {
        @Override
        public APProductList createFromParcel(Parcel in) {
            APProductList list = new APProductList();
            in.readTypedList(list, APProduct.CREATOR);
            return list;
        }

        @Override
        public APProductList[] newArray(int size) {
            return new APProductList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }
}
