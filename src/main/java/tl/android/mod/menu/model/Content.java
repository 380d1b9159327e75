/*
 * Content item model that Gson fills from JSON: ids, titles, type, device and pricing strings,
 * related products and an untyped metadata value. getMetaDataObject converts the raw metadata into
 * VodMetaData, LiveChannelMetaData or RadioMetaData according to the type string. It returns null
 * for any other type or on a JSON syntax error. The item is Parcelable: fields are written and
 * read in one fixed order, with a flag byte for the related product list and writeValue/readValue
 * for the metadata.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.menu.util.GsonMapper;

public class Content implements Parcelable {
    /**
     * Type values that getMetaDataObject compares against; matching is exact and case-sensitive.
     */
    public interface Type {
        String VOD = "vod";
        String LIVE_CHANNEL = "live_channel";
        String RADIO = "radio";
    }

    /**
     * ifFree value that marks free content; isFree treats anything else, null included, as not
     * free.
     */
    private static final String FREE = "1";

    @SerializedName("contentId")
    private String id;

    @SerializedName("contentTitle")
    private String title;

    @SerializedName("contentTitleEn")
    private String titleEn;

    @SerializedName("contentType")
    private String type;

    @SerializedName("displayOrder")
    private String displayOrder;

    @SerializedName("authDevice")
    private String authDevice;

    @SerializedName("ifFree")
    private String ifFree;

    @SerializedName("productId")
    private String productId;

    @SerializedName("relativeProductInfo")
    private List<Product> relatedProducts;

    /**
     * Declared as Object so Gson can store whatever JSON shape arrives, as generic maps, lists,
     * strings or numbers, until the type decides the target class.
     */
    @SerializedName("metadata")
    private Object metaData;


    public String getAuthDevice() {
        return authDevice;
    }

    /**
     * Get allowed devices.
     * @return Devices allowed by the content. Could be null.
     */
    public String [] getAuthDevices() {
        // Example: "1,4" yields {"1", "4"}. Null or empty gives null rather than an empty array,
        // so callers must check. Items are not trimmed, so "1, 4" keeps a leading space on "4".
        return !TextUtils.isEmpty(authDevice) ? authDevice.split(",") : null;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public String getId() {
        return id;
    }

    public String getIfFree() {
        return ifFree;
    }

    public Object getMetaData() {
        return metaData;
    }

    /**
     * Get meta data by content type.
     * @return Could be {@link VodMetaData},{@link LiveChannelMetaData} or {@link RadioMetaData}.
     */
    public Object getMetaDataObject() {
        // A new Gson is built on each call; the target class is chosen only from type, and the
        // conversion itself happens in GsonMapper.toObject.
        try {
            if (Type.VOD.equals(type)) {
                return GsonMapper.toObject(new Gson(), metaData, VodMetaData.class);
            } else if (Type.LIVE_CHANNEL.equals(type)) {
                return GsonMapper.toObject(new Gson(), metaData, LiveChannelMetaData.class);
            } else if (Type.RADIO.equals(type)) {
                return GsonMapper.toObject(new Gson(), metaData, RadioMetaData.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getProductId() {
        return productId;
    }

    public List<Product> getRelatedProducts() {
        return relatedProducts;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getType() {
        return type;
    }

    public boolean isFree() {
        return FREE.equals(ifFree);
    }

    public void setAuthDevice(String authDevice) {
        this.authDevice = authDevice;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfFree(String ifFree) {
        this.ifFree = ifFree;
    }

    public void setMetaData(Object metaData) {
        this.metaData = metaData;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRelatedProducts(List<Product> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Content{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", titleEn='" + titleEn + '\'' +
                ", type='" + type + '\'' +
                ", displayOrder='" + displayOrder + '\'' +
                ", authDevice='" + authDevice + '\'' +
                ", ifFree='" + ifFree + '\'' +
                ", productId='" + productId + '\'' +
                ", relatedProducts=" + relatedProducts +
                ", metaData=" + metaData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.titleEn);
        dest.writeString(this.type);
        dest.writeString(this.displayOrder);
        dest.writeString(this.authDevice);
        dest.writeString(this.ifFree);
        dest.writeString(this.productId);
        // The flag byte lets the parcel constructor tell a null list from an empty one.
        if (relatedProducts == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(relatedProducts);
        }
        // Metadata is written last with writeValue, which only accepts types Parcel supports, such
        // as maps, lists and strings; it pairs with the final readValue in Content(Parcel).
        dest.writeValue(this.metaData);
    }

    public Content() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one method must
     * be mirrored in the other.
     */
    public Content(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.titleEn = in.readString();
        this.type = in.readString();
        this.displayOrder = in.readString();
        this.authDevice = in.readString();
        this.ifFree = in.readString();
        this.productId = in.readString();
        if (in.readByte() == 0x01) {
            relatedProducts = new ArrayList<Product>();
            in.readList(relatedProducts, Product.class.getClassLoader());
        } else {
            relatedProducts = null;
        }
        this.metaData = in.readValue(Parcelable.class.getClassLoader());
    }

    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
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
