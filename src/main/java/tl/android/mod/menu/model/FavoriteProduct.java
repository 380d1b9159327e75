/*
 * Holds one favourited product entry as Gson fills it from JSON, including the nested product
 * details, and passes it between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order, and CREATOR is what Android calls to
 * rebuild an instance.
 */
package tl.android.mod.menu.model;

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

    /**
     * Filled from the JSON key productInfo, not product; Gson leaves it null when that key is
     * absent.
     */
    @SerializedName("productInfo")
    private Product product;

    public FavoriteProduct() {
    }

    public String getOrder() {
        return order;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getSetTime() {
        return setTime;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSetTime(String time) {
        this.setTime = time;
    }

    @Override
    public String toString() {
        return "FavoriteProduct{" +
                "productId='" + productId + '\'' +
                ", setTime='" + setTime + '\'' +
                ", order='" + order + '\'' +
                ", product=" + product +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order productId, setTime, order, product, and the Parcel
        // constructor reads them back in exactly this order, so reordering either side assigns
        // values to the wrong fields.
        dest.writeString(this.productId);
        dest.writeString(this.setTime);
        dest.writeString(this.order);
        // writeValue records a type tag before the object, so a null product survives the round
        // trip as null.
        dest.writeValue(this.product);
    }

    public FavoriteProduct(Parcel in) {
        this.productId = in.readString();
        this.setTime = in.readString();
        this.order = in.readString();
        // The class loader lets readValue find the class named in the stream; the cast fails if a
        // different type was written in this slot.
        this.product = (Product) in.readValue(Product.class.getClassLoader());
    }

    public static final Creator<FavoriteProduct> CREATOR = new Creator<FavoriteProduct>() {
        @Override
        public FavoriteProduct createFromParcel(Parcel source) {
            return new FavoriteProduct(source);
        }

        @Override
        public FavoriteProduct[] newArray(int size) {
            return new FavoriteProduct[size];
        }
    };
}
