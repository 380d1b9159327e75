/*
 * Carries descriptive data for a radio item, including a list of Frequency entries, as Gson maps
 * it from JSON, and moves it between components as a Parcelable. It has no getters, so its data
 * leaves only through toString and writeToParcel. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RadioMetaData implements Parcelable {

    @SerializedName("dependProgram")
    private String dependProgram;
    @SerializedName("description")
    private String description;
    @SerializedName("category")
    private String category;
    @SerializedName("subcategory")
    private String subcategory;
    @SerializedName("region")
    private String region;
    @SerializedName("frequency")
    private List<Frequency> frequencyList;
    @SerializedName("posterURL")
    private String posterUrl;
    @SerializedName("posterImageId")
    private String posterImageId;
    /**
     * Maps the JSON key venderId onto vendorId; renaming either side breaks the mapping.
     */
    @SerializedName("venderId")
    private String vendorId;
    @SerializedName("drmProtect")
    private String drmProtect;

    public RadioMetaData() {
    }

    @Override
    public final String toString() {
        return  "RadioMetaData{" +
                "dependProgram='" + dependProgram + "'" +
                ", description='" + description + "'" +
                ", category='" + category + "'" +
                ", subcategory='" + subcategory + "'" +
                ", region='" + region + "'" +
                ", frequencyList=" + frequencyList +
                ", posterUrl='" + posterUrl + "'" +
                ", posterImageId='" + posterImageId + "'" +
                ", vendorId='" + vendorId + "'" +
                ", drmProtect='" + drmProtect + "'" +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dependProgram);
        dest.writeString(this.description);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeString(this.region);
        // A marker byte, 0 for null and 1 for a list, lets the reader tell a null list apart from
        // an empty one. The Parcel constructor checks the same byte before reading the list.
        if (this.frequencyList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.frequencyList);
        }
        dest.writeString(this.posterUrl);
        dest.writeString(this.posterImageId);
        dest.writeString(this.vendorId);
        dest.writeString(this.drmProtect);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The frequency list is read only when
     * the marker byte is 1, and Frequency's class loader is used so its elements can be rebuilt.
     */
    public RadioMetaData(Parcel in) {
        this.dependProgram = in.readString();
        this.description = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.region = in.readString();
        if (in.readByte() == 1) {
            this.frequencyList = new ArrayList();
            in.readList(this.frequencyList, Frequency.class.getClassLoader());
        } else {
            this.frequencyList = null;
        }
        this.posterUrl = in.readString();
        this.posterImageId = in.readString();
        this.vendorId = in.readString();
        this.drmProtect = in.readString();
    }

    /**
     * Lets Android recreate RadioMetaData objects and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RadioMetaData> CREATOR = new Parcelable.Creator<RadioMetaData>() {
        @Override
        public RadioMetaData createFromParcel(Parcel source) {
            return new RadioMetaData(source);
        }

        @Override
        public RadioMetaData[] newArray(int size) {
            return new RadioMetaData[size];
        }
    };
}
