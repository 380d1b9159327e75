/*
 * PlayingRecordCategory groups PlayingRecord entries under a category id, together with a total
 * count kept as a string. Response wraps a list of these categories on top of OttResponse's own
 * fields, so a whole server reply can be parsed by Gson and passed through a Parcel. In both
 * classes a marker byte goes before each list, so a null list and an empty list stay distinct
 * after a round trip.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayingRecordCategory implements Parcelable {

    /**
     * The Parcelable machinery uses this to rebuild categories, including the elements of
     * Response's list.
     */
    public static final Creator<PlayingRecordCategory> CREATOR = new Creator<PlayingRecordCategory>() {
        @Override
        public PlayingRecordCategory createFromParcel(Parcel in) {
            return new PlayingRecordCategory(in);
        }

        @Override
        public PlayingRecordCategory[] newArray(int size) {
            return new PlayingRecordCategory[size];
        }
    };

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("totalRecord")
    private String totalRecord;

    @SerializedName("playingRecord")
    private List<PlayingRecord> playingRecords;

    public PlayingRecordCategory() {
    }

    /**
     * A marker of 0x01 means a list follows, and any other byte yields null. The field order is
     * categoryId, totalRecord, marker, then list, the same as writeToParcel.
     */
    public PlayingRecordCategory(Parcel in) {
        categoryId = in.readString();
        totalRecord = in.readString();
        if (in.readByte() == 0x01) {
            playingRecords = new ArrayList<>();
            // readList fills the supplied list. The class loader lets each element be rebuilt as a
            // PlayingRecord through its CREATOR.
            in.readList(playingRecords, PlayingRecord.class.getClassLoader());
        } else {
            playingRecords = null;
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<PlayingRecord> getPlayingRecords() {
        return playingRecords;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPlayingRecords(List<PlayingRecord> playingRecords) {
        this.playingRecords = playingRecords;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    @Override
    public String toString() {
        // Each element in playingRecords prints through PlayingRecord.toString, so the records
        // appear as Gson JSON inside this text.
        return "PlayingRecordCategory{" +
                "categoryId='" + categoryId + '\'' +
                ", totalRecord=" + totalRecord +
                ", playingRecords=" + playingRecords +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(totalRecord);
        // The marker byte records whether a list follows, which keeps a null list distinct from an
        // empty one.
        if (playingRecords == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(playingRecords);
        }
    }

    /**
     * Response carries the "playingRecordCategory" JSON array along with whatever OttResponse
     * parses. In its parcel the parent's fields come first and this list comes after.
     */
    public static class Response extends OttResponse {

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        @SerializedName("playingRecordCategory")
        private List<PlayingRecordCategory> playingRecordCategory;

        public Response() {
        }

        public Response(Parcel in) {
            // OttResponse reads its own fields first, which matches writeToParcel calling super
            // before writing the list. Changing either order would misalign the marker byte.
            super(in);
            if (in.readByte() == 0x01) {
                playingRecordCategory = new ArrayList<>();
                in.readList(playingRecordCategory, PlayingRecordCategory.class.getClassLoader());
            } else {
                playingRecordCategory = null;
            }
        }

        public List<PlayingRecordCategory> getPlayingRecordCategory() {
            return playingRecordCategory;
        }

        public void setPlayingRecordCategory(List<PlayingRecordCategory> playingRecordCategory) {
            this.playingRecordCategory = playingRecordCategory;
        }

        @Override
        public String toString() {
            // The parent's toString text is appended after this class's list.
            return "Response{" +
                    "playingRecordCategoryList=" + playingRecordCategory + "} " + super.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent's fields must be written before the marker byte, because the Parcel
            // constructor reads super(in) first.
            super.writeToParcel(dest, flags);
            if (playingRecordCategory == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                // writeList writes each category through writeValue. Since PlayingRecordCategory
                // is Parcelable, its class name is stored so readList can find CREATOR later.
                dest.writeList(playingRecordCategory);
            }
        }
    }
}
