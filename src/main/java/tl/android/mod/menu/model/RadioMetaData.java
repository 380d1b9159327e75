/*
 * Holds radio metadata mapped from JSON keys by Gson, including a nullable list of Frequency
 * entries, and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order. The frequency list goes behind a one-byte
 * presence flag, so a null list comes back as null rather than as an empty list. toString prints
 * every field, and prints the list through its own toString.
 */
package tl.android.mod.menu.model;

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
     * The JSON key is "venderId"; the annotation, not the Java field name, decides the mapping, so
     * the key must match the incoming JSON exactly.
     */
    @SerializedName("venderId")
    private String vendorId;

    @SerializedName("drmProtect")
    private String drmProtect;

    public String getDependProgram() {
        return dependProgram;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object.
     */
    public List<Frequency> getFrequencyList() {
        return frequencyList;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getDrmProtect() {
        return drmProtect;
    }

    public void setDependProgram(String dependProgram) {
        this.dependProgram = dependProgram;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Stores the caller's list reference; null is allowed and is written to a Parcel as the absent
     * flag.
     */
    public void setFrequencyList(List<Frequency> frequency) {
        this.frequencyList = frequency;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPosterImageId(String posterImageId) {
        this.posterImageId = posterImageId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setDrmProtect(String drmProtect) {
        this.drmProtect = drmProtect;
    }

    @Override
    public String toString() {
        return "RadioMetaData{" +
                "dependProgram='" + dependProgram + '\'' +
                ", description='" + description + '\'' +
                ", category='" + category + '\'' +
                ", subcategory='" + subcategory + '\'' +
                ", region='" + region + '\'' +
                ", frequencyList=" + frequencyList +
                ", posterUrl='" + posterUrl + '\'' +
                ", posterImageId='" + posterImageId + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", drmProtect='" + drmProtect + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly, since a Parcel holds values by
        // position, not by name.
        dest.writeString(this.dependProgram);
        dest.writeString(this.description);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeString(this.region);
        // presence flag for the nullable list
        if (this.frequencyList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList passes each element to Parcel.writeValue, so every Frequency must be a
            // type it accepts, such as a Parcelable, or the write throws.
            dest.writeList(this.frequencyList);
        }
        dest.writeString(this.posterUrl);
        dest.writeString(this.posterImageId);
        dest.writeString(this.vendorId);
        dest.writeString(this.drmProtect);
    }

    /**
     * Leaves every field null until a setter fills it.
     */
    public RadioMetaData() {
    }

    public RadioMetaData(Parcel in) {
        this.dependProgram = in.readString();
        this.description = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.region = in.readString();
        // Any byte other than 1 leaves the list null, matching the 0 written for a null list.
        if (in.readByte() == 1) {
            this.frequencyList = new ArrayList<>();
            // Frequency's class loader lets readList recreate the Frequency elements.
            in.readList(this.frequencyList, Frequency.class.getClassLoader());
        } else {
            this.frequencyList = null;
        }
        this.posterUrl = in.readString();
        this.posterImageId = in.readString();
        this.vendorId = in.readString();
        this.drmProtect = in.readString();
    }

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
