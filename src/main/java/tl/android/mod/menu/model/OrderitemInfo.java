/*
 * Describes one line item of an order, such as the product, sales plan and price strings, filled
 * by Gson and carried in Order's orderitemInfo list. It is Parcelable, with thirteen strings
 * written and read in one fixed order and no presence flags, because it has no nested objects.
 * toString emits JSON through Gson.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OrderitemInfo implements Parcelable {
    @SerializedName("productId")
    String productId;
    @SerializedName("productName")
    String productName;
    @SerializedName("productType")
    String productType;
    @SerializedName("salesplanId")
    String salesplanId;
    @SerializedName("salesplanName")
    String salesplanName;
    @SerializedName("salesType")
    String salesType;
    /**
     * listPrice, fee and penalty stay as the strings received; nothing here converts or checks
     * them as numbers.
     */
    @SerializedName("listPrice")
    String listPrice;
    @SerializedName("fee")
    String fee;
    @SerializedName("penalty")
    String penalty;
    @SerializedName("sremark")
    String sremark;
    @SerializedName("imageId")
    String imageId;
    /**
     * Unlike the other fields, authority has a getter but no setter.
     */
    @SerializedName("authority")
    String authority;
    @SerializedName("categoryStyle")
    String categoryStyle;

    /**
     * This is the only constructor; it reads productId first and categoryStyle last, in the order
     * writeToParcel writes them.
     */
    public OrderitemInfo(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.productType = in.readString();
        this.salesplanId = in.readString();
        this.salesplanName = in.readString();
        this.salesType = in.readString();
        this.listPrice = in.readString();
        this.fee = in.readString();
        this.penalty = in.readString();
        this.sremark = in.readString();
        this.imageId = in.readString();
        this.authority = in.readString();
        this.categoryStyle = in.readString();
    }

    public String getAuthority() {
        return authority;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    public String getFee() {
        return fee;
    }

    public String getImageId() {
        return imageId;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getSalesplanId() {
        return salesplanId;
    }

    public String getSalesplanName() {
        return salesplanName;
    }

    public String getSremark() {
        return sremark;
    }

    public void setCategoryStyle(String categoryStyle) {
        this.categoryStyle = categoryStyle;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public void setSalesplanId(String salesplanId) {
        this.salesplanId = salesplanId;
    }

    public void setSalesplanName(String salesplanName) {
        this.salesplanName = salesplanName;
    }

    public void setSremark(String sremark) {
        this.sremark = sremark;
    }

    @Override
    public String toString() {
        // Gson emits the non-null fields under their SerializedName keys.
        return  new Gson().toJson(this);
    }

    /**
     * Order's Parcel constructor calls readList with this class's loader, and each item is rebuilt
     * through this creator.
     */
    public static final Creator<OrderitemInfo> CREATOR = new Creator<OrderitemInfo>() {
        @Override
        public OrderitemInfo createFromParcel(Parcel source) {
            return new OrderitemInfo(source);
        }
        @Override
        public OrderitemInfo[] newArray(int size) {
            return new OrderitemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without the matching change in the Parcel constructor puts later
        // strings in the wrong fields; null strings come back as null.
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productType);
        dest.writeString(this.salesplanId);
        dest.writeString(this.salesplanName);
        dest.writeString(this.salesType);
        dest.writeString(this.listPrice);
        dest.writeString(this.fee);
        dest.writeString(this.penalty);
        dest.writeString(this.sremark);
        dest.writeString(this.imageId);
        dest.writeString(this.authority);
        dest.writeString(this.categoryStyle);
    }
}
