/*
 * Holds the account and session details returned by a login call. Gson fills them from the JSON
 * keys in the SerializedName annotations, and the object moves between Android components as a
 * Parcelable. The reply code and message come from OttResponse, whose fields are written and read
 * before this class's own. Two nested NscreenLoginData blocks carry device data, and
 * getStbEquipmentId reads straight through the first of them.
 */
package tl.android.mod.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class Login extends OttResponse {

  @SerializedName("sessionId") private String sessionId;
  @SerializedName("serialNo") private String serialNo;
  @SerializedName("authLoginId") private String authLoginId;
  @SerializedName("authLoginType") private String authLoginType;
  @SerializedName("nickName") private String nickName;
  @SerializedName("phoneNumber") private String phoneNumber;
  @SerializedName("email") private String email;
  @SerializedName("photo") private String photo;

  /**
   * Package-private, unlike most fields here; other classes read it through getEquipData or
   * getStbEquipmentId.
   */
  @SerializedName("equipData") NscreenLoginData equipData;
  @SerializedName("nscreenProvisioningData") public NscreenLoginData nscreenProvisioningData;
  @SerializedName("authMemberAccount") private String authMemberAccount;

  public Login() {
    super(0);
  }

  public String getAuthLoginId() {
    return authLoginId;
  }

  public String getAuthLoginType() {
    return authLoginType;
  }

  public String getSessionId() {
    return sessionId;
  }

  /**
   * Requires equipData to be non-null: a reply without an equipData object leaves it null, and
   * this call then throws NullPointerException.
   */
  public String getStbEquipmentId(){
    return equipData.stbEquipmentId;
  }

  public NscreenLoginData getEquipData() {
    return equipData;
  }

  @Override public String toString() {
    return "Login{"
        + "sessionId='"
        + sessionId
        + '\''
        + ", serialNo='"
        + serialNo
        + '\''
        + ", authLoginId='"
        + authLoginId
        + '\''
        + ", authLoginType='"
        + authLoginType
        + '\''
        + ", nickName='"
        + nickName
        + '\''
        + ", phoneNumber='"
        + phoneNumber
        + '\''
        + ", email='"
        + email
        + '\''
        + ", photo='"
        + photo
        + '\''
        + ", equipData="
        + equipData
        + ", nscreenProvisioningData="
        + nscreenProvisioningData
        + ", authMemberAccount='"
        + authMemberAccount
        + '\''
        + "} "
        + super.toString();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order matters: the base code and message come first, then nine strings, then the two nested
   * blocks. The Parcel constructor reads in this exact order, so a field added here must be read
   * at the same position there. writeValue stores a type tag with each block, which lets a null
   * block round-trip as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.sessionId);
    dest.writeString(this.serialNo);
    dest.writeString(this.authLoginId);
    dest.writeString(this.authLoginType);
    dest.writeString(this.nickName);
    dest.writeString(this.phoneNumber);
    dest.writeString(this.email);
    dest.writeString(this.photo);
    dest.writeString(this.authMemberAccount);
    dest.writeValue(this.equipData);
    dest.writeValue(this.nscreenProvisioningData);
  }

  public Login(Parcel in) {
    super(in);
    this.sessionId = in.readString();
    this.serialNo = in.readString();
    this.authLoginId = in.readString();
    this.authLoginType = in.readString();
    this.nickName = in.readString();
    this.phoneNumber = in.readString();
    this.email = in.readString();
    this.photo = in.readString();
    this.authMemberAccount = in.readString();
    // The class loader lets readValue find NscreenLoginData's creator when it rebuilds the block.
    this.equipData = (NscreenLoginData) in.readValue(NscreenLoginData.class.getClassLoader());
    this.nscreenProvisioningData =
        (NscreenLoginData) in.readValue(NscreenLoginData.class.getClassLoader());
  }

  /**
   * Android looks up this static field by name to rebuild a Login. It hides OttResponse.CREATOR,
   * so a parcelled Login comes back as a Login rather than as its base class.
   */
  public static final Creator<Login> CREATOR = new Creator<Login>() {
    @Override public Login createFromParcel(Parcel source) {
      return new Login(source);
    }

    @Override public Login[] newArray(int size) {
      return new Login[size];
    }
  };
}
