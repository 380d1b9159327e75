/*
 * Holds a response carrying a Product plus several message and timing strings, mapped from JSON by
 * Gson. As a Parcelable it extends its parent's parcel layout: the parent's fields first, then
 * four strings, the product and three more strings. The Parcel constructor reads them back in that
 * exact order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Vod extends OttResponse {

    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("filePath")
    private String filePath;
    @SerializedName("productId")
    private String productId;
    @SerializedName("cacheTime")
    private String cacheTime;
    @SerializedName("productInfo")
    private Product product;
    @SerializedName("oneTimePaymentMsg")
    private String oneTimePaymentMsg;
    @SerializedName("oneTimePaymentMsgStartTime")
    private String oneTimePaymentMsgStartTime;
    /**
     * The JSON key is spelled differently from the field. Gson matches on the annotation value, so
     * the field may be renamed but the key must stay as written.
     */
    @SerializedName("paymentButtomHiddenStartTime")
    private String paymentButtonHiddenStartTime;

    /**
     * No-argument constructor, used when Gson builds the object from JSON.
     */
    public Vod() {
        super(0);
    }

    public String getOneTimePaymentMsg() {
        return oneTimePaymentMsg;
    }

    public String getOneTimePaymentMsgStartTime() {
        return oneTimePaymentMsgStartTime;
    }

    public String getPaymentButtonHiddenStartTime() {
        return paymentButtonHiddenStartTime;
    }


    public Product getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return "Vod{" +
                "lastModified='" + lastModified + '\'' +
                ", filePath='" + filePath + '\'' +
                ", productId='" + productId + '\'' +
                ", cacheTime='" + cacheTime + '\'' +
                ", product=" + product +
                ", oneTimePaymentMsg='" + oneTimePaymentMsg + '\'' +
                ", oneTimePaymentMsgStartTime='" + oneTimePaymentMsgStartTime + '\'' +
                ", paymentButtomHiddenStartTime='" + paymentButtonHiddenStartTime + '\'' +
                '}' + " " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.lastModified);
        dest.writeString(this.filePath);
        dest.writeString(this.productId);
        dest.writeString(this.cacheTime);

        // writeValue records a type tag before the Product, so a null product is written and later
        // read back as null.
        dest.writeValue(product);

        dest.writeString(this.oneTimePaymentMsg);
        dest.writeString(this.oneTimePaymentMsgStartTime);
        dest.writeString(this.paymentButtonHiddenStartTime);
    }

    /**
     * super(in) must run first because the parent's fields sit at the start of the parcel. Each
     * later read mirrors one write in writeToParcel.
     */
    public Vod(Parcel in) {
        super(in);

        this.lastModified = in.readString();
        this.filePath = in.readString();
        this.productId = in.readString();
        this.cacheTime = in.readString();

        // Product's class loader is used to find its CREATOR when rebuilding the nested object.
        this.product = (Product) in.readValue(Product.class.getClassLoader());

        this.oneTimePaymentMsg = in.readString();
        this.oneTimePaymentMsgStartTime = in.readString();
        this.paymentButtonHiddenStartTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Vod> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new Vod(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new Vod[size];
        }
    };
}
