/*
 * Holds one product entry whose String fields are mapped to JSON keys by Gson @SerializedName
 * annotations. It implements Parcelable, but writeToParcel and the Parcel constructor carry only
 * productId, productName and description. A copy passed through a Parcel therefore has every other
 * field null. The helper methods at the end read the raw strings: getPeriodTime turns length into
 * whole minutes, and isRentMovie and isSeriesDone compare categoryStyle and seriesDone with the
 * literal "1".
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import tl.android.mod.menu.util.ValueParser;

public class ProductLite implements Parcelable {

    @SerializedName("productId")
    public String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SerializedName("productName")
    public String productName;

    @SerializedName("description")
    public String description;

    @SerializedName("productType")
    public String productType;

    public String getContentId() {
        return contentId;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    @SerializedName("endTime")
    String endTime;

    @SerializedName("contentId")
    public String contentId;

    @SerializedName("vodType")
    public String vodType;

    @SerializedName("length")
    public String length;

    @SerializedName("noChildren")
    public String noChildren;

    @SerializedName("imageId")
    public String imageId;

    @SerializedName("tagImageId")
    public String tagImageId;

    @SerializedName("score")
    public String score;

    @SerializedName("additionalTag")
    public String additionalTag;

    @SerializedName("category")
    public String category;

    @SerializedName("subcategory")
    public String subcategory;

    @SerializedName("percent")
    public String percent;

    @SerializedName("contentPk")
    public String contentPk;

    @SerializedName("categoryStyle")
    public String categoryStyle;

    @SerializedName("seriesDone")
    public String seriesDone;

    @SerializedName("isAdult")
    public String isAdult;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("tpPartner")
    public String tpPartner;

    @SerializedName("displaySeries")
    public String displaySeries;

    @SerializedName("isHollywood")
    public String isHollywood;

    @SerializedName("liveType")
    public String liveType;

    @SerializedName("contentCount")
    public String contentCount;

    @SerializedName("hollywoodVender")
    public String hollywoodVender;

    @SerializedName("playingTimes")
    public String playingTimes;

    @SerializedName("imdbRating")
    public String imdbRating;

    @SerializedName("listPrice")
    public String listPrice;

    @SerializedName("freeProduct")
    public String freeProduct;

    /**
     * Reads the three strings in the same order writeToParcel writes them, because a Parcel stores
     * values by position and changing one side alone shifts every value. Fields not read here stay
     * null.
     */
    public ProductLite(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(description);
    }

    /**
     * Lets Android rebuild an instance from a Parcel through the Parcel constructor and allocate
     * typed arrays.
     */
    public static final Creator<ProductLite> CREATOR = new Creator<ProductLite>() {
        @Override
        public ProductLite createFromParcel(Parcel in) {
            return new ProductLite(in);
        }

        @Override
        public ProductLite[] newArray(int size) {
            return new ProductLite[size];
        }
    };

    // length is in seconds; returns minutes
    public int getPeriodTime(){
        // Stays 0 when parsing throws, so callers get 0 minutes instead of an exception.
        int periodTime = 0;

        try {
            // Integer division truncates: "5400" gives 90, "150" gives 2, and any value under 60
            // gives 0.
            periodTime = ValueParser.parseInt(length) / 60;
        }catch (Exception e){
            e.printStackTrace();
        }

        return periodTime;
    }

    public boolean isRentMovie(){
        // True only for the exact string "1"; null or any other text gives false.
        return "1".equals(categoryStyle);
    }

    public boolean isSeriesDone(){
        // The test is negated: it returns true for null and every value except "1", and false only
        // when seriesDone is exactly "1".
        return !"1".equals(seriesDone);
    }
}
