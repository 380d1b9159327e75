/*
 * Carries a subscriber's device and area identifiers from the login reply, mapped by Gson from the
 * JSON keys in the annotations. The values move between components as eight parcelled strings.
 * Login holds two of these, and both are rebuilt through the CREATOR below when a Login is read
 * back.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NscreenLoginData implements Parcelable{
  @SerializedName("subscriberID")  public String subscriberId;
  @SerializedName("Area")  public String area;
  @SerializedName("equipmentID")  public String equipmentId;
  @SerializedName("STBEquipmentID")  public String stbEquipmentId;
  @SerializedName("STBPlatformID")  public String stbPlatformId;
  @SerializedName("videoQuality")  public String videoQuality;
  @SerializedName("maskingID")  public String maskingId;
  @SerializedName("STBModel")  public String stbModel;

  /**
   * Gson calls this constructor, so a reply without maskingID keeps the eight-asterisk default
   * while every other field stays null.
   */
  public NscreenLoginData() {
    maskingId = "********";
  }

  @Override public String toString() {
    return "equipData{"
        + "subscriberID='"
        + subscriberId
        + '\''
        + ", Area='"
        + area
        + '\''
        + ", equipmentID='"
        + equipmentId
        + '\''
        + ", STBEquipmentID='"
        + stbEquipmentId
        + '\''
        + ", STBPlatformID='"
        + stbPlatformId
        + '\''
        + ", videoQuality='"
        + videoQuality
        + '\''
        + ", maskingID='"
        + maskingId
        + '\''
        + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Eight strings, whose order must match the reads in createFromParcel.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.subscriberId);
    dest.writeString(this.area);
    dest.writeString(this.equipmentId);
    dest.writeString(this.stbEquipmentId);
    dest.writeString(this.stbPlatformId);
    dest.writeString(this.videoQuality);
    dest.writeString(this.stbModel);
    dest.writeString(this.maskingId);
  }

  // Leaves every field unset, including the masking id.
  public NscreenLoginData(int i) {}

  public static final Creator<NscreenLoginData> CREATOR = new Creator<NscreenLoginData>() {
    // Builds through the int constructor, then fills fields in the same order writeToParcel wrote
    // them, with stbModel before maskingId. The value read last replaces the masking default set
    // just before.
    @Override public NscreenLoginData createFromParcel(Parcel source) {
      NscreenLoginData data = new NscreenLoginData(0);
      data.maskingId = "********";
      data.subscriberId = source.readString();
      data.area = source.readString();
      data.equipmentId = source.readString();
      data.stbEquipmentId = source.readString();
      data.stbPlatformId = source.readString();
      data.videoQuality = source.readString();
      data.stbModel = source.readString();
      data.maskingId = source.readString();
      return data;
    }

    @Override public NscreenLoginData[] newArray(int size) {
      return new NscreenLoginData[size];
    }
  };
}
