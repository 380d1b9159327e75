package tl.android.mod.menu.model;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllDisplayProduct extends OttResponse {
    /**
     * The JSON key is productAuthorization, not productInfo.
     */
    @SerializedName("productAuthorization")
    List<Product> productInfo;


    public List<Product> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<Product> productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first and the list after; any reader must follow the same order.
        super.writeToParcel(dest, flags);
        dest.writeList(this.productInfo);
    }
}
