/*
 * Base of every reply model here. It holds the returnCode and returnMessage common to each server
 * reply, and it parcels just those two strings so that subclasses can write their own fields after
 * them. Code groups known return codes into lists that can be checked with contains.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class OttResponse implements Parcelable {

  /**
   * writeToParcel does not write this field, so it is null after a parcel round-trip.
   */
  public String tag;
  /** The raw reply text, kept by OttResponseParser; not parcelled either. */
  public String reserved;
  @SerializedName("returnCode") private String returnCode;
  @SerializedName("returnMessage") private String returnMessage;

  public OttResponse() {}

  public String getReturnCode() {
    return returnCode;
  }

  public String getReturnMessage() {
    return returnMessage;
  }

  @Override public int describeContents() {
    return 0;
  }

  // Used by subclasses; leaves all fields unset.
  public OttResponse(int i) {}

  /**
   * Every errorCodes and warningCodes entry also appears in allCodes, as do the first two
   * loginCodes entries; "012" and "022" do not.
   */
  public interface Code {
    List errorCodes = Arrays.asList(
        "07003-003",
        "201",
        "07002-003",
        "06005-003",
        "06001-003",
        "-003",
        "06001-103",
        "01003-101");
    List warningCodes = Arrays.asList("6");
    List loginCodes = Arrays.asList("1701-001", "002", "012", "022");
    List allCodes = Arrays.asList(
        "07003-003",
        "201",
        "07002-003",
        "06005-003",
        "06001-003",
        "-003",
        "06001-103",
        "6",
        "01003-101",
        "1701-001",
        "002",
        "00000-997",
        "07006-101",
        "06001-112");
  }

  @Override public String toString() {
    return "OttResponse{" +
        "code='" +
        returnCode +
        '\'' +
        ", message='" +
        returnMessage +
        '\'' +
        '}';
  }

  /**
   * Login and each Response call this first and write their own fields after it, so for them these
   * two strings lead the parcel.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.returnCode);
    dest.writeString(this.returnMessage);
  }

  public OttResponse(Parcel in) {
    this.returnCode = in.readString();
    this.returnMessage = in.readString();
  }

  public static final Parcelable.Creator<OttResponse> CREATOR =
      new Parcelable.Creator<OttResponse>() {
        @Override public OttResponse createFromParcel(Parcel source) {
          return new OttResponse(source);
        }

        @Override public OttResponse[] newArray(int size) {
          return new OttResponse[size];
        }
      };
}
