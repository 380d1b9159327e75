/*
 * Models one catalogue item, such as a live channel or a VOD title, as Gson fills it from JSON.
 * Flags and codes are kept as strings and tested by helpers against literals such as "1" or "hd".
 * A channel's schedule lives in programInfo: getCurrentProgram picks the program to show, and the
 * live, playable and same-content checks build on it. isAiringNow instead uses the element's own
 * epoch-second start and end. Length is stored as seconds and turned into minutes or a clock
 * string, and writeToParcel and the Parcel constructor must list every field in the same order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import tl.android.mod.util.ValueParser;

public class Element implements Parcelable {

    /**
     * Starts as "", but the Parcel constructor can set it to null through readString, which is why
     * getLiveType still guards against null.
     */
    @SerializedName("liveType")
    private String liveType = "";
    @SerializedName("actionType")
    private String actionType;
    @SerializedName("subType")
    private String subType;
    @SerializedName("productType")
    private String productType;
    @SerializedName("categoryStyle")
    private String categoryStyle;
    @SerializedName("productId")
    private String productId;
    @SerializedName("contentPk")
    private String contentPk;
    @SerializedName("tsId")
    private String tsId;
    @SerializedName("functionId")
    private String functionId;
    @SerializedName("imageId")
    private String imageId;
    @SerializedName("channelNumber")
    public String channelNumber;
    @SerializedName("ottStatus")
    public String ottStatus;
    @SerializedName("liveStatus")
    public String liveStatus;
    @SerializedName("deviceControl")
    public String deviceControl;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("descText")
    private String descText;
    @SerializedName("quality")
    private String quality;
    @SerializedName("productName")
    private String productName;
    @SerializedName("description")
    private String description;
    /**
     * Length in seconds as text; getLengthMinutes and getFormattedLength parse it.
     */
    @SerializedName("length")
    private String length;
    @SerializedName("displaySeries")
    private String displaySeries;
    @SerializedName("percent")
    private String percent;
    @SerializedName("imdbRating")
    private String imdbRating;
    @SerializedName("score")
    private String score;
    /**
     * Start and end are epoch seconds as text; isAiringNow multiplies them by 1000 for Joda.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("isPlay")
    private String isPlay;
    @SerializedName("link")
    private String link;
    @SerializedName("tagImageId")
    private String tagImageId;
    @SerializedName("tagImageId_RD")
    private String tagImageIdRd;
    @SerializedName("additionalTag")
    private String additionalTag;
    @SerializedName("maxSeriesText")
    private String maxSeriesText;
    @SerializedName("listPrice")
    private String listPrice;
    @SerializedName("freeProduct")
    private String freeProduct;
    @SerializedName("iconType")
    private String iconType;
    @SerializedName("category")
    private String category;
    @SerializedName("subcategory")
    private String subcategory;
    /**
     * "1" marks a finished series; any other value, null included, counts as ongoing in
     * isSeriesOngoing.
     */
    @SerializedName("seriesDone")
    private String seriesDone;
    @SerializedName("isAdult")
    private String isAdult;
    @SerializedName("contentCount")
    private String contentCount;
    @SerializedName("playingTimes")
    private String playingTimes;
    @SerializedName("competitionText")
    private String competitionText;
    @SerializedName("countryInfo")
    private Country countryInfo;
    /**
     * Schedule of a channel. Order matters, because getCurrentProgram falls back to index 0 and
     * keeps the earlier index on ties.
     */
    @SerializedName("programInfo")
    private List<Program> programInfo;
    @SerializedName("vodLiteInfo")
    private List<VodLite> vodLites;
    /**
     * May be null, and the parcel keeps that null through its presence byte.
     */
    @SerializedName("invisibleProductInfo")
    @Nullable
    public List<Product> invisibleProductInfo;
    @SerializedName("isTWCheck")
    private String isTwCheck;
    @SerializedName("isTWCheckMsg")
    private String isTwCheckMsg;
    /**
     * These three have no SerializedName, so Gson matches them by their field names; they are
     * still carried through the parcel.
     */
    public String remark;
    public boolean visibleFlag;
    public boolean playableFlag;

    @SerializedName("locationId")
    private String locationId;
    @SerializedName("location")
    private String location;
    @SerializedName("buttonText")
    private String buttonText;
    @SerializedName("buttonUrl")
    private String buttonUrl;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("multiViewProductId")
    private String multiViewProductId;
    @SerializedName("camFile")
    private String camFile;
    /**
     * Untyped, so it holds whatever structure Gson builds from the JSON; it is parcelled with
     * writeValue and read back with readValue.
     */
    @SerializedName("multiViewInfo")
    private Object multiViewInfo;
    /**
     * isMultiView tests for exactly "multiview"; getVodType replaces null with "" and stores it.
     */
    @SerializedName("vodType")
    private String vodType; // multiview
    @SerializedName("seriesClientUpdate")
    private String seriesClientUpdate;

    public final String getScore() {
        return score;
    }

    /**
     * Returns "" for null without storing it, unlike getVodType and getLiveType, which write the
     * empty value back.
     */
    public final String getSeriesClientUpdate() {
        return seriesClientUpdate == null ? "" : seriesClientUpdate;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getSubcategory() {
        return subcategory;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getSubType() {
        return subType;
    }

    public final String getTagImageId() {
        return tagImageId;
    }

    public final String getTagImageIdRd() {
        return tagImageIdRd;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final List<VodLite> getVodLiteInfo() {
        return vodLites;
    }

    public final String getVodType() {
        if (vodType == null) {
            vodType = "";
        }
        return vodType;
    }

    public final String getTwCheck() {
        return isTwCheck;
    }

    public final String getTwCheckMsg() {
        return isTwCheckMsg;
    }

    /**
     * True as soon as any program in the schedule is on air; a null or empty schedule gives false.
     */
    public final boolean hasActiveProgram() {
        if (programInfo != null) {
            for (Program program : programInfo) {
                if (program.isOnAir()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getCurrentProgram can return a program that has not started yet, so being on air is checked
     * again here.
     */
    public final boolean isCurrentProgramLive() {
        Program currentProgram = getCurrentProgram();
        return currentProgram != null && currentProgram.isOnAir();
    }

    /**
     * Only the exact string "1" marks a free product; null or any other value gives false.
     */
    public final boolean isFreeProduct() {
        return "1".equals(freeProduct);
    }

    /**
     * Exact match, unlike ContentUrl.getPreferredUrl, which accepts any quality containing "hd".
     */
    public final boolean isHd() {
        return "hd".equals(quality);
    }

    /**
     * Parses both times as epoch seconds and tests that now lies strictly between them: for start
     * 1000 and end 5000 seconds, only instants after 1000000 ms and before 5000000 ms give true.
     * Each parse failure is printed and leaves that bound null. A null end makes end.isAfter
     * throw, which the outer catch turns into false, and Joda reads a null start as the current
     * instant.
     */
    public final boolean isAiringNow() {
        try {
            DateTime now = DateTime.now();
            DateTime start = null, end = null;
            try {
                Long startL = Long.parseLong(startTime) * 1000;
                start = new DateTime(startL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Long endL = Long.parseLong(endTime) * 1000;
                end = new DateTime(endL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return now.isAfter(start) && end.isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same chosen program as isCurrentProgramLive but asks about multi-angle support; no
     * schedule gives false.
     */
    public final boolean isCurrentProgramPlayable() {
        Program currentProgram = getCurrentProgram();
        return currentProgram != null && currentProgram.isMultiAngle();
    }

    public final boolean isMultiView() {
        return "multiview".equals(vodType);
    }

    /**
     * productType codes are compared as strings; a null type gives false here and in
     * isTypeOneOrTwo.
     */
    public final boolean isTypeFourOrTwo() {
        return "4".equals(productType) || "2".equals(productType);
    }

    public final boolean isPlay() {
        return "1".equals(isPlay);
    }

    public final boolean isStyleOne() {
        return "1".equals(categoryStyle);
    }

    /**
     * Needs a non-null comparison and a non-null contentPk on this element, since equals is called
     * on it directly. Beyond the key, both elements must resolve a current program, and those
     * programs must have equal start and end times. getCurrentProgram is recomputed against the
     * clock on each call here.
     */
    public final boolean isSameContent(Element comparison) {
        return this.contentPk.equals(comparison.contentPk) &&
                this.getCurrentProgram() != null && comparison.getCurrentProgram() != null &&
                this.getCurrentProgram().getStartTime().equals(comparison.getCurrentProgram().getStartTime()) &&
                this.getCurrentProgram().getEndTime().equals(comparison.getCurrentProgram().getEndTime());
    }

    public final boolean isSeriesOngoing() {
        return !"1".equals(seriesDone);
    }

    public final boolean isTypeOneOrTwo() {
        return "1".equals(productType) || "2".equals(productType);
    }

    public final String getActionType() {
        return actionType;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getButtonUrl() {
        return buttonUrl;
    }

    public final String getCategory() {
        return category;
    }

    public final String getCategoryStyle() {
        return categoryStyle;
    }

    public final String getContentCount() {
        return contentCount;
    }

    public final String getContentPk() {
        return contentPk;
    }

    public final void setContentPk(String contentPk) {
        this.contentPk = contentPk;
    }

    public final Country getCountryInfo() {
        return countryInfo;
    }

    public final String getDescText() {
        return descText;
    }

    public final String getDisplaySeries() {
        return displaySeries;
    }

    public final String getEndTime() {
        return endTime;
    }

    /**
     * Returns the first program that is on air; if none is, the one whose start lies soonest in
     * the future; if none lies ahead, index 0. With now = 100, starts 50, 130 and 120, and none on
     * air, the diffs are -50, 30 and 20, so index 2 is returned. A missing start counts as diff 0,
     * which is never future. Ties keep the earlier index because the comparison is strict.
     */
    public final Program getCurrentProgram() {
        long nowMillis = new DateTime().getMillis();
        long closestDiff = Long.MAX_VALUE;
        int i = 0;
        int needShowPosition = 0;
        if (programInfo != null) {
            for (Program program : programInfo) {
                if (program.isOnAir()) {
                    return program;
                }

                long diff = 0;
                if (program.getStartDateTime() != null) {
                    diff = program.getStartDateTime().getMillis() - nowMillis;
                }
                boolean isFuture = diff > 0;
                boolean isClosest = closestDiff > diff;
                if (isFuture && isClosest) {
                    needShowPosition = i;
                    closestDiff = diff;
                }
                i++;
            }
        }
        // needShowPosition never passes the last index visited, so the size check fails only for
        // an empty list, which gives null like a null list.
        return programInfo != null && programInfo.size() > needShowPosition ? programInfo.get(needShowPosition) : null;
    }

    public final List<Program> getProgramInfo() {
        return programInfo;
    }

    public final void setProgramInfo(ArrayList<Program> programInfo) {
        this.programInfo = programInfo;
    }

    public final String getIconType() {
        return iconType;
    }

    public final String getImageId() {
        return imageId;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public final String getImdbRating() {
        return imdbRating;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getLiveType() {
        if (liveType == null) {
            liveType = "";
        }
        return liveType;
    }

    public final String getLocation() {
        return location;
    }

    public final String getMaxSeriesText() {
        return maxSeriesText;
    }

    public final String getMultiViewProductId() {
        return multiViewProductId;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Integer division truncates: a length of "150" seconds gives 2, and an empty or null length
     * gives 0 without parsing.
     */
    public final int getLengthMinutes() {
        int lengthMinutes = 0;
        try {
            if (!TextUtils.isEmpty(length)) {
                int lengthSec = ValueParser.parseIntOrZero(length);
                lengthMinutes = lengthSec / 60;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lengthMinutes;
    }

    /**
     * Splits the seconds into hours, minutes and seconds, each padded to two digits, and shows
     * hours only when they are non-zero. 3725 gives "01:02:05" and 125 gives "02:05". An exception
     * leaves "".
     */
    public final String getFormattedLength() {
        String formattedLength = "";
        try {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            int totalSecs = ValueParser.parseIntOrZero(length);
            int sec = totalSecs % 60;
            int min = (totalSecs / 60) % 60;
            int hour = totalSecs / 3600;
            if (hour > 0) {
                formattedLength = decimalFormat.format(hour) + ":" + decimalFormat.format(min) + ":" + decimalFormat.format(sec);
            } else {
                formattedLength = decimalFormat.format(min) + ":" + decimalFormat.format(sec);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedLength;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getProductType() {
        return productType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The sequence here is a contract with the Parcel constructor: each field is read back at
        // exactly this position. liveType, declared first, is written near the end, and a new
        // field must be added at the same spot in both methods.
        dest.writeString(this.actionType);
        dest.writeString(this.subType);
        dest.writeString(this.productType);
        dest.writeString(this.categoryStyle);
        dest.writeString(this.productId);
        dest.writeString(this.contentPk);
        dest.writeString(this.tsId);
        dest.writeString(this.functionId);
        dest.writeString(this.imageId);
        dest.writeString(this.channelNumber);
        dest.writeString(this.ottStatus);
        dest.writeString(this.liveStatus);
        dest.writeString(this.deviceControl);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.descText);
        dest.writeString(this.quality);
        dest.writeString(this.productName);
        dest.writeString(this.description);
        dest.writeString(this.length);
        dest.writeString(this.displaySeries);
        dest.writeString(this.percent);
        dest.writeString(this.imdbRating);
        dest.writeString(this.score);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.isPlay);
        dest.writeString(this.link);
        dest.writeString(this.tagImageId);
        dest.writeString(this.tagImageIdRd);
        dest.writeString(this.additionalTag);
        dest.writeString(this.maxSeriesText);
        dest.writeString(this.listPrice);
        dest.writeString(this.freeProduct);
        dest.writeString(this.iconType);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeString(this.seriesDone);
        dest.writeString(this.isAdult);
        dest.writeString(this.contentCount);
        dest.writeString(this.playingTimes);
        dest.writeString(this.competitionText);
        dest.writeValue(this.countryInfo);
        // Each list gets a presence byte, either 1 followed by the list or 0 alone, so a null list
        // is not confused with an empty one.
        if (this.programInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.programInfo);
        }
        if (this.vodLites == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.vodLites);
        }
        if (this.invisibleProductInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.invisibleProductInfo);
        }
        dest.writeString(this.isTwCheck);
        dest.writeString(this.isTwCheckMsg);
        dest.writeString(this.remark);
        // Booleans go as single bytes, and the reader treats any non-zero byte as true.
        dest.writeByte(this.visibleFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.playableFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.locationId);
        dest.writeString(this.location);
        dest.writeString(this.buttonText);
        dest.writeString(this.buttonUrl);
        dest.writeString(this.channelName);
        dest.writeString(this.multiViewProductId);
        dest.writeString(this.camFile);
        dest.writeValue(this.multiViewInfo);
        dest.writeString(this.vodType);
        dest.writeString(this.liveType);
        dest.writeString(this.seriesClientUpdate);
    }

    public Element() {
    }

    public Element(Parcel in) {
        // Mirrors writeToParcel field by field; a change in order shifts every later read onto the
        // wrong field.
        this.actionType = in.readString();
        this.subType = in.readString();
        this.productType = in.readString();
        this.categoryStyle = in.readString();
        this.productId = in.readString();
        this.contentPk = in.readString();
        this.tsId = in.readString();
        this.functionId = in.readString();
        this.imageId = in.readString();
        this.channelNumber = in.readString();
        this.ottStatus = in.readString();
        this.liveStatus = in.readString();
        this.deviceControl = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.descText = in.readString();
        this.quality = in.readString();
        this.productName = in.readString();
        this.description = in.readString();
        this.length = in.readString();
        this.displaySeries = in.readString();
        this.percent = in.readString();
        this.imdbRating = in.readString();
        this.score = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.isPlay = in.readString();
        this.link = in.readString();
        this.tagImageId = in.readString();
        this.tagImageIdRd = in.readString();
        this.additionalTag = in.readString();
        this.maxSeriesText = in.readString();
        this.listPrice = in.readString();
        this.freeProduct = in.readString();
        this.iconType = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.seriesDone = in.readString();
        this.isAdult = in.readString();
        this.contentCount = in.readString();
        this.playingTimes = in.readString();
        this.competitionText = in.readString();
        this.countryInfo = (Country) in.readValue(Country.class.getClassLoader());
        // Reads the presence byte for programInfo: only 1 creates a list, and any other value
        // leaves null.
        if (in.readByte() == 1) {
            this.programInfo = new ArrayList<Program>();
            in.readList(this.programInfo, Program.class.getClassLoader());
        } else {
            this.programInfo = null;
        }
        // vodLites and then invisibleProductInfo follow with the same presence-byte scheme, in the
        // order writeToParcel emits them.
        if (in.readByte() == 1) {
            this.vodLites = new ArrayList<VodLite>();
            in.readList(this.vodLites, Program.class.getClassLoader());
        } else {
            this.vodLites = null;
        }
        if (in.readByte() == 1) {
            this.invisibleProductInfo = new ArrayList<Product>();
            in.readList(this.invisibleProductInfo, Program.class.getClassLoader());
        } else {
            this.invisibleProductInfo = null;
        }
        this.isTwCheck = in.readString();
        this.isTwCheckMsg = in.readString();
        this.remark = in.readString();
        this.visibleFlag = in.readByte() != 0;
        this.playableFlag = in.readByte() != 0;
        this.locationId = in.readString();
        this.location = in.readString();
        this.buttonText = in.readString();
        this.buttonUrl = in.readString();
        this.channelName = in.readString();
        this.multiViewProductId = in.readString();
        this.camFile = in.readString();
        this.multiViewInfo = in.readValue(Object.class.getClassLoader());
        this.vodType = in.readString();
        this.liveType = in.readString();
        this.seriesClientUpdate = in.readString();
    }

    /**
     * Static factory that Android requires under this exact name to recreate Element objects and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<Element> CREATOR = new Parcelable.Creator<Element>() {
        @Override
        public Element createFromParcel(Parcel source) {
            return new Element(source);
        }

        @Override
        public Element[] newArray(int size) {
            return new Element[size];
        }
    };
}
