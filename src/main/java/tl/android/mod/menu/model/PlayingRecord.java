/*
 * PlayingRecord holds one playback-history entry for a channel or a VOD item. Gson fills it from
 * JSON using the server's key names, and Parcelable lets it be flattened and rebuilt when passed
 * between Android components. The Parcel constructor and writeToParcel share one fixed field order
 * that both sides must keep. Apart from isFavorite, every field is stored as a String exactly as
 * received.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PlayingRecord implements Parcelable {

    /**
     * Android finds this static CREATOR field by name when it rebuilds a PlayingRecord from a
     * Parcel. createFromParcel hands off to the Parcel constructor, and newArray returns a typed
     * array whose slots are all null.
     */
    public static final Creator<PlayingRecord> CREATOR = new Creator<PlayingRecord>() {
        @Override
        public PlayingRecord createFromParcel(Parcel in) {
            return new PlayingRecord(in);
        }

        @Override
        public PlayingRecord[] newArray(int size) {
            return new PlayingRecord[size];
        }
    };

    /**
     * The JSON key "contentPk" maps to contentId. Gson uses the annotated name both when reading
     * and when writing, so toString output shows "contentPk".
     */
    @SerializedName("contentPk")
    private String contentId;

    @SerializedName("contentTitle")
    private String contentTitle;

    @SerializedName("displayVolume")
    private String displayVolume;

    @SerializedName("isPurchasable")
    private String isPurchasable;

    @SerializedName("playingTime")
    private String playingTime;

    @SerializedName("posterImageId")
    private String posterImageId;

    @SerializedName("productInfo")
    private Product product;

    @SerializedName("productId")
    private String productId;

    @SerializedName("productName")
    private String productName;

    @SerializedName("seriesNumber")
    private String seriesNumber;

    @SerializedName("seriesText")
    private String seriesText;

    /**
     * isFavorite has no annotation, so Gson matches it to a JSON key literally named "isFavorite".
     * If that key is absent it stays false.
     */
    private boolean isFavorite;

    /**
     * Leaves every field null, and isFavorite false, until Gson or the setters fill them.
     */
    public PlayingRecord() {
    }

    /**
     * The order of reads must mirror writeToParcel: ten strings, then product, then the flag byte.
     * Moving one read without the matching write shifts every later value into the wrong field.
     */
    public PlayingRecord(Parcel in) {
        playingTime = in.readString();
        productId = in.readString();
        seriesText = in.readString();
        productName = in.readString();
        posterImageId = in.readString();
        contentId = in.readString();
        contentTitle = in.readString();
        seriesNumber = in.readString();
        displayVolume = in.readString();
        isPurchasable = in.readString();
        // readValue decodes the type tag that writeValue wrote, so a null product comes back as
        // null. The class loader lets it find Product's class.
        product = (Product) in.readValue(Product.class.getClassLoader());
        // The flag was written as 1 for true and 0 for false, so any nonzero byte reads back as
        // true.
        isFavorite = in.readByte() != 0;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDisplayVolume() {
        return displayVolume;
    }

    public String getIsPurchasable() {
        return isPurchasable;
    }

    public String getPlayingTime() {
        return playingTime;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public String getSeriesText() {
        return seriesText;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setIsPurchasable(String isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    public void setPlayingTime(String playingTime) {
        this.playingTime = playingTime;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    @Override
    public String toString() {
        // A new Gson instance is built on each call, and its JSON output is what lists of records
        // print through.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playingTime);
        dest.writeString(productId);
        dest.writeString(seriesText);
        dest.writeString(productName);
        dest.writeString(posterImageId);
        dest.writeString(contentId);
        dest.writeString(contentTitle);
        dest.writeString(seriesNumber);
        dest.writeString(displayVolume);
        dest.writeString(isPurchasable);
        dest.writeValue(product);
        // Parcel gets no boolean write here, so the flag travels as one byte, 1 or 0.
        dest.writeByte((byte) (isFavorite ? 1 : 0));
    }

    /**
     * String constants naming the two kinds of record, live channel and VOD, usable as switch-case
     * labels.
     */
    public interface Type {
        String LIVE_CHANNEL = "live_channel";
        String VOD = "vod";
    }
}
