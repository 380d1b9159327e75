/*
 * One favourited entry: productId, setTime, order and a nested Product, filled by Gson and passed
 * between components as a Parcelable. The three strings are written and read in the same order,
 * and the Product follows them through writeValue and readValue, which also carry a null.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FavoriteProduct implements Parcelable {
    @SerializedName("productId")
    private String productId;
    @SerializedName("setTime")
    private String setTime;
    @SerializedName("order")
    private String order;
    @SerializedName("productInfo")
    private Product productInfo;

    public FavoriteProduct() {
    }

    public FavoriteProduct(Parcel in) {
        this.productId = in.readString();
        this.setTime = in.readString();
        this.order = in.readString();
        // readValue uses Product's class loader to find the nested type's CREATOR. A null written
        // by writeValue reads back as null, so getProductInfo may return null after a round trip.
        this.productInfo = (Product) in.readValue(Product.class.getClassLoader());
    }

    public static final Creator<FavoriteProduct> CREATOR = new Creator<FavoriteProduct>() {
        @Override
        public FavoriteProduct createFromParcel(Parcel in) {
            return new FavoriteProduct(in);
        }

        @Override
        public FavoriteProduct[] newArray(int size) {
            return new FavoriteProduct[size];
        }
    };

    public Product getProductInfo() {
        return productInfo;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "FavoriteProduct{" +
                "productId='" + productId + '\'' +
                ", setTime='" + setTime + '\'' +
                ", order='" + order + '\'' +
                ", product=" + productInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.setTime);
        dest.writeString(this.order);
        dest.writeValue(this.productInfo);
    }
}
