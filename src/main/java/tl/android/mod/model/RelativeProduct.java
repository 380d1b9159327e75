/*
 * Describes one related product by id, name and lowest price. All three are public strings filled
 * by Gson and parcelled in field order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RelativeProduct implements Parcelable {

    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName;
    /**
     * Kept as text, so any arithmetic on the price needs parsing by the caller.
     */
    @SerializedName("lowestPrice")
    public String lowestPrice;

    @Override
    public final String toString() {
        return "Item{" +
                "productId='" + productId + "'" +
                ", productName='" + productName + "'" +
                ", lowestPrice='" + lowestPrice + "'" +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.lowestPrice);
    }

    public RelativeProduct() {
    }

    /**
     * Does nothing with its argument; CREATOR uses it to get an empty object before setting the
     * fields.
     */
    public RelativeProduct(int i) {
    }

    /**
     * createFromParcel fills the object itself instead of going through a Parcel constructor. It
     * reads productId, productName and lowestPrice in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<RelativeProduct> CREATOR = new Parcelable.Creator<RelativeProduct>() {
        @Override
        public RelativeProduct createFromParcel(Parcel source) {
            RelativeProduct object = new RelativeProduct(0);
            object.productId = source.readString();
            object.productName = source.readString();
            object.lowestPrice = source.readString();
            return object;
        }

        @Override
        public RelativeProduct[] newArray(int size) {
            return new RelativeProduct[size];
        }
    };
}
