/*
 * Holds one item in an ad group: nine string fields that Gson fills from JSON keys such as title,
 * img, link and seriesNo. It has no getters, so its values leave the object only through toString
 * and a Parcel. writeToParcel and Ads(Parcel) handle the nine strings in the same fixed order,
 * which is how CREATOR rebuilds an equal object. Ad reads lists of these items with Ads.class's
 * class loader.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ads implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("img")
    private String img;
    @SerializedName("actionType")
    private String actionType;
    @SerializedName("categoryStyle")
    private String categoryStyle;
    @SerializedName("link")
    private String link;
    @SerializedName("seriesNo")
    private String seriesNo;
    @SerializedName("childShowType")
    private String childShowType;
    @SerializedName("childApplyUser")
    private String childApplyUser;


    public Ads() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Some printed labels differ from the field names: subTitle shows as subtitle and img as
     * image.
     */
    @Override
    public String toString() {
        return "Ads{" +
                "title='" + title + '\'' +
                ", subtitle='" + subTitle + '\'' +
                ", image='" + img + '\'' +
                ", actionType='" + actionType + '\'' +
                ", categoryStyle='" + categoryStyle + '\'' +
                ", link='" + link + '\'' +
                ", seriesNo='" + seriesNo + '\'' +
                ", childShowType='" + childShowType + '\'' +
                ", childApplyUser='" + childApplyUser + '\'' +
                '}';
    }

    /**
     * Every field is a string and writeString carries null as well, so no presence flags are
     * needed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.img);
        dest.writeString(this.actionType);
        dest.writeString(this.categoryStyle);
        dest.writeString(this.link);
        dest.writeString(this.seriesNo);
        dest.writeString(this.childShowType);
        dest.writeString(this.childApplyUser);
    }

    /**
     * Must read the nine strings in exactly the order writeToParcel wrote them; a mismatch puts
     * values into the wrong fields without any error.
     */
    public Ads(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.img = in.readString();
        this.actionType = in.readString();
        this.categoryStyle = in.readString();
        this.link = in.readString();
        this.seriesNo = in.readString();
        this.childShowType = in.readString();
        this.childApplyUser = in.readString();
    }

    public static final Creator<Ads> CREATOR = new Creator<Ads>() {
        @Override
        public Ads createFromParcel(Parcel source) {
            return new Ads(source);
        }

        @Override
        public Ads[] newArray(int size) {
            return new Ads[size];
        }
    };
}
