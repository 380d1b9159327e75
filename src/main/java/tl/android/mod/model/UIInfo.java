/*
 * Describes one UI block as Gson maps it from JSON: its type, title, style, paging fields and a
 * list of Element items. It passes the block between Android components as a Parcelable. The title
 * can also hold a Unix time in seconds, which formatTime and getDateTime turn into text or a Joda
 * DateTime. The nested Response carries a list of these blocks with an end flag and a record
 * count, and writes its own fields after those of its parent response type.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import tl.android.mod.util.ValueParser;

public class UIInfo implements Parcelable {

    public static final String[] TYPE_CODES = new String[]{"11", "14", "15", "17", "30", "8"};

    @SerializedName("type")
    private String type;
    @SerializedName("titleType")
    private String titleType;
    @SerializedName("path")
    private String path;
    @SerializedName("maxCount")
    private String maxCount;
    @SerializedName("title")
    private String title;
    @SerializedName("moreId")
    private String moreId;
    @SerializedName("cardIndex")
    public String cardIndex;
    @SerializedName("style")
    private String style;
    @SerializedName("elements")
    private List<Element> elements;

    public UIInfo() {}

    public List<Element> getElements() {
        return elements;
    }

    public String getMoreId() {
        return moreId;
    }

    /**
     * Treats title as epoch seconds and multiplies by 1000 to get Joda's millisecond instant, so a
     * title of "90" becomes 90000 ms. It prints that instant with the given pattern in the default
     * time zone. Any failure, such as a null or non-numeric title or an invalid pattern, yields an
     * empty string.
     */
    public String formatTime(String format) {// epoch

        try {
            long timeStamp = Long.parseLong(this.title)*1000;
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(format);
            return dateTimeFormatter.print(timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same seconds-to-milliseconds step as formatTime but returns a DateTime in the
     * default time zone, or null when title does not parse.
     */
    public DateTime getDateTime(){
        try{
            Long longVal = Long.parseLong(this.title);
            long epoch = longVal * 1000; // epoch need *1000  to become Time in millisecond
            return new DateTime(epoch);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Calling equals on the literal keeps a null titleType from throwing; null gives false.
     */
    public boolean isTitleTypeTwo() {
        return "2".equals(titleType);
    }

    public void setElements(ArrayList elements) {
        this.elements = elements;
    }

    @Override
    public String toString() {
        return "UIInfo{" +
                "type='" + type + '\'' +
                ", titleType='" + titleType + '\'' +
                ", path='" + path + '\'' +
                ", maxCount='" + maxCount + '\'' +
                ", title='" + title + '\'' +
                ", moreId='" + moreId + '\'' +
                ", cardIndex='" + cardIndex + '\'' +
                ", style='" + style + '\'' +
                ", elements=" + elements +
                '}';
    }

    public static class Response extends OttResponse {

        /**
         * isEnd treats only the value 1 as true; 0 and any other value read as false.
         */
        @SerializedName("isEnd")
        private int end;
        @SerializedName("maxRecCount")
        private String maxRecCount;
        @SerializedName("UIInfo")
        private List<UIInfo> uiInfos;

        public Response() {
            super(0);
        }

        /**
         * maxRecCount is kept as a string and is converted by ValueParser on every call rather
         * than once at parse time.
         */
        public int getMaxRecCount() {
            return ValueParser.parseIntOrZero(maxRecCount);
        }

        public List<UIInfo> getUiInfos() {
            return uiInfos;
        }

        public boolean isEnd() {
            return end == 1;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "isEnd=" + end +
                    ", maxRecCount='" + maxRecCount + '\'' +
                    ", uiInfoList=" + uiInfos +
                    '}' + " " + super.toString();
        }

        /**
         * Writes the parent fields, then end and maxRecCount, then a presence byte followed by the
         * list when it is not null. Response(Parcel) reads in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.end);
            dest.writeString(this.maxRecCount);

            if (this.uiInfos == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(this.uiInfos);
            }
        }

        public Response(Parcel in) {
            super(in);

            this.end = in.readInt();
            this.maxRecCount = in.readString();

            // A 0x01 flag means the list was written. readList fills the fresh list and rebuilds
            // each UIInfo through its class loader; any other flag leaves uiInfos null.
            if (in.readByte() == 0x01) {
                uiInfos = new ArrayList<>();
                in.readList(this.uiInfos, UIInfo.class.getClassLoader());
            } else {
                uiInfos = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Response> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Object[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in declaration order, then a presence byte and the elements list if
     * there is one. UIInfo(Parcel) below must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.titleType);
        dest.writeString(this.path);
        dest.writeString(this.maxCount);
        dest.writeString(this.title);
        dest.writeString(this.moreId);
        dest.writeString(this.cardIndex);
        dest.writeString(this.style);

        if (this.elements == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.elements);
        }
    }

    public UIInfo(Parcel in) {
        this.type = in.readString();
        this.titleType = in.readString();
        this.path = in.readString();
        this.maxCount = in.readString();
        this.title = in.readString();
        this.moreId = in.readString();
        this.cardIndex = in.readString();
        this.style = in.readString();

        // Only the 0x01 flag creates a list for readList to append Element objects into, so null
        // and empty lists stay distinct.
        if (in.readByte() == 0x01) {
            elements = new ArrayList<>();
            in.readList(this.elements, Element.class.getClassLoader());
        } else {
            elements = null;
        }
    }

    public static final Creator<UIInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new UIInfo(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new UIInfo[size];
        }
    };
}
