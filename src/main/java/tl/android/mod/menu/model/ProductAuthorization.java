/*
 * Links one product to a purchase record, holding authorization and order numbers, login identity,
 * product id, the validity window and the nested Product that Gson fills. Times are kept as
 * yyyy-MM-dd HH:mm:ss strings and reformatted on demand by the getters that take a pattern. The
 * Parcelable methods move the record, nested product included, between Android components.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ProductAuthorization implements Parcelable {

    /**
     * Year/month/day hour:minute display pattern that can be passed to getAuthStartTime(String)
     * and getAuthEndTime(String).
     */
    public static final String DATETIME_PATTERN = "yyyy/MM/dd HH:mm";

    @SerializedName("authNo")
    String authNo;
    @SerializedName("authLoginType")
    String authLoginType;
    /**
     * The field name differs from the JSON key authLoginId, and Gson matches on the key.
     */
    @SerializedName("authLoginId")
    String authLogId;
    @SerializedName("productId")
    String productId;
    @SerializedName("authStartTime")
    String authStartTime;
    @SerializedName("authEndTime")
    String authEndTime;
    @SerializedName("orderNo")
    String orderNo;
    @SerializedName("productInfo")
    Product productInfo;

    /**
     * Reads in the order writeToParcel writes; readValue gives null when a null product was
     * written, and otherwise Product's CREATOR rebuilds it.
     */
    public ProductAuthorization(Parcel in) {
        authNo = in.readString();
        authLoginType = in.readString();
        authLogId = in.readString();
        productId = in.readString();
        authStartTime = in.readString();
        authEndTime = in.readString();
        orderNo = in.readString();
        productInfo = (Product) in.readValue(Product.class.getClassLoader());
    }

    public String getAuthEndTime() {
        return authEndTime;
    }

    public String getAuthLogId() {
        return authLogId;
    }

    public String getAuthLoginType() {
        return authLoginType;
    }

    public String getAuthNo() {
        return authNo;
    }

    public String getAuthStartTime() {
        return authStartTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public Product getProductInfo() {
        return productInfo;
    }

    public void setAuthEndTime(String authEndTime) {
        this.authEndTime = authEndTime;
    }

    public void setAuthLogId(String authLogId) {
        this.authLogId = authLogId;
    }

    public void setAuthLoginType(String authLoginType) {
        this.authLoginType = authLoginType;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public void setAuthStartTime(String authStartTime) {
        this.authStartTime = authStartTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductInfo(Product productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings first and then the product through writeValue, which records its class
     * and also accepts null; reordering here needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authNo);
        dest.writeString(authLoginType);
        dest.writeString(authLogId);
        dest.writeString(productId);
        dest.writeString(authStartTime);
        dest.writeString(authEndTime);
        dest.writeString(orderNo);
        dest.writeValue(productInfo);
    }

    /**
     * Parses authEndTime as yyyy-MM-dd HH:mm:ss in the default time zone and prints it with the
     * given pattern; any failure, such as text in another form, is caught and gives null.
     */
    public String getAuthEndTime(String pattern) {
        try {
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(authEndTime);
            return DateTimeFormat.forPattern(pattern).print(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same conversion as getAuthEndTime(String), applied to authStartTime.
     */
    public String getAuthStartTime(String pattern) {
        try {
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(authStartTime);
            return DateTimeFormat.forPattern(pattern).print(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static factory that Android uses to recreate records and arrays from a Parcel.
     */
    public static final Creator<ProductAuthorization> CREATOR = new Creator<ProductAuthorization>() {
        @Override
        public ProductAuthorization createFromParcel(Parcel in) {
            return new ProductAuthorization(in);
        }

        @Override
        public ProductAuthorization[] newArray(int size) {
            return new ProductAuthorization[size];
        }
    };
}
