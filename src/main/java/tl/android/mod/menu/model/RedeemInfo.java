/*
 * Models redeem records mapped from JSON by Gson, plus two response wrappers that extend
 * OttResponse and add either a list of records or a single record. Each wrapper writes its
 * parent's Parcel data first and then its own part as a Gson JSON string. Its Parcel constructor
 * reads back in that same order, so the redeem data crosses a Parcel as text rather than field by
 * field. redeemTime is kept as text and parsed on demand with the pattern yyyy-MM-dd HH:mm:ss,
 * either into a Joda DateTime or reformatted into a caller-chosen pattern.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RedeemInfo {
    /**
     * Builds Response objects, not RedeemInfo, by calling Response(Parcel); RedeemInfo itself does
     * not implement Parcelable.
     */
    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    @SerializedName("eventName")
    String eventName;

    /**
     * Filled from the JSON key "productInfo", although the Java name is productAuthorization.
     */
    @SerializedName("productInfo")
    List<ProductAuthorization> productAuthorization;

    @SerializedName("redeemCode")
    String redeemCode;

    @SerializedName("redeemTime")
    String redeemTime;

    @SerializedName("redeemType")
    String redeemType;

    public String getEventName() {
        return eventName;
    }

    public List<ProductAuthorization> getProductAuthorization() {
        return productAuthorization;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public String getRedeemTime() {
        return redeemTime;
    }

    // returns null when redeemTime cannot be parsed
    public DateTime getRedeemTimeAsDateTime(){
        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            return formatter.parseDateTime(redeemTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses redeemTime with the fixed input pattern, then prints it with the caller's pattern;
     * for example "HH:mm" keeps only hour and minute. An invalid pattern or an unparseable time
     * prints the stack trace and returns null.
     */
    public String getRedeemTime(String format) {
        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime dateTime = formatter.parseDateTime(redeemTime);
            formatter = DateTimeFormat.forPattern(format);
            return formatter.print(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setProductAuthorization(List<ProductAuthorization> productAuthorization) {
        this.productAuthorization = productAuthorization;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public void setRedeemTime(String redeemTime) {
        this.redeemTime = redeemTime;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    @Override
    public String toString() {
        // Gson writes the fields under their @SerializedName keys, so the output mirrors the
        // incoming JSON shape.
        return new Gson().toJson(this);
    }

    public static class Response extends OttResponse {

        @SerializedName("redeemInfo")
        List<RedeemInfo> redeemInfo;

        public List<RedeemInfo> getRedeemInfo() {
            return redeemInfo;
        }

        public void setRedeemInfo(List<RedeemInfo> redeemInfo) {
            this.redeemInfo = redeemInfo;
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent data goes first because the Parcel constructor calls super(in) before it
            // reads the flag, so both sides keep this order.
            super.writeToParcel(dest, flags);
            // A one-byte flag marks a null list, so the constructor can restore null instead of
            // reading text that was never written.
            if (redeemInfo == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeString(new Gson().toJson(redeemInfo));
            }
        }

        @Override
        public String toString() {

            return new Gson().toJson(this);
        }

        public Response() {
        }

        public Response(Parcel in) {
            super(in);
            if (in.readByte() == 1) {
                // The list is rebuilt from the JSON that writeToParcel wrote.
                redeemInfo = new ArrayList<>(Arrays.asList(new Gson().fromJson(in.readString(), RedeemInfo[].class)));
            } else {
                redeemInfo = null;
            }
        }
    }

    public static class CouponResponse extends OttResponse {

        @SerializedName("redeemInfo")
        RedeemInfo redeemInfo;

        public RedeemInfo getRedeemInfo() {
            return redeemInfo;
        }

        public void setRedeemInfo(RedeemInfo redeemInfo) {
            this.redeemInfo = redeemInfo;
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Gson writes a null redeemInfo as "null", which is read back as null without a
            // separate flag.
            dest.writeString(new Gson().toJson(redeemInfo));
        }

        @Override
        public String toString() {

            return new Gson().toJson(this);
        }

        public CouponResponse() {
        }

        public CouponResponse(Parcel in) {
            super(in);
            // The JSON written by writeToParcel is read back as a RedeemInfo or null.
            redeemInfo = new Gson().fromJson(in.readString(), RedeemInfo.class);
        }
    }
}
