/*
 * Models a menu-category response: four strings and a list of MenuInfo that Gson builds from the
 * JSON keys in the annotations, and that travels between components as a Parcelable. The parcel
 * starts with whatever OttResponse writes, followed by this class's fields. The Parcel constructor
 * reads them back in that order, so super(in) must stay first and must pair with
 * super.writeToParcel.
 */
package tl.android.mod.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EpgCategory extends OttResponse {
    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("isEnd")
    private String isEnd;
    @SerializedName("cacheTime")
    private String cacheTime;
    @SerializedName("menuIndex")
    private String menuIndex;
    @SerializedName("menuInfo")
    private List<MenuInfo> menuInfo;

    public EpgCategory() {
        super(0);
    }

    public EpgCategory(Parcel in) {
        super(in);
        this.lastModified = in.readString();
        this.isEnd = in.readString();
        this.cacheTime = in.readString();
        this.menuIndex = in.readString();
        // A flag byte comes before the list: 0x01 means a list follows, and 0x00 means the field
        // was null when written. A null menuInfo therefore comes back null, while an empty list
        // comes back as an empty ArrayList.
        if (in.readByte() == 0x01) {
            this.menuInfo = new ArrayList<>();
            in.readList(this.menuInfo, MenuInfo.class.getClassLoader());
        } else
            this.menuInfo = null;
    }

    public static final Creator<EpgCategory> CREATOR = new Creator<EpgCategory>() {
        @Override
        public EpgCategory createFromParcel(Parcel in) {
            return new EpgCategory(in);
        }

        @Override
        public EpgCategory[] newArray(int size) {
            return new EpgCategory[size];
        }
    };

    public String getMenuIndex() {
        return menuIndex;
    }

    /**
     * Returns the stored list itself, typed as a raw List, so callers must cast each element to
     * MenuInfo, and any change they make also changes this object.
     */
    public List getMenuInfo() {
        return menuInfo;
    }

    public void setMenuIndex(String menuIndex) {
        this.menuIndex = menuIndex;
    }

    @Override
    public String toString() {
        return "EpgCategory{" +
                "lastModified='" + lastModified + '\'' +
                ", isEnd='" + isEnd + '\'' +
                ", cacheTime='" + cacheTime + '\'' +
                ", menuIndex='" + menuIndex + '\'' +
                ", menuInfo=" + menuInfo +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.lastModified);
        dest.writeString(this.isEnd);
        dest.writeString(this.cacheTime);
        dest.writeString(this.menuIndex);
        if (this.menuInfo == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.menuInfo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
