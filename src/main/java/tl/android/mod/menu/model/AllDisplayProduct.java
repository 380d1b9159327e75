/*
 * Response model that Gson fills from the productAuthorization JSON field with a list of Product.
 * It extends OttResponse and is Parcelable. The parcel constructor reads the superclass state
 * first and then the list, in the same order writeToParcel writes them, so the two methods must
 * change together.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AllDisplayProduct extends OttResponse {
    @SerializedName("productAuthorization")
    List<Product> productInfo;

    public AllDisplayProduct() {
    }

    public AllDisplayProduct(Parcel in) {
        super(in);
        // A list is always created here, so a list that was null when parcelled comes back empty
        // instead of null.
        productInfo = new ArrayList<>();
        in.readList(productInfo, Product.class.getClassLoader());
    }

    public static final Parcelable.Creator<AllDisplayProduct> CREATOR = new Parcelable.Creator<AllDisplayProduct>() {
        @Override
        public AllDisplayProduct createFromParcel(Parcel in) {
            return new AllDisplayProduct(in);
        }

        @Override
        public AllDisplayProduct[] newArray(int size) {
            return new AllDisplayProduct[size];
        }
    };

    public List<Product> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<Product> productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public String toString() {
        // Serializes the whole object, inherited fields included, to JSON for logging.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.productInfo);
    }
}
