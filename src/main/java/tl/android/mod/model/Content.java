/*
 * Represents one content item from JSON with contract dates, device authorisation, a free flag and
 * related products. Its metadata is kept as an untyped Object. getMetadata turns it into
 * VodMetaData, LiveChannelMetaData or RadioMetaData only when called, choosing the class by
 * contentType. Helper getters split authDevice, parse displayOrder and convert contractStart to
 * epoch seconds. Parcelling writes the strings, then the two related lists behind presence bytes,
 * then the raw metadata via writeValue, and the Parcel constructor reads them back in that order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import tl.android.mod.menu.util.GsonMapper;
import tl.android.mod.util.ValueParser;

public class    Content implements Parcelable {

    @SerializedName("contentPk")
    private String contentId;
    @SerializedName("contentTitle")
    private String contentTitle;
    @SerializedName("contentTitleEn")
    private String contentTitleEn; // 英文片名
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("displayOrder")
    private String displayOrder;
    @SerializedName("authDevice")
    private String authDevice;
    @SerializedName("contractStart")
    public String contractStart;
    @SerializedName("contractEnd")
    public String contractEnd;
    @SerializedName("ifFree")
    private String ifFree;
    @SerializedName("productId")
    private String productId;
    @SerializedName("relativeProductInfo")
    private List<Product> relativeProductInfo;
    @SerializedName("relativeProductGroupInfo")
    private List<RelativeProductGroup> relativeProductGroupInfo;
    /**
     * Gson fills an Object field with generic maps, lists and primitives, so this holds the raw
     * JSON tree until getMetadata converts it.
     */
    @SerializedName("metadata")
    private Object metadata;//（Object）/ VodMetaData / RadioMetaData / LiveChannelMetaData

    public Content() {
    }

    public String getAuthDevice() {
        return authDevice;
    }

    /**
     * Returns null for null or empty text; otherwise splits on commas, so "a,b" gives two entries.
     */
    public String[] getAuthDeviceArray() {
        return !TextUtils.isEmpty(authDevice) ? authDevice.split(",") : null;
    }

    /**
     * Delegates to ValueParser.parseIntOrZero from tl.android.mod.util. setDisplayOrder changes
     * the string this reads.
     */
    public int getDisplayOrderValue() {
        return ValueParser.parseIntOrZero(displayOrder);
    }

    /**
     * Only VOD metadata yields a title. Live channel, radio, unknown types and failed conversions
     * all give "".
     */
    public String getMetadataTitle() {
        Object md = getMetadata();
        if (md != null && md instanceof VodMetaData)
            return ((VodMetaData) md).getSeriesText();
        return "";
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Converts again on every call with a new Gson, and the result is not cached. A contentType
     * other than "vod", "live_channel" or "radio" gives null. A JsonSyntaxException is printed and
     * also gives null, but any other exception propagates.
     */
    public Object getMetadata() {
        Object metaData = null;
        try {
            Gson gson = new Gson();
            if ("vod".equals(contentType)) {
                metaData = GsonMapper.toObject(gson, metadata, VodMetaData.class);
            } else if ("live_channel".equals(contentType)) {
                metaData = GsonMapper.toObject(gson, metadata, LiveChannelMetaData.class);
            } else if ("radio".equals(contentType)) {
                metaData = GsonMapper.toObject(gson, metadata, RadioMetaData.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return metaData;
    }

    public String getProductId() {
        return productId;
    }

    public List<Product> getRelativeProducts() {
        return relativeProductInfo;
    }

    public List getRelativeProductGroups() {
        return relativeProductGroupInfo;
    }

    /**
     * Reads contractStart as yyyy-MM-dd HH:mm:ss in Taipei time, which is UTC+8. It divides the
     * milliseconds by 1000 and drops the remainder, so 1500 ms becomes 1 second.
     */
    public long getContractStartTime() {
        Date startDateParse = new Date();
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            // Any exception while parsing falls back to Date(0), so the method returns 0 instead
            // of throwing.
            startDateParse = df.parse(contractStart);
        } catch (Exception e) {
            // handle the parse exception...
            startDateParse = new Date(0);
            e.printStackTrace();
        }
        return startDateParse.getTime() / 1000;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentTitleEn() {
        return contentTitleEn;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Only the exact string "1" marks the content as free; anything else, including null, means
     * not free.
     */
    public boolean isFree() {
        return "1".equals(ifFree);
    }

    public void setDisplayOrder(String e) {
        this.displayOrder = e;
    }

    @Override
    public String toString() {
        return "Content{" +
                "id='" + contentId + '\'' +
                ", title='" + contentTitle + '\'' +
                ", titleEn='" + contentTitleEn + '\'' +
                ", type='" + contentType + '\'' +
                ", displayOrder='" + displayOrder + '\'' +
                ", authDevice='" + authDevice + '\'' +
                ", contractStart='" + contractStart + '\'' +
                ", contractEnd='" + contractEnd + '\'' +
                ", ifFree='" + ifFree + '\'' +
                ", productId='" + productId + '\'' +
                ", relatedProducts=" + relativeProductInfo +
                ", relativeProductGroupInfo=" + relativeProductGroupInfo +
                ", metaData=" + metadata +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeString(this.contentTitleEn);
        dest.writeString(this.contentType);
        dest.writeString(this.displayOrder);
        dest.writeString(this.authDevice);
        dest.writeString(this.contractStart);
        dest.writeString(this.contractEnd);
        dest.writeString(this.ifFree);
        dest.writeString(this.productId);
        // Presence bytes keep null and empty lists distinct after the round trip.
        if (this.relativeProductInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.relativeProductInfo);
        }
        if (this.relativeProductGroupInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.relativeProductGroupInfo);
        }
        // Writes the raw metadata, not the converted object, so a receiver calls getMetadata again
        // after unparcelling.
        dest.writeValue(this.metadata);
    }

    /**
     * Must read exactly in the order writeToParcel writes: ten strings, two flagged lists, then
     * the metadata value.
     */
    public Content(Parcel in) {
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        this.contentTitleEn = in.readString();
        this.contentType = in.readString();
        this.displayOrder = in.readString();
        this.authDevice = in.readString();
        this.contractStart = in.readString();
        this.contractEnd = in.readString();
        this.ifFree = in.readString();
        this.productId = in.readString();
        if (in.readByte() == 1) {
            this.relativeProductInfo = new ArrayList<Product>();
            in.readList(this.relativeProductInfo, Product.class.getClassLoader());
        } else {
            this.relativeProductInfo = null;
        }
        if (in.readByte() == 1) {
            this.relativeProductGroupInfo = new ArrayList<RelativeProductGroup>();
            in.readList(this.relativeProductGroupInfo, Product.class.getClassLoader());
        } else {
            this.relativeProductGroupInfo = null;
        }
        this.metadata = in.readValue(Parcelable.class.getClassLoader());
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
