/*
 * Holds Gson-mapped VOD metadata and passes it between Android components as a Parcelable. Gson
 * fills the private fields from the JSON keys in each @SerializedName, several of which differ
 * from the Java names, and plain getters and setters expose them. writeToParcel and the Parcel
 * constructor walk the same sequence: strings, ints, two marker-guarded lists and a closing float,
 * so both must change together. getLengthText divides the length by 60 and rounds up for display.
 * getRating(Context) maps the rating code through the Rating constants to a localized string
 * resource.
 */
package tl.android.mod.menu.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.menu.R;
import tl.android.mod.menu.util.ValueParser;

public class VodMetaData implements Parcelable {
    @SerializedName("seriesNumber")
    private String seriesNumber;
    @SerializedName("displayVolume")
    private String displayVolume;
    @SerializedName("description")
    private String description;
    @SerializedName("language")
    private String language;
    @SerializedName("rating")
    private String rating;
    @SerializedName("length")
    private String length;
    @SerializedName("actors")
    private String actors;
    @SerializedName("director")
    private String director;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("publishYear")
    private String publishYear;
    /**
     * Held as an int and written with writeInt between publishYear and postUrl, so the parcel
     * layout depends on this type.
     */
    @SerializedName("isAdult")
    private int isAdult;
    /**
     * Gson matches the annotation key, so JSON posterURL lands in postUrl. Renaming the Java field
     * leaves deserialization unchanged as long as the annotation stays.
     */
    @SerializedName("posterURL")
    private String postUrl;
    @SerializedName("posterImageId")
    private String postImageId;
    /**
     * The JSON key is spelled venderId while the field is vendorId; venderName and vendorName
     * split the same way.
     */
    @SerializedName("venderId")
    private String vendorId;
    @SerializedName("drmProtect")
    private String drmProtect;
    @SerializedName("category")
    private String category;
    @SerializedName("subcategory")
    private String subcategory;
    @SerializedName("country")
    private String country;
    @SerializedName("comment")
    private String comment;
    @SerializedName("quality")
    private String quality;
    @SerializedName("venderName")
    private String vendorName;
    @SerializedName("vodLabel")
    private String vodLabel;
    /**
     * Mapped from JSON previewInfo. It is null when the key is absent, and the parcel code keeps
     * that null apart from an empty list.
     */
    @SerializedName("previewInfo")
    private List<VodPreview> vodPreviews;
    /**
     * Mapped from JSON vodPosterInfo, with the same null and empty handling as the previews.
     */
    @SerializedName("vodPosterInfo")
    private List<VodPoster> vodPosters;
    /**
     * These three counters and imdbRating are primitives, so a missing JSON key leaves them at 0
     * rather than null.
     */
    @SerializedName("historyTimes")
    private int historyTimes;
    /**
     * The JSON key thirtydaysTimes differs in case from the field name.
     */
    @SerializedName("thirtydaysTimes")
    private int thirtyDaysTimes;
    @SerializedName("weekTimes")
    private int weekTimes;
    @SerializedName("imdbRating")
    private float imdbRating;

    public VodMetaData() {
    }

    /**
     * Each read must match writeToParcel in position and type: ten strings, the isAdult int,
     * twelve more strings, two marker-guarded lists, three ints and a float. Reading an int where
     * a string was written would shift every later field.
     */
    public VodMetaData(Parcel in) {
        seriesNumber = in.readString();
        displayVolume = in.readString();
        description = in.readString();
        language = in.readString();
        rating = in.readString();
        length = in.readString();
        actors = in.readString();
        director = in.readString();
        subtitle = in.readString();
        publishYear = in.readString();
        isAdult = in.readInt();
        postUrl = in.readString();
        postImageId = in.readString();
        vendorId = in.readString();
        drmProtect = in.readString();
        category = in.readString();
        subcategory = in.readString();
        country = in.readString();
        comment = in.readString();
        quality = in.readString();
        vendorName = in.readString();
        vodLabel = in.readString();
        if (in.readByte() == 0x01) {
            // readList fills the list it is given, so a fresh ArrayList is created first.
            // VodPreview's class loader lets readList resolve the element class.
            vodPreviews = new ArrayList();
            in.readList(vodPreviews, VodPreview.class.getClassLoader());
        } else {
            vodPreviews = null;
        }
        // The second marker byte, for vodPosters, is read only after the previews list has been
        // fully consumed.
        if (in.readByte() == 0x01) {
            vodPosters = new ArrayList();
            in.readList(vodPosters, VodPoster.class.getClassLoader());
        } else {
            vodPosters = null;
        }
        historyTimes = in.readInt();
        thirtyDaysTimes = in.readInt();
        weekTimes = in.readInt();
        imdbRating = in.readFloat();
    }

    /**
     * Parcel calls createFromParcel to rebuild an instance through the constructor above, and
     * newArray for typed arrays.
     */
    public static final Creator<VodMetaData> CREATOR = new Creator<VodMetaData>() {
        @Override
        public VodMetaData createFromParcel(Parcel in) {
            return new VodMetaData(in);
        }

        @Override
        public VodMetaData[] newArray(int size) {
            return new VodMetaData[size];
        }
    };

    public String getActors() {
        return actors;
    }

    public String getCategory() {
        return category;
    }

    public String getComment() {
        return comment;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public String getDisplayVolume() {
        return displayVolume;
    }

    public String getDrmProtect() {
        return drmProtect;
    }

    public int getHistoryTimes() {
        return historyTimes;
    }

    public float getImdbRating() {
        return imdbRating;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public String getLanguage() {
        return language;
    }

    public String getLength() {
        return length;
    }

    /**
     * Parses length with ValueParser.parseInt and turns it into a whole count of 60s, rounded up,
     * as a string. If parsing throws, temp stays 0 and "0" is returned.
     */
    public String getLengthText() {
        int temp=0;
        try {
            temp  = ValueParser.parseInt(length);
            // Any positive remainder adds one. 125 gives 2 with remainder 5, so 3; 120 gives
            // exactly 2; 0 gives 0. For -30 the remainder is -30, which is not above 0, so
            // division truncates toward zero and gives 0.
            temp = temp % 60 > 0 ? temp / 60 + 1 : temp / 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(temp);
    }

    public String getPostImageId() {
        return postImageId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getPublishYear() {
        return publishYear;
    }

    public String getQuality() {
        return quality;
    }

    public String getRating() {
        return rating;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getThirtyDaysTimes() {
        return thirtyDaysTimes;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVodLabel() {
        return vodLabel;
    }

    public List<VodPoster> getVodPosters() {
        return vodPosters;
    }

    public List<VodPreview> getVodPreviews() {
        return vodPreviews;
    }

    public int getWeekTimes() {
        return weekTimes;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    public void setDrmProtect(String drmProtect) {
        this.drmProtect = drmProtect;
    }

    public void setHistoryTimes(int historyTimes) {
        this.historyTimes = historyTimes;
    }

    public void setImdbRating(float imdbRating) {
        this.imdbRating = imdbRating;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setPostImageId(String postImageId) {
        this.postImageId = postImageId;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setPublishYear(String publishYear) {
        this.publishYear = publishYear;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThirtyDaysTimes(int thirtyDaysTimes) {
        this.thirtyDaysTimes = thirtyDaysTimes;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVodLabel(String vodLabel) {
        this.vodLabel = vodLabel;
    }

    public void setVodPosters(List<VodPoster> vodPosters) {
        this.vodPosters = vodPosters;
    }

    public void setVodPreviews(List<VodPreview> vodPreviews) {
        this.vodPreviews = vodPreviews;
    }

    public void setWeekTimes(int weekTimes) {
        this.weekTimes = weekTimes;
    }

    /**
     * Translates the rating code into a localized label from string resources; a null or
     * unrecognised code yields "". For example, "6" matches Rating.R15 and loads
     * R.string.Rating_R15.
     */
    public String getRating(Context mContext) {
        String rating = "";
        // A switch on a null String throws NullPointerException, so null returns "" before the
        // switch is reached.
        if (this.rating == null) {
            return rating;
        }
        // A String switch compares with equals. The case labels compile because the Rating fields
        // are compile-time constants.
        switch (this.rating){
            case Rating.RG:
                rating = mContext.getString(R.string.Rating_RG);
                break;
            case Rating.R6:
                rating = mContext.getString(R.string.Rating_R6);
                break;
            case Rating.R12:
                rating = mContext.getString(R.string.Rating_R12);
                break;
            case Rating.R15:
                rating = mContext.getString(R.string.Rating_R15);
                break;
            case Rating.R18:
                rating = mContext.getString(R.string.Rating_R18);
                break;
            case Rating.ADULT:
                rating = mContext.getString(R.string.Rating_ADULT);
                break;
            case Rating.NONE:
                rating = mContext.getString(R.string.Rating_NONE);
                break;
            // Any other code leaves rating as the empty string set above.
            default:
                break;
        }
        return rating;
    }

    @Override
    public String toString() {
        return "VodMetaData{" +
                "seriesNumber='" + seriesNumber + '\'' +
                ", displayVolume='" + displayVolume + '\'' +
                ", description='" + description + '\'' +
                ", language='" + language + '\'' +
                ", rating=" + rating +
                ", length=" + length +
                ", actors='" + actors + '\'' +
                ", director='" + director + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", publishYear='" + publishYear + '\'' +
                ", isAdult=" + isAdult +
                ", postUrl='" + postUrl + '\'' +
                ", postImageId='" + postImageId + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", drmProtect='" + drmProtect + '\'' +
                ", category='" + category + '\'' +
                ", subcategory='" + subcategory + '\'' +
                ", country='" + country + '\'' +
                ", comment='" + comment + '\'' +
                ", quality='" + quality + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", vodLabel='" + vodLabel + '\'' +
                ", vodPreviews=" + vodPreviews +
                ", vodPosters=" + vodPosters +
                ", historyTimes=" + historyTimes +
                ", thirtyDaysTimes=" + thirtyDaysTimes +
                ", weekTimes=" + weekTimes +
                ", imdbRating=" + imdbRating +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seriesNumber);
        dest.writeString(displayVolume);
        dest.writeString(description);
        dest.writeString(language);
        dest.writeString(rating);
        dest.writeString(length);
        dest.writeString(actors);
        dest.writeString(director);
        dest.writeString(subtitle);
        dest.writeString(publishYear);
        dest.writeInt(isAdult);
        dest.writeString(postUrl);
        dest.writeString(postImageId);
        dest.writeString(vendorId);
        dest.writeString(drmProtect);
        dest.writeString(category);
        dest.writeString(subcategory);
        dest.writeString(country);
        dest.writeString(comment);
        dest.writeString(quality);
        dest.writeString(vendorName);
        dest.writeString(vodLabel);
        // Marker 0x00 means null and 0x01 means a list follows. The constructor reads these
        // markers in the same order, previews before posters.
        if (vodPreviews == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(vodPreviews);
        }
        if (vodPosters == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(vodPosters);
        }
        // The counters and the float close the parcel, matching the tail of the Parcel
        // constructor.
        dest.writeInt(historyTimes);
        dest.writeInt(thirtyDaysTimes);
        dest.writeInt(weekTimes);
        dest.writeFloat(imdbRating);
    }

    /**
     * Rating codes are strings whose values do not follow name order: R15 is "6", after ADULT at
     * "5", and NONE is "0". getRating(Context) matches them by constant, not by position.
     */
    public interface Rating {
        String RG ="1";
        String R6 ="2";
        String R12 ="3";
        String R18 ="4";
        String ADULT ="5";
        String R15 ="6";
        String NONE ="0";
    }
}
