/*
 * Describes one viewing-history entry: content id and title, playing time, series number, purchase
 * flag and an optional Product, all mapped by Gson. isFavorite has no SerializedName annotation,
 * so Gson matches it by its field name. The record is parcelled as eight strings, the Product as a
 * tagged value and the flag as one byte, and the Parcel constructor reads them back in that order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayingRecord implements Parcelable {

  @SerializedName("recordId") private String recordId;
  @SerializedName("contentId") private String contentId;
  @SerializedName("contentTitle") private String contentTitle;
  @SerializedName("playingTime") private String playingTime;
  @SerializedName("seriesNumber") private String seriesNumber;
  @SerializedName("displayVolume") private String displayVolume;
  @SerializedName("isPurchasable") private String isPurchasable;
  @SerializedName("productId") private String productId;
  @SerializedName("productInfo") private Product productInfo;
  /**
   * Public and writable, so other code can set it after parsing; it is parcelled as 1 for true and
   * 0 for false.
   */
  public boolean isFavorite;

  public PlayingRecord() {}

  public String getContentId() {
    return contentId;
  }

  public String getContentTitle() {
    return contentTitle;
  }

  public String getDisplayVolume() {
    return displayVolume;
  }

  public Product getProductInfo() {
    return productInfo;
  }

  public String getProductId() {
    return productId;
  }

  @Override public String toString() {
    return "PlayingRecord{"
        + "id='"
        + recordId
        + '\''
        + ", contentId='"
        + contentId
        + '\''
        + ", contentTitle='"
        + contentTitle
        + '\''
        + ", playingTime='"
        + playingTime
        + '\''
        + ", seriesNumber='"
        + seriesNumber
        + '\''
        + ", displayVolume='"
        + displayVolume
        + '\''
        + ", isPurchasable='"
        + isPurchasable
        + '\''
        + ", productId='"
        + productId
        + '\''
        + ", product="
        + productInfo
        + ", isFavorite="
        + isFavorite
        + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.recordId);
    dest.writeString(this.contentId);
    dest.writeString(this.contentTitle);
    dest.writeString(this.playingTime);
    dest.writeString(this.seriesNumber);
    dest.writeString(this.displayVolume);
    dest.writeString(this.isPurchasable);
    dest.writeString(this.productId);
    // writeValue stores a type tag before the Product, so a null productInfo is written and read
    // back as null.
    dest.writeValue(this.productInfo);
    dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
  }

  public PlayingRecord(Parcel in) {
    this.recordId = in.readString();
    this.contentId = in.readString();
    this.contentTitle = in.readString();
    this.playingTime = in.readString();
    this.seriesNumber = in.readString();
    this.displayVolume = in.readString();
    this.isPurchasable = in.readString();
    this.productId = in.readString();
    // The class loader lets readValue locate Product's creator.
    this.productInfo = (Product) in.readValue(Product.class.getClassLoader());
    // Any non-zero byte counts as true, matching the 1 written for a favourite.
    this.isFavorite = in.readByte() != 0x00;
  }

  public static final Creator<PlayingRecord> CREATOR = new Creator<PlayingRecord>() {
    @Override public PlayingRecord createFromParcel(Parcel source) {
      return new PlayingRecord(source);
    }

    @Override public PlayingRecord[] newArray(int size) {
      return new PlayingRecord[size];
    }
  };
}
