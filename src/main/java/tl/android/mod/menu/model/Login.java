/*
 * Models a login reply. On top of the fields OttResponse handles, it holds session and account
 * strings, profile details and two NscreenLoginData blocks, all filled by Gson from JSON.
 * getSessionId and getAuthMemberAccount read from the nested blocks instead of from their
 * same-named fields, so their results depend on those blocks being present. Parcelling writes the
 * parent's data first and then this class's fields, and the Parcel constructor reads them back in
 * that exact order.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Login extends OttResponse {
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("serialNo")
    private String serialNo;
    @SerializedName("authLoginId")
    private String authLoginId;
    @SerializedName("authLoginType")
    private String authLoginType;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("email")
    private String email;
    @SerializedName("photo")
    private String photo;
    /**
     * Package-private and without a setter, so apart from Gson only code in this package can
     * assign it; nscreenProvisioningData below is the same.
     */
    @SerializedName("equipData")
    NscreenLoginData equipData;
    @SerializedName("nscreenProvisioningData")
    NscreenLoginData nscreenProvisioningData;

    @SerializedName("authMemberAccount")
    private String authMemberAccount;

    public Login() {

    }

    public String getAuthLoginId() {
        return authLoginId;
    }

    public String getAuthLoginType() {
        return authLoginType;
    }

    /**
     * Dereferences equipData directly, so calling this when the JSON had no equipData block throws
     * NullPointerException.
     */
    public String getAuthMemberAccount() {
        // Taken from the equipment data rather than the authMemberAccount field
        return equipData.STBEquipmentID;
    }

    public String getEmail() {
        return email;
    }

    public NscreenLoginData getEquipData() {
        return equipData;
    }

    public String getNickName() {
        return nickName;
    }

    public NscreenLoginData getNscreenProvisioningData() {
        return nscreenProvisioningData;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Goes through getNscreenProvisioningData and then reads its equipmentID field, so a missing
     * nscreenProvisioningData block throws NullPointerException.
     */
    public String getSessionId() {
        // Taken from the provisioning data rather than the sessionId field
        return getNscreenProvisioningData().equipmentID;
    }


    public void setAuthLoginId(String authLoginId) {
        this.authLoginId = authLoginId;
    }

    public void setAuthLoginType(String authLoginType) {
        this.authLoginType = authLoginType;
    }

    /**
     * The stored value appears in toString and in the Parcel; getAuthMemberAccount returns
     * equipment data instead of this field.
     */
    public void setAuthMemberAccount(String authMemberAccount) {
        this.authMemberAccount = authMemberAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    @Override
    public String toString() {
        // Prints the raw sessionId and authMemberAccount fields, which can differ from what their
        // getters return, and then appends OttResponse's own text.
        return "Login{" +
                "sessionId='" + sessionId + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", authLoginId='" + authLoginId + '\'' +
                ", authLoginType='" + authLoginType + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", email='" + email + '\'' +
                ", photo='" + photo + '\'' +
                ", equipData=" + equipData +
                ", nscreenProvisioningData=" + nscreenProvisioningData +
                ", authMemberAccount='" + authMemberAccount + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first, and Login(Parcel) calls super(in) first, so both sides handle
        // OttResponse's part before this class's strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sessionId);
        dest.writeString(this.serialNo);
        dest.writeString(this.authLoginId);
        dest.writeString(this.authLoginType);
        dest.writeString(this.nickName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.email);
        dest.writeString(this.photo);
        // authMemberAccount sits after photo and before the two nested blocks, and the constructor
        // reads it from the same slot.
        dest.writeString(this.authMemberAccount);
        // writeValue tags each block with its type, so null blocks come back as null;
        // NscreenLoginData must be a type that Parcel.writeValue accepts.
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
        // The class loader lets readValue resolve NscreenLoginData when unparcelling; the cast
        // fails if another type was written in this slot.
        this.equipData = (NscreenLoginData) in.readValue(NscreenLoginData.class.getClassLoader());
        this.nscreenProvisioningData = (NscreenLoginData) in.readValue(NscreenLoginData.class.getClassLoader());
    }

    public static final Parcelable.Creator<Login> CREATOR = new Parcelable.Creator<Login>() {
        @Override
        public Login createFromParcel(Parcel source) {
            return new Login(source);
        }

        @Override
        public Login[] newArray(int size) {
            return new Login[size];
        }
    };
}
