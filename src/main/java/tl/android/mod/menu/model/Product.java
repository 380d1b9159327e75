/*
 * Holds one product entry as Gson fills it from JSON through the SerializedName keys, keeping
 * nearly every value as a raw string that is read only when a derived getter is called. Type, free
 * flag and category style are compared as strings against the nested constants to classify the
 * entry as movie, series package, channel or rented movie. Time fields are read either as epoch
 * seconds or as "yyyy-MM-dd HH:mm:ss" text, each by its own getters, and most of them return null
 * when parsing fails. The program list drives getFirstProgram, which getProgramName and
 * isFirstProgramLive build on. The Parcelable methods copy every field so the entry can pass
 * between Android components.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;

import tl.android.mod.menu.util.ValueParser;

public class Product implements Parcelable {

    /**
     * Value of freeProduct that makes isFree return true; any other value, including null, means
     * not free.
     */
    public static final String FREE = "1";

    /**
     * String codes held in the type field; isMovie, isDrama, isVod and isChannel test them with
     * equals, so a null type matches none of them.
     */
    public interface Type {
        String VOD = "1";
        String VOD_PACKAGE = "2";
        String CHANNEL = "3";
        String CHANNEL_PACKAGE = "4";
        String MONTHLY_PRODUCT = "5";
    }

    /**
     * Codes for the categoryStyle field; only RENT_MOVIE is tested here, by isRentMovie.
     */
    public interface CategoryStyle {
        String RENT_MOVIE = "1";
        String OTHER = "2";
    }

    /**
     * Gson matches each field to the JSON key in its annotation, so renaming a Java field leaves
     * parsing unchanged while editing an annotation string changes which key is read.
     */
    @SerializedName("productId")
    private String id;
    @SerializedName("productName")
    private String name;
    @SerializedName("productNameEn")
    private String nameEn;
    @SerializedName("productType")
    private String type;
    @SerializedName("contentPk")
    private String contentId;
    @SerializedName("description")
    private String description;
    @SerializedName("imageId")
    private String imageId;
    @SerializedName("posterImageId")
    private String posterImageId;
    @SerializedName("listPrice")
    private String listPrice;
    /**
     * Read in two forms: as epoch seconds by getStartTimeAsDateTime and getStartTime(String), and
     * as yyyy-MM-dd HH:mm:ss text by the methods ending in 2 and by getStartTimeLong; given the
     * other form, all but getStartTimeLong return null.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("displayOrder")
    private String displayOrder;
    @SerializedName("freeProduct")
    private String freeProduct;
    @SerializedName("category")
    private String category;
    @SerializedName("subcategory")
    private String subcategory;
    /**
     * Treated as a count of seconds by getPeriodTime and getPeriodTimeText.
     */
    @SerializedName("length")
    private String length;
    /**
     * isSeriesDone reports true for every value here except "1", null included.
     */
    @SerializedName("seriesDone")
    private String seriesDone;
    @SerializedName("isAdult")
    private String isAdult;
    @SerializedName("additionalTag")
    private String additionalTag;
    @SerializedName("contentCount")
    private String contentCount;
    @SerializedName("displaySeries")
    private String displaySeries;
    @SerializedName("score")
    private String score;
    @SerializedName("programInfo")
    private List<Program> programInfo;
    @SerializedName("playingTimes")
    private String playingTimes;
    @SerializedName("imdbRating")
    private String imdbRating;
    @SerializedName("vodType")
    private String vodType;
    @SerializedName("liveType")
    public String liveType;
    @SerializedName("categoryStyle")
    private String categoryStyle;
    /**
     * Parsed as a double by getPercentage and multiplied by 100 in getProgress, so it is read as a
     * fraction of one.
     */
    @SerializedName("percent")
    private String percent;
    @SerializedName("seriesClientUpdate")
    private String seriesClientUpdate;
    @SerializedName("contentInfo")
    private List<Content> contentInfo;
    @SerializedName("vodLiteInfo")
    private List<VodLite> vodLiteInfo;
    @SerializedName("productInfo")
    private List<Product> productInfo;
    @SerializedName("relativeVod")
    private List<Element> relativeVod;
    @SerializedName("maxSeriesText")
    public String maxSeriesText;

    /**
     * Leaves every field null; Gson or the setters fill the entry afterwards.
     */
    public Product() {
    }

    public String getAdditionalTag() {
        return additionalTag;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    public String getContentCount() {
        return contentCount;
    }

    public String getContentId() {
        return contentId;
    }

    public List<Content> getContentInfo() {
        return contentInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public String getDisplaySeries() {
        return displaySeries;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Parses endTime as yyyy-MM-dd HH:mm:ss text in the default time zone and prints it with the
     * caller's pattern; a parse failure is caught and gives null.
     */
    public String getEndTime2(String pattern) {
        try {
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(endTime);
            return DateTimeFormat.forPattern(pattern).print(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads endTime as epoch seconds and scales to Joda milliseconds, so "1500" becomes 1,500,000
     * ms; null or non-numeric text makes parseLong throw, and the method returns null.
     */
    public DateTime getEndTimeAsDateTime() {
        try {
            long milliseconds = Long.parseLong(endTime) * 1000; // seconds to milliseconds
            return new DateTime(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counterpart for text-form endTime; returns null when the text does not match the pattern.
     */
    public DateTime getEndTimeAsDateTime2() {
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first live program if there is one, otherwise the one starting soonest after
     * now. Programs already started or without a readable start get offset 0 and fail the strict >
     * 0 test. When none lies ahead, index stays 0 and the first element is returned. Example: now
     * at 1000 ms, starts at 500, 3000 and 1800 give offsets -500, 2000 and 800, so index 2 wins.
     * Returns null only for a null or empty list.
     */
    public Program getFirstProgram() {
        long timeCurrent = new DateTime().getMillis();
        int index = 0;

        if (programInfo != null) {
            long timeMin = Long.MAX_VALUE;
            int i = 0;
            long timeExecuted;

            for (Program p : programInfo) {
                if (p.isLive()) {
                    return p;
                }
                BaseDateTime startDateTime;
                // The epoch-seconds getter is tried first and the text getter only when it yields
                // null; the first getter runs twice, once to test and once to use.
                if (p.getStartTimeAsDateTime() != null) {
                    startDateTime = p.getStartTimeAsDateTime();
                } else {
                    startDateTime = p.getStartTimeAsDateTime2();
                }
                if (startDateTime != null) {
                    timeExecuted = startDateTime.getMillis() - timeCurrent;
                } else {
                    timeExecuted = 0;
                }
                // timeMin starts at Long.MAX_VALUE, so the first future program always sets it; an
                // equal later offset does not replace the earlier program.
                if (timeExecuted > 0 && timeMin > timeExecuted) {
                    index = i;
                    timeMin = timeExecuted;
                }
                i++;
            }
        }

        // The size check also covers an empty list, where index 0 does not exist.
        if (programInfo != null && programInfo.size() > index) {
            return programInfo.get(index);
        }

        return null;
    }

    public String getFreeProduct() {
        return freeProduct;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public String getLength() {
        return length;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getMaxSeriesText() {
        return maxSeriesText;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPercent() {
        return percent;
    }

    public double getPercentage() {
        return ValueParser.parseDouble(percent);
    }

    /**
     * Whole minutes from the length in seconds, truncated by integer division: "5400" gives 90 and
     * "119" gives 1. Any exception gives 0.
     */
    public int getPeriodTime() {
        int result;
        try {
            result = ValueParser.parseInt(length) / 60;
        } catch (Exception e) {
            result = 0;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats length seconds as clock text with two digits per part, showing hours only when there
     * is at least one: 3725 splits into h=1, m=2, s=5 and gives "01:02:05", while 125 gives
     * "02:05". An exception leaves the empty string.
     */
    public String getPeriodTimeText() {
        String result = "";
        try {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            int second = ValueParser.parseInt(length);
            int s = second % 60;
            int m = (second / 60) % 60;
            int h = second / 3600;
            if (h > 0) {
                result = decimalFormat.format(h) + ":" + decimalFormat.format(m) + ":" + decimalFormat.format(s);
            } else {
                result = decimalFormat.format(m) + ":" + decimalFormat.format(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getPlayingTimes() {
        return playingTimes;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    public List<Product> getProductInfo() {
        return productInfo;
    }

    public List<Program> getProgramInfo() {
        return programInfo;
    }

    /**
     * Calls getFirstProgram twice, so the list is scanned twice; gives an empty string rather than
     * null when no program is found.
     */
    public String getProgramName() {
        return (getFirstProgram() != null) ? getFirstProgram().getName() : "";
    }

    /**
     * Scales the fraction to whole percent, truncating toward zero: 0.456 becomes 45.6 and then
     * 45.
     */
    public int getProgress() {
        return (int) (getPercentage() * 100);
    }

    public List<Element> getRelativeVod() {
        return relativeVod;
    }

    public String getScore() {
        return score;
    }

    public String getSeriesClientUpdate() {
        return seriesClientUpdate;
    }

    public String getSeriesDone() {
        return seriesDone;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Same text-form conversion as getEndTime2, applied to startTime.
     */
    public String getStartTime2(String pattern) {
        try {
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(startTime);
            return DateTimeFormat.forPattern(pattern).print(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Epoch-seconds reading of startTime, scaled by 1000 as in getEndTimeAsDateTime; null when the
     * text is not a whole number.
     */
    public DateTime getStartTimeAsDateTime() {
        try {
            long milliseconds = Long.parseLong(startTime) * 1000; // seconds to milliseconds
            return new DateTime(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public DateTime getStartTimeAsDateTime2() {
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses text-form startTime as Asia/Taipei local time and returns epoch seconds. When parsing
     * fails it does not return null: the Date created before the try still holds the current
     * moment, so the result is the current time in seconds.
     */
    public long getStartTimeLong() {
        Date date = new Date();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            date = simpleDateFormat.parse(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (date.getTime() / 1000);

    }

    /**
     * Prints epoch-second startTime straight from milliseconds in the caller's pattern and default
     * zone; getStartTime() returns the raw string, while getStartTime2 expects the text form.
     */
    public String getStartTime(String pattern) {
        try {
            long milliseconds = Long.parseLong(startTime) * 1000; // seconds to milliseconds
            return DateTimeFormat.forPattern(pattern).print(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Epoch-seconds counterpart for endTime; null when the text is not a whole number.
     */
    public String getEndTime(String pattern) {
        try {
            long milliseconds = Long.parseLong(endTime) * 1000; // seconds to milliseconds
            return DateTimeFormat.forPattern(pattern).print(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getType() {
        return type;
    }

    public List<VodLite> getVodLiteInfo() {
        return vodLiteInfo;
    }
    /**
     * Stores "" in place of a null liveType, so once this has run toString and the parcel carry ""
     * rather than null.
     */
    public String getliveType() {
        if (liveType == null) {
            liveType = "";
        }
        return liveType;
    }
    /**
     * Stores "" in place of a null vodType, as getliveType does for liveType.
     */
    public String getvodType() {
        if (vodType == null) {
            vodType = "";
        }
        return vodType;
    }
    /**
     * True as soon as any program reports live; a null or empty list gives false.
     */
    public boolean hasLiveProgram() {
        if (programInfo != null) {
            for (Program program : programInfo) {
                if (program.isLive()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isChannel() {
        return Type.CHANNEL.equals(type) || Type.CHANNEL_PACKAGE.equals(type);
    }

    public boolean isDrama() {
        return Type.VOD_PACKAGE.equals(type);
    }

    /**
     * getFirstProgram returns a live program whenever one exists, so this agrees with
     * hasLiveProgram as long as no program's live state changes between the calls.
     */
    public boolean isFirstProgramLive() {
        Program first = getFirstProgram();
        return first != null && first.isLive();
    }

    /**
     * Only an exact "1" counts; null or any other text means not free.
     */
    public boolean isFree() {
        return FREE.equals(freeProduct);
    }

    public boolean isMovie() {
        return Type.VOD.equals(type);
    }

    public boolean isRentMovie() {
        return Product.CategoryStyle.RENT_MOVIE.equals(categoryStyle);
    }

    /**
     * Returns false only when seriesDone is exactly "1"; null and every other value give true.
     */
    public boolean isSeriesDone() {
        return !"1".equals(seriesDone);
    }

    /**
     * Covers both single VOD and VOD packages; isMovie and isDrama tell them apart.
     */
    public boolean isVod() {
        return Type.VOD.equals(type) || Type.VOD_PACKAGE.equals(type);
    }

    public void setAdditionalTag(String additionalTag) {
        this.additionalTag = additionalTag;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryStyle(String categoryStyle) {
        this.categoryStyle = categoryStyle;
    }

    public void setContentCount(String contentCount) {
        this.contentCount = contentCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentInfo(List<Content> contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setDisplaySeries(String displaySeries) {
        this.displaySeries = displaySeries;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFreeProduct(String freeProduct) {
        this.freeProduct = freeProduct;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImdbRating(String imdbRating) {
        this.imdbRating = imdbRating;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPlayingTimes(String playingTimes) {
        this.playingTimes = playingTimes;
    }

    public void setProductInfo(List<Product> productInfo) {
        this.productInfo = productInfo;
    }

    public void setProgramInfo(List<Program> programInfo) {
        this.programInfo = programInfo;
    }

    public void setRelativeVod(List<Element> relativeVod) {
        this.relativeVod = relativeVod;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSeriesDone(String seriesDone) {
        this.seriesDone = seriesDone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVodLiteInfo(List<VodLite> vodLiteInfo) {
        this.vodLiteInfo = vodLiteInfo;
    }
    public void setliveType(String liveType) {
        this.liveType = liveType;
    }
    public void setvodType(String vodType) {
        this.vodType = vodType;
    }
    /**
     * Reads the fields directly, so liveType and vodType print as null unless getliveType or
     * getvodType has already replaced them.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", type='" + type + '\'' +
                ", contentId='" + contentId + '\'' +
                ", description='" + description + '\'' +
                ", imageId='" + imageId + '\'' +
                ", posterImageId='" + posterImageId + '\'' +
                ", listPrice='" + listPrice + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", displayOrder='" + displayOrder + '\'' +
                ", freeProduct='" + freeProduct + '\'' +
                ", category='" + category + '\'' +
                ", subcategory='" + subcategory + '\'' +
                ", length='" + length + '\'' +
                ", seriesDone='" + seriesDone + '\'' +
                ", isAdult='" + isAdult + '\'' +
                ", additionalTag='" + additionalTag + '\'' +
                ", contentCount='" + contentCount + '\'' +
                ", displaySeries='" + displaySeries + '\'' +
                ", score='" + score + '\'' +
                ", programInfo=" + programInfo +
                ", playingTimes='" + playingTimes + '\'' +
                ", imdbRating='" + imdbRating + '\'' +
                ", vodType='" + vodType + '\'' +
                ", liveType='" + liveType + '\'' +
                ", categoryStyle='" + categoryStyle + '\'' +
                ", percent='" + percent + '\'' +
                ", seriesClientUpdate='" + seriesClientUpdate + '\'' +
                ", contentInfo=" + contentInfo +
                ", vodLiteInfo =" + vodLiteInfo +
                ", productInfo=" + productInfo +
                ", relativeVod=" + relativeVod +
                ", maxSeriesText=" + maxSeriesText +
                '}';
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that Product(Parcel) reads back slot by slot. Each list
     * is preceded by a byte, 0 for null and 1 for present, so a null list comes back as null and
     * not as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeString(this.type);
        dest.writeString(this.contentId);
        dest.writeString(this.description);
        dest.writeString(this.imageId);
        dest.writeString(this.posterImageId);
        dest.writeString(this.listPrice);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.displayOrder);
        dest.writeString(this.freeProduct);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeString(this.length);
        dest.writeString(this.seriesDone);
        dest.writeString(this.isAdult);
        dest.writeString(this.additionalTag);
        dest.writeString(this.contentCount);
        dest.writeString(this.displaySeries);
        dest.writeString(this.score);
        if (this.programInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList records each element's type so readList can rebuild it with the class
            // loader passed on the reading side.
            dest.writeList(this.programInfo);
        }
        dest.writeString(this.playingTimes);
        dest.writeString(this.imdbRating);
        dest.writeString(this.vodType);
        dest.writeString(this.liveType);
        dest.writeString(this.categoryStyle);
        dest.writeString(this.percent);
        if (this.contentInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.contentInfo);
        }
        dest.writeString(this.seriesClientUpdate);
        if (this.vodLiteInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.vodLiteInfo);
        }
        if (this.productInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.productInfo);
        }
        if (this.relativeVod == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.relativeVod);
        }
        dest.writeString(this.maxSeriesText);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field needs a matching write and read
     * at the same position in both, or every later value lands in the wrong field.
     */
    public Product(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.type = in.readString();
        this.contentId = in.readString();
        this.description = in.readString();
        this.imageId = in.readString();
        this.posterImageId = in.readString();
        this.listPrice = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.displayOrder = in.readString();
        this.freeProduct = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.length = in.readString();
        this.seriesDone = in.readString();
        this.isAdult = in.readString();
        this.additionalTag = in.readString();
        this.contentCount = in.readString();
        this.displaySeries = in.readString();
        this.score = in.readString();
        // The flag byte decides whether a list follows; when it does, a new ArrayList is filled
        // from the parcel.
        if (in.readByte() == 1) {
            this.programInfo = new ArrayList<Program>();
            in.readList(this.programInfo, Program.class.getClassLoader());
        } else {
            this.programInfo = null;
        }
        this.playingTimes = in.readString();
        this.imdbRating = in.readString();
        this.vodType = in.readString();
        this.liveType = in.readString();
        this.categoryStyle = in.readString();
        this.percent = in.readString();
        if (in.readByte() == 1) {
            this.contentInfo = new ArrayList<Content>();
            in.readList(this.contentInfo, Content.class.getClassLoader());
        } else {
            this.contentInfo = null;
        }
        this.seriesClientUpdate = in.readString();
        if (in.readByte() == 1) {
            this.vodLiteInfo = new ArrayList<VodLite>();
            in.readList(this.vodLiteInfo, Program.class.getClassLoader());
        } else {
            this.vodLiteInfo = null;
        }
        if (in.readByte() == 1) {
            this.productInfo = new ArrayList<Product>();
            in.readList(this.productInfo, Product.class.getClassLoader());
        } else {
            this.productInfo = null;
        }
        if (in.readByte() == 1) {
            this.relativeVod = new ArrayList<Element>();
            in.readList(this.relativeVod, Element.class.getClassLoader());
        } else {
            this.relativeVod = null;
        }
        this.maxSeriesText = in.readString();
    }

    /**
     * Android uses this static field to rebuild single entries and arrays from a Parcel, and it
     * must keep the name CREATOR.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
