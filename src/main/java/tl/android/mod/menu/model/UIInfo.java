/*
 * Models one Gson-mapped UI section, with a function type code, a title and its title type, an
 * optional more id, a card index and a list of Element items. A nested Response carries a list of
 * sections and an isEnd value. Both classes parcel their strings in declaration order, then a
 * presence byte and the list, and their Parcel constructors read them back in that order.
 * getTitleText and hasMoreId turn raw fields into display decisions. The TYPE and TitleType
 * interfaces hold string codes, and hasTitle checks against TitleType.TITLE.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UIInfo implements Parcelable {
    @SerializedName("type")
    private String type; // String function type
    @SerializedName("titleType")
    private String titleType; //String title type
    @SerializedName("title")
    private String title;
    @SerializedName("moreId")
    private String moreId;
    /**
     * Public and without accessors, unlike the other fields, but still parceled fifth in order.
     */
    @SerializedName("cardIndex")
    public String cardIndex;
    @SerializedName("elements")
    private List<Element> elements;

    public UIInfo() {
    }

    /**
     * Reads must follow writeToParcel exactly: five strings, then the marker byte, then the list
     * only when that byte is 0x01.
     */
    public UIInfo(Parcel in) {
        type = in.readString();
        titleType = in.readString();
        title = in.readString();
        moreId = in.readString();
        cardIndex = in.readString();
        if (in.readByte() == 0x01) {
            // A fresh list is needed because readList appends into the list it is given rather
            // than creating one.
            elements = new ArrayList();
            in.readList(elements, Element.class.getClassLoader());
        } else {
            elements = null;
        }
    }

    public static final Creator<UIInfo> CREATOR = new Creator<UIInfo>() {
        @Override
        public UIInfo createFromParcel(Parcel in) {
            return new UIInfo(in);
        }

        @Override
        public UIInfo[] newArray(int size) {
            return new UIInfo[size];
        }
    };

    public List<Element> getElements() {
        return elements;
    }

    public String getMoreId() {
        return moreId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the title only when titleType is TitleType.TITLE. For example, titleType "2" with a
     * title set still gives "", and so does a null titleType.
     */
    public String getTitleText() {
        return hasTitle() ? title : "";
    }

    public String getTitleType() {
        return titleType;
    }

    public String getType() {
        return type;
    }

    public boolean hasMoreId() {
        // TextUtils.isEmpty treats both null and "" as absent, so either makes this false.
        return !TextUtils.isEmpty(moreId);
    }

    public boolean hasTitle() {
        // Calling equals on the constant means a null titleType returns false instead of throwing.
        return TitleType.TITLE.equals(titleType);
    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
    }

    public void setMoreId(String moreId) {
        this.moreId = moreId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UIInfo{" +
                "type='" + type + '\'' +
                ", titleType='" + titleType + '\'' +
                ", title='" + title + '\'' +
                ", moreId='" + moreId + '\'' +
                ", cardIndex='" + cardIndex + '\'' +
                ", elements=" + elements +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(titleType);
        dest.writeString(title);
        dest.writeString(moreId);
        dest.writeString(cardIndex);

        // Marker 0x00 stands for null and 0x01 for a list that follows, which keeps null and empty
        // distinct.
        if (elements == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(elements);
        }
    }

    public static class Response extends OttResponse {
        /**
         * Lets Parcel rebuild a Response through the Parcel constructor below.
         */
        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        /**
         * Kept as the int the JSON sends; nothing in this class interprets its values.
         */
        @SerializedName("isEnd")
        private int isEnd;

        /**
         * Mapped from the JSON key UIInfo, not from uiInfoList.
         */
        @SerializedName("UIInfo")
        private List<UIInfo> uiInfoList;

        public Response() {
            super();
        }

        public Response(Parcel in) {
            // Superclass state is read first because writeToParcel writes it first. Then come
            // isEnd, the marker byte and, when present, the list.
            super(in);
            isEnd = in.readInt();
            if (in.readByte() == 0x01) {
                uiInfoList = new ArrayList();
                in.readList(uiInfoList, UIInfo.class.getClassLoader());
            } else {
                uiInfoList = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public List<UIInfo> getUiInfoList() {
            return uiInfoList;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public void setUiInfoList(List<UIInfo> uiInfoList) {
            this.uiInfoList = uiInfoList;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "uiInfoList=" + uiInfoList +
                    "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // isEnd sits between the superclass state and the marker byte; the constructor reads
            // it in that same slot.
            dest.writeInt(isEnd);
            if (uiInfoList == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(uiInfoList);
            }
        }
    }

    /**
     * Function-type codes are stored as numeric strings, so matching one against getType() needs
     * equals rather than ==.
     */
    public interface TYPE {
        String MAIN_BANNER = "1";
        String SMALL_BANNER = "2";
        String SINGLE_BANNER = "3";
        String FREE = "4";
        String EVENT_AREA = "5";
        String EVENT_VOD = "6";
        String PROGRAM_LIST = "7";
        String EVENT_SCHEDULE_MATCH_TYPE = "8";
        String EVENT_SCHEDULE = "9";
        String CHANNEL = "10";
        String SEEN_CHANNEL = "11";
        String INSTANT_NEWS = "12";
        String SHORT_VOD = "13";
        String RESUME_TO_WATCH = "14";
        String RENT_MOVIE = "15";
        String VOD_COLLECTION = "16";
        String RENT_MOVIE_COLLECTION = "17";
        String TV_COLLECTION = "18";
        String CLIP_TYPE = "19";
        String SMALL_BANNER_CLIP_TYPE = "20";
        String RENT_MOVIE_WITH_MORE = "21";
        String VOTE = "22";
        String MOVIE_FILTER = "23";
        String EVENT_SCHEDULE_FILTER = "24";
        String EVENT_VOD_SINGLE_FULL_VERSION = "25";
        String RENT_MOVIE_GRID = "26";
    }

    /**
     * TITLE is the only code that makes hasTitle true; TIME_STAMP makes both hasTitle and
     * getTitleText treat the section as untitled.
     */
    public interface TitleType {
        String TITLE = "1";
        String TIME_STAMP = "2";
    }
}
