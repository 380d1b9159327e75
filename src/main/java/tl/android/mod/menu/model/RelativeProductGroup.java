/*
 * Groups related products under a type string, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. The product list is written behind a one-byte presence flag. A null
 * list therefore returns as null, and an empty list returns empty.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RelativeProductGroup implements Parcelable {

  @SerializedName("productGroupType")
  public String productGroupType;

  @SerializedName("productGroupInfo")
  public List<RelativeProduct> productGroupInfo;

  @Override
  public String toString() {
    return "Item{" +
      "productGroupType='" + productGroupType + '\'' +
      ", productGroupInfo='" + productGroupInfo + '\'' +
      '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.productGroupType);
    if (this.productGroupInfo == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      // writeList stores each RelativeProduct element through its Parcelable support.
      dest.writeList(this.productGroupInfo);
    }
  }

  public RelativeProductGroup() {
  }

  public RelativeProductGroup(Parcel in) {
    this.productGroupType = in.readString();
    // Reads in write order: the type string, then the flag, then the list only when the flag is 1.
    if (in.readByte() == 1) {
      this.productGroupInfo = new ArrayList<>();
      in.readList(this.productGroupInfo, Program.class.getClassLoader());
    } else {
      this.productGroupInfo = null;
    }
  }

  public static final Parcelable.Creator<RelativeProductGroup> CREATOR = new Parcelable.Creator<RelativeProductGroup>() {
    @Override
    public RelativeProductGroup createFromParcel(Parcel source) {
      return new RelativeProductGroup(source);
    }

    @Override
    public RelativeProductGroup[] newArray(int size) {
      return new RelativeProductGroup[size];
    }
  };
}
