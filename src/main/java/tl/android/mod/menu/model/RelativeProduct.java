/*
 * Holds one related product as three strings mapped from JSON keys by Gson and passes them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle productId,
 * productName and lowestPrice in the same order. lowestPrice stays text and is never parsed as a
 * number.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RelativeProduct implements Parcelable {

  @SerializedName("productId")
  public String productId;

  @SerializedName("productName")
  public String productName;

  @SerializedName("lowestPrice")
  public String lowestPrice;

  @Override
  public String toString() {
    return "Item{" +
      "productId='" + productId + '\'' +
      ", productName='" + productName + '\'' +
      ", lowestPrice='" + lowestPrice + '\'' +
      '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.productId);
    dest.writeString(this.productName);
    dest.writeString(this.lowestPrice);
  }

  public RelativeProduct() {
  }

  /**
   * Reads values back by position, so any field added to writeToParcel must be read here at the
   * same point.
   */
  public RelativeProduct(Parcel in) {
    this.productId = in.readString();
    this.productName = in.readString();
    this.lowestPrice = in.readString();
  }

  public static final Parcelable.Creator<RelativeProduct> CREATOR = new Parcelable.Creator<RelativeProduct>() {
    @Override
    public RelativeProduct createFromParcel(Parcel source) {
      return new RelativeProduct(source);
    }

    @Override
    public RelativeProduct[] newArray(int size) {
      return new RelativeProduct[size];
    }
  };
}
