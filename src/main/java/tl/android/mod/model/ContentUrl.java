/*
 * Holds the playback answer for one item as Gson fills it from JSON: stream entries with URL,
 * quality and DRM type, DRM details, a resume bookmark, and licence, encryption, ad and
 * opening/ending data. The first-entry helpers read from the head of their list and return "" when
 * the list is null or empty, so callers need no null checks on them. The object also travels
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same fields in the same order, after what OttResponse writes through super.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContentUrl extends OttResponse {

    @SerializedName("contentURLInfo")
    public List<ContentURLInfo> contentUrlInfos;
    @SerializedName("drmInfo")
    private List<DrmInfo> drmInfos;
    @SerializedName("bookmark")
    private String bookmark;

    @SerializedName("contentURL")
    private String contentUrl;
    @SerializedName("urlEncryptType")
    private String urlEncryptType;
    @SerializedName("urlEncryptInfo")
    private EncryptInfo urlEncryptInfo;
    @SerializedName("hollyInfo")
    public HollyInfo hollyInfo;
    @SerializedName("adDisplay")
    private String adDisplay;
    @SerializedName("playingLicense")
    private String playingLicense;
    @SerializedName("usageRule")
    private usageRule usageRule;
    @SerializedName("openingEndingInfo")
    public VodOpeningEndingInfo openingEndingInfo;

    public final String getAdDisplay() {
        return adDisplay;
    }

    public final String getBookmark() {
        return bookmark;
    }

    /**
     * Takes the device id from the first DrmInfo only; a null or empty list gives "".
     */
    public final String getDrmDeviceId() {
        return (drmInfos != null && drmInfos.size() > 0) ? drmInfos.get(0).getDrmDeviceId() : "";
    }

    public final List<DrmInfo> getDrmInfos() {
        return drmInfos;
    }

    /**
     * Returns the drmType field of the first contentURLInfo entry, not the contentUrl field, or ""
     * when there is no entry; isWv compares this value.
     */
    public final String getContentUrl() {
        return hasContentUrlInfos() ? contentUrlInfos.get(0).drmType : "";
    }

    public final EncryptInfo getUrlEncryptInfo() {
        return urlEncryptInfo;
    }

    public final String getPlayingLicense() {
        return playingLicense;
    }

    /**
     * Parses bookmark as HH:mm:ss into milliseconds: "01:02:03" gives 3600 + 120 + 3 = 3723
     * seconds, then 3723000. The sum is built in seconds and only scaled by 1000 after the try, so
     * a parse failure leaves 0. A null or empty bookmark skips parsing and also returns 0.
     */
    public final long getBookmarkMillis() {
        long bookmarkMillis = 0;
        if (!TextUtils.isEmpty(bookmark)) {
            int hour = 0, minute = 0, second = 0;
            DateFormat format = new SimpleDateFormat("HH:mm:ss");
            try {
                Date date = format.parse(bookmark);
                if (date != null) {
                    hour = date.getHours();
                    minute = date.getMinutes();
                    second = date.getSeconds();
                }
                bookmarkMillis = hour * 3600 + minute * 60 + second;
            } catch (Exception e) {
                e.printStackTrace();
            }
            bookmarkMillis = bookmarkMillis * 1000;
        }
        return bookmarkMillis;
    }

    public final String getFirstInfoUrl() {
        return hasContentUrlInfos() ? contentUrlInfos.get(0).url : "";
    }

    public final usageRule getUsageRule() {
        return usageRule;
    }

    /**
     * Guard for the contentURLInfo accessors, so that get(0) is reached only on a non-empty list.
     */
    public final boolean hasContentUrlInfos() {
        return contentUrlInfos != null && contentUrlInfos.size() > 0;
    }

    /**
     * True only when the first entry's drmType is exactly "wv"; case matters, and a missing list
     * gives false.
     */
    public final boolean isWv() {
        return getContentUrl() != null && getContentUrl().equals("wv");
    }

    /**
     * 優先顯示高畫質
     */
    public final String getPreferredUrl() {
        // With several entries, the first whose quality contains "hd" wins and the first entry is
        // the fallback; for qualities ["sd", "hd"] the second URL is returned. Because the test is
        // contains, any quality text with "hd" in it counts. A single entry is used as is, and no
        // entries give "".
        String preferredUrl = "";
        if (hasContentUrlInfos()) {
            if (contentUrlInfos.size() > 1) {
                preferredUrl = contentUrlInfos.get(0).url;
                for (ContentURLInfo info : contentUrlInfos) {
                    if (info.quality != null && info.quality.contains("hd")) {
                        preferredUrl = info.url;
                        break;
                    }
                }
            } else {
                preferredUrl = contentUrlInfos.get(0).url;
            }
        }
        return preferredUrl;
    }

    public final void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public final String toString() {
        return "ContentUrl{" +
                "contentURLInfo='" + contentUrlInfos + '\'' +
                ", drmInfo='" + drmInfos + '\'' +
                ", bookmark='" + bookmark + '\'' +
                "} " + super.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The OttResponse part goes first because the Parcel constructor calls super(in) before
        // reading anything else; every later field must stay in the order the constructor reads
        // it.
        super.writeToParcel(dest, flags);
        // contentUrlInfos gets no presence byte, unlike drmInfos, and the constructor always
        // builds a fresh list for it, so of the two lists only drmInfos can come back null.
        dest.writeList(this.contentUrlInfos);
        if (this.drmInfos == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.drmInfos);
        }
        dest.writeString(this.bookmark);
        dest.writeString(this.contentUrl);
        dest.writeString(this.urlEncryptType);
        dest.writeValue(this.urlEncryptInfo);
        dest.writeValue(this.hollyInfo);
        dest.writeString(this.adDisplay);
        dest.writeString(this.playingLicense);
        // An exception from writing these two values is printed and not rethrown, so the call
        // returns normally; the constructor wraps the matching reads the same way.
        try {
            dest.writeValue(this.usageRule);
            dest.writeValue(this.openingEndingInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ContentUrl() {
        super(0);
    }

    public ContentUrl(Parcel in) {
        super(in);
        this.contentUrlInfos = new ArrayList<ContentURLInfo>();
        in.readList(this.contentUrlInfos, ContentURLInfo.class.getClassLoader());
        // Reads the presence byte written by writeToParcel: 1 means a list follows, and any other
        // value leaves drmInfos null.
        if (in.readByte() == 1) {
            this.drmInfos = new ArrayList<DrmInfo>();
            in.readList(this.drmInfos, DrmInfo.class.getClassLoader());
        } else {
            this.drmInfos = null;
        }
        this.bookmark = in.readString();
        this.contentUrl = in.readString();
        this.urlEncryptType = in.readString();
        this.urlEncryptInfo = (EncryptInfo) in.readValue(EncryptInfo.class.getClassLoader());
        this.hollyInfo = (HollyInfo) in.readValue(HollyInfo.class.getClassLoader());
        this.adDisplay = in.readString();
        this.playingLicense = in.readString();
        try {
            this.usageRule = (usageRule) in.readValue(usageRule.class.getClassLoader());
            this.openingEndingInfo = (VodOpeningEndingInfo) in.readValue(VodOpeningEndingInfo.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static factory that Android requires under this exact name to rebuild ContentUrl objects and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<ContentUrl> CREATOR = new Parcelable.Creator<ContentUrl>() {
        @Override
        public ContentUrl createFromParcel(Parcel source) {
            return new ContentUrl(source);
        }

        @Override
        public ContentUrl[] newArray(int size) {
            return new ContentUrl[size];
        }
    };
}
