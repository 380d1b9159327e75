/*
 * Holds the descriptive metadata of one video-on-demand item. Each @SerializedName field is filled
 * from the JSON key of the same name, and most values are kept as raw strings. Plain getters
 * return those values unchanged, while a few derive display forms: a genre list from the category,
 * the length in minutes or milliseconds, and a localized rating label. The object moves between
 * Android components as a Parcelable, so writeToParcel and the Parcel constructor must handle the
 * fields in one identical order. The nested VodPreview and VodPoster lists are rebuilt through
 * those classes' own parcel code.
 */
package tl.android.mod.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.util.ValueParser;

public class VodMetaData implements Parcelable {
    /**
     * First value written to and read from the parcel, so it fixes the start of the parcel order.
     */
    @SerializedName("seriesNumber")
    private String seriesNumber;

    /**
     * Creates an empty instance for a JSON deserializer such as Gson, which then fills the
     * annotated fields.
     */
    public VodMetaData() {
    }

    public final String getActors() {
        return actors;
    }

    /**
     * Raw List type: callers get the stored List<String> unchecked, and it is null when the JSON
     * or the parcel supplied none.
     */
    public final List getActorsList() {
        return actorsList;
    }

    public final String getCountry() {
        return country;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDirector() {
        return director;
    }

    /** The genres: the category when there is one. */
    public final List<String> getGenreList() {
        // When category is non-empty this returns an immutable one-element list, so callers must
        // not add to it in that case. When category is null or "" it returns a fresh, mutable
        // empty list.
        return TextUtils.isEmpty(category) ? new ArrayList<>() : Collections.singletonList(category);
    }

    public final List getDirectorList() {
        return directorList;
    }

    @SerializedName("seriesText")
    private String seriesText;

    @SerializedName("description")
    private String description;

    @SerializedName("vodType")
    private String vodType;

    @SerializedName("language")
    private String language;

    @SerializedName("audio")
    private String audio;

    @SerializedName("rating")
    private String rating;

    @SerializedName("length")
    private String length;

    @SerializedName("actors")
    private String actors;

    /**
     * Stored separately from the single actors string; the two are never derived from each other
     * and are parcelled independently.
     */
    @SerializedName("actorsList")
    private List<String> actorsList;

    @SerializedName("director")
    private String director;

    @SerializedName("directorList")
    private List<String> directorList;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("publishYear")
    private String publishYear;

    @SerializedName("isAdult")
    private String isAdult;

    @SerializedName("posterURL")
    private String posterUrl;

    @SerializedName("posterImageId")
    private String posterImageId;

    @SerializedName("venderId")
    private String venderId;

    @SerializedName("drmProtect")
    private String drmProtect;

    @SerializedName("category")
    private String category;

    @SerializedName("subcategory")
    private String subcategory;

    @SerializedName("vodLabel")
    private String vodLabel;

    @SerializedName("titleContainsDone")
    private String titleContainsDone;

    /**
     * Public, unlike the other fields, so it can be read or assigned directly without a getter.
     */
    @SerializedName("deviceControl")
    public String deviceControl;

    @SerializedName("country")
    private String country;

    @SerializedName("comment")
    private String comment;

    @SerializedName("quality")
    private String quality;

    @SerializedName("venderName")
    private String venderName;

    /**
     * Null when absent. In the parcel it is preceded by a presence byte, and each element is
     * written as a VodPreview Parcelable.
     */
    @SerializedName("previewInfo")
    private List <VodPreview> previewInfo;

    @SerializedName("vodPosterInfo")
    private List <VodPoster> vodPosterInfo;

    @SerializedName("imdbRating")
    private String imdbRating;

    public final String getImdbRating() {
        return this.imdbRating;
    }

    public final String getLanguage() {
        return language;
    }

    /**
     * 获取vod分钟长度.
     *
     * @return 分钟长度
     */
    public final String getLengthMinutes() {
        // Treats length as whole seconds and rounds up to full minutes: "125" gives 2 minutes with
        // 5 seconds left over, so 3, while "120" gives exactly 2. Whatever
        // ValueParser.parseIntOrZero yields for null or non-numeric text goes through the same
        // division, and any exception ends with "0".
        int localintA = 0;
        try {
            int localInt = ValueParser.parseIntOrZero(length);

            int minutes = localInt / 60;
            int seconds = localInt % 60;
            // Any leftover second counts as a whole minute, so a 61-second item reports 2.
            if (seconds > 0) {
                minutes++;
            }
            return String.valueOf(minutes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception was caught, so the result is "0".
        return String.valueOf(localintA);
    }


    public final String getPosterImageId() {
        return posterImageId;
    }

    public final String getPublishYear() {
        return this.publishYear;
    }

    public final String getQuality() {
        return quality;
    }

    public final String getRating() {
        return rating;
    }

    /**
     * 获取分级文本.
     *
     * @param context 上下文
     * @return 分级文本
     */
    public final String getRatingText(Context context) {
        // A null rating is switched on as "" so the switch cannot throw. "" and any code outside
        // "0" to "6" fall to the default and yield an empty label. Code "6" maps to the R15
        // resource, so the code numbers do not follow the order of the resource names.
        switch (rating == null ? "" : rating) {
            case "0":
                return context.getString(R.string.Rating_NONE);
            case "1":
                return context.getString(R.string.Rating_RG);
            case "2":
                return context.getString(R.string.Rating_R6);
            case "3":
                return context.getString(R.string.Rating_R12);
            case "4":
                return context.getString(R.string.Rating_R18);
            case "5":
                return context.getString(R.string.Rating_ADULT);
            case "6":
                return context.getString(R.string.Rating_R15);
            default:
                break;
        }
        return "";
    }

    public final String getSeriesText() {
        return seriesText;
    }

    public final String getSubcategory() {
        return subcategory;
    }

    /**
     * 获取vod毫秒长度.
     *
     * @return 毫秒长度
     */
    public final long getLengthMillis() {
        // Converts length, taken as seconds, to milliseconds: "90" gives 90000. A null or empty
        // length skips all parsing and returns 0. A value that Long.parseLong rejects is logged
        // and leaves 0, which stays 0 after scaling.
        long localLong = 0L;
        try {
            if (!TextUtils.isEmpty(this.length)) {
                String str = this.length;
                if (str != null) {
                    try {
                        if (!str.equals("")) {
                            localLong = Long.parseLong(str);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Runs after the inner try, so even when parsing failed it multiplies the 0 left
                // in place.
                localLong *= 1000L;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return localLong;
    }

    public final String getVodLabel() {
        // Never returns null: a missing label becomes "", so callers can use it without a null
        // check.
        String str = this.vodLabel;
        if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * Raw List of VodPoster entries, null when none were supplied.
     */
    public final List getVodPosterInfo() {
        return this.vodPosterInfo;
    }

    public final List getVodPreviews() {
        return this.previewInfo;
    }

    public final String toString() {
        // Debug text listing every field. Some labels differ from the JSON keys, e.g. seriesText
        // appears as displayVolume and venderId as vendorId.
        return "VodMetaData{seriesNumber='" + this.seriesNumber + '\''
                + ", displayVolume='" + this.seriesText + '\''
                + ", description='" + this.description + '\''
                + ", vodType='" + this.vodType + '\''
                + ", language='" + this.language + '\''
                + ", audio='" + this.audio + '\''
                + ", rating='" + this.rating + '\''
                + ", length='" + this.length + '\''
                + ", actors='" + this.actors + '\''
                + ", actorsList=" + this.actorsList
                + ", director='" + this.director + '\''
                + ", directorList=" + this.directorList
                + ", subtitle='" + this.subtitle + '\''
                + ", publishYear='" + this.publishYear + '\''
                + ", isAdult=" + this.isAdult
                + ", postUrl='" + this.posterUrl + '\''
                + ", postImageId='" + this.posterImageId + '\''
                + ", vendorId='" + this.venderId + '\''
                + ", drmProtect='" + this.drmProtect + '\''
                + ", category='" + this.category + '\''
                + ", subcategory='" + this.subcategory + '\''
                + ", titleContainsDone='" + this.titleContainsDone + '\''
                + ", deviceControl='" + this.deviceControl + '\''
                + ", vodLabel='" + this.vodLabel + '\''
                + ", country='" + this.country + '\''
                + ", comment='" + this.comment + '\''
                + ", quality='" + this.quality + '\''
                + ", vendorName='" + this.venderName + '\''
                + ", vodPreviews=" + this.previewInfo
                + ", vodPosters=" + this.vodPosterInfo
                + ", imdbRating='" + this.imdbRating + '\''
                + '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field on only one side shifts every later read. Each list
     * is preceded by a byte, 0 for null and 1 for present, so a null list comes back as null
     * rather than as an empty list.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.seriesNumber);
        parcel.writeString(this.seriesText);
        parcel.writeString(this.description);
        parcel.writeString(this.vodType);
        parcel.writeString(this.language);
        parcel.writeString(this.audio);
        parcel.writeString(this.rating);
        parcel.writeString(this.length);
        parcel.writeString(this.actors);
        if (this.actorsList == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            // writeList tags each element with its type, so both strings and the nested
            // Parcelables can be read back with a class loader.
            parcel.writeList(this.actorsList);
        }
        parcel.writeString(this.director);
        if (this.directorList == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.directorList);
        }
        parcel.writeString(this.subtitle);
        parcel.writeString(this.publishYear);
        parcel.writeString(this.isAdult);
        parcel.writeString(this.posterUrl);
        parcel.writeString(this.posterImageId);
        parcel.writeString(this.venderId);
        parcel.writeString(this.drmProtect);
        parcel.writeString(this.category);
        parcel.writeString(this.subcategory);
        parcel.writeString(this.vodLabel);
        parcel.writeString(this.titleContainsDone);
        parcel.writeString(this.deviceControl);
        parcel.writeString(this.country);
        parcel.writeString(this.comment);
        parcel.writeString(this.quality);
        parcel.writeString(this.venderName);
        if (this.previewInfo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.previewInfo);
        }
        if (this.vodPosterInfo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.vodPosterInfo);
        }
        parcel.writeString(this.imdbRating);
    }

    /**
     * Mirrors writeToParcel. Each readByte consumes the presence marker written before a list, so
     * it must come directly before that list's readList.
     */
    public VodMetaData(Parcel in) {
        this.seriesNumber = in.readString();
        this.seriesText = in.readString();
        this.description = in.readString();
        this.vodType = in.readString();
        this.language = in.readString();
        this.audio = in.readString();
        this.rating = in.readString();
        this.length = in.readString();
        this.actors = in.readString();
        if (in.readByte() == 1) {
            this.actorsList = new ArrayList<>();
            // Reads into a fresh list with the String class loader, which is enough because the
            // elements are strings.
            in.readList(this.actorsList, String.class.getClassLoader());
        } else {
            this.actorsList = null;
        }
        this.director = in.readString();
        if (in.readByte() == 1) {
            this.directorList = new ArrayList<>();
            in.readList(this.directorList, String.class.getClassLoader());
        } else {
            this.directorList = null;
        }
        this.subtitle = in.readString();
        this.publishYear = in.readString();
        this.isAdult = in.readString();
        this.posterUrl = in.readString();
        this.posterImageId = in.readString();
        this.venderId = in.readString();
        this.drmProtect = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.vodLabel = in.readString();
        this.titleContainsDone = in.readString();
        this.deviceControl = in.readString();
        this.country = in.readString();
        this.comment = in.readString();
        this.quality = in.readString();
        this.venderName = in.readString();
        if (in.readByte() == 1) {
            this.previewInfo = new ArrayList<>();
            // VodPreview's class loader lets the parcel locate VodPreview.CREATOR for each
            // element.
            in.readList(this.previewInfo, VodPreview.class.getClassLoader());
        } else {
            this.previewInfo = null;
        }

        if (in.readByte() == 1) {
            this.vodPosterInfo = new ArrayList<>();
            in.readList( this.vodPosterInfo, VodPoster.class.getClassLoader());
        } else {
            this.vodPosterInfo = null;
        }

        this.imdbRating = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays; the
     * Parcelable contract requires the field name CREATOR.
     */
    public static final Creator<VodMetaData> CREATOR
            = new Creator<VodMetaData>() {
        public VodMetaData createFromParcel(Parcel source) {
            return new VodMetaData(source);
        }

        public VodMetaData[] newArray(int size) {
            return new VodMetaData[size];
        }
    };
}
