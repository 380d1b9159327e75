/*
 * Base wrapper for server replies. Gson fills code and message from returnCode and returnMessage,
 * and subclasses such as Order.Response add their payload after them. Code holds the known return
 * codes and groups them into lists for contains checks. A parcel holds code, then message.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class OttResponse implements Parcelable {

    /**
     * The lists below come from Arrays.asList, so add or remove on them throws
     * UnsupportedOperationException.
     */
    public interface Code {
        String SUCCESS = "1";

        String SETTING_ERROR = "07003-101";
        String USER_NOT_FOUND = "07006-101";
        String UNKNOWN_ERROR = "07003-999";
        String API_VERSION_ERROR = "07003-001";
        String CHECKSUM_OR_PARAMETER_ERROR = "07003-002"; // checksum or parameter error
        String INVALID_DEVICE_PATTERN = "-003";


        // xxx-003 invalid session_id
        String INVALID_SESSION_ID = "07003-003";
        String INVALID_SESSION_ID2 = "201";
        String INVALID_SESSION_ID3 = "07002-003";
        String INVALID_DEVICE = "06005-003";
        String INVALID_DEVICE2 = "06001-003";

        String INVALID_IP = "06001-103";
        String NEED_RELOGIN = "01003-101";

        String ALREADY_FAVORITE = "07003-103";

        String NEED_APP_UPDATE = "1701-001";
        String NEED_APP_UPDATE2 = "1701-002";

        String EXCEED_COLLECTION_LIMIT = "07003-102";

        String NEED_SUBSCRIBE = "06001-107";

        // server busy
        String BUSY = "00000-997";

        /**
         * contains compares whole strings, so INVALID_DEVICE_PATTERN matches only a code that is
         * exactly -003, not one that ends with it.
         */
        List<String> SESSION_ERROR = Arrays.asList(INVALID_SESSION_ID, INVALID_SESSION_ID2, INVALID_SESSION_ID3, INVALID_DEVICE, INVALID_DEVICE2, INVALID_DEVICE_PATTERN, INVALID_IP, NEED_RELOGIN);
        List<String> AUTHORIZATION_ERROR = Arrays.asList(NEED_SUBSCRIBE);
        List<String> APP_ERROR = Arrays.asList(NEED_APP_UPDATE, NEED_APP_UPDATE2);

        /**
         * Holds the members of SESSION_ERROR, AUTHORIZATION_ERROR and APP_ERROR written out again,
         * plus BUSY and USER_NOT_FOUND; a code added to one of those lists must be added here by
         * hand.
         */
        List<String> REDIRECT_ERROR = Arrays.asList(INVALID_SESSION_ID, INVALID_SESSION_ID2, INVALID_SESSION_ID3, INVALID_DEVICE, INVALID_DEVICE2, INVALID_DEVICE_PATTERN, INVALID_IP, NEED_RELOGIN, NEED_SUBSCRIBE, NEED_APP_UPDATE, NEED_APP_UPDATE2, BUSY, USER_NOT_FOUND);
    }

    public static final String CODE = "returnCode";
    public static final String MESSAGE = "returnMessage";

    @SerializedName(CODE)
    private String code;
    @SerializedName(MESSAGE)
    private String message;

    public OttResponse() {
        super();
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "OttResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subclass Parcel constructors call super(in), which reads these two strings first, so
        // code must stay before message.
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public OttResponse(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
    }
}
