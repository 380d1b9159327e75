/*
 * Groups viewing-history records under a category id with a server-supplied total. Response wraps
 * a list of such categories together with OttResponse's code and message. Gson fills all of them
 * from the reply. Each class parcels its fields in a fixed order: a category is the id, the total
 * as an int, then a presence byte and the record list; a Response is the base fields, then a
 * presence byte and the category list.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayingRecordCategory implements Parcelable {

  @SerializedName("categoryId") private String categoryId;
  /**
   * Taken as the server sends it; nothing here checks it against the size of playingRecords.
   */
  @SerializedName("totalRecord") private int totalRecord;
  @SerializedName("playingRecord") private List<PlayingRecord> playingRecords;

  public PlayingRecordCategory() {}

  /**
   * Returns the list itself, or null when the reply had no playingRecord key or the parcel marked
   * the list absent.
   */
  public List getPlayingRecords() {
    return playingRecords;
  }

  @Override public String toString() {
    return "PlayingRecordCategory{"
        + "categoryId='"
        + categoryId
        + '\''
        + ", totalRecord="
        + totalRecord
        + ", playingRecords="
        + playingRecords
        + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.categoryId);
    dest.writeInt(this.totalRecord);
    // 0 marks a null list and 1 a present one, so an empty list survives a round-trip as empty
    // rather than null.
    if (playingRecords == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeList(playingRecords);
    }
  }

  public PlayingRecordCategory(Parcel in) {
    this.categoryId = in.readString();
    this.totalRecord = in.readInt();
    // Reads in the order writeToParcel wrote: the string, the int, then the presence byte.
    if (in.readByte() == 0x01) {
      playingRecords = new ArrayList<PlayingRecord>();
      in.readList(playingRecords, PlayingRecord.class.getClassLoader());
    } else {
      playingRecords = null;
    }
  }

  public static final Creator<PlayingRecordCategory> CREATOR = new Creator<PlayingRecordCategory>() {
    @Override public PlayingRecordCategory createFromParcel(Parcel source) {
      return new PlayingRecordCategory(source);
    }

    @Override public PlayingRecordCategory[] newArray(int size) {
      return new PlayingRecordCategory[size];
    }
  };

  public static class Response extends OttResponse {

    @SerializedName("playingRecordCategory") private List<PlayingRecordCategory> playingRecordCategories;

    public Response() {
      super(0);
    }

    public List getPlayingRecordCategories() {
      return playingRecordCategories;
    }

    @Override public String toString() {
      return "Response{" + "playingRecordCategoryList=" + playingRecordCategories + "} " + super.toString();
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes the base code and message before the presence byte, matching the super(in) call that
     * starts Response(Parcel).
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      if (playingRecordCategories == null) {
        dest.writeByte((byte) 0);
      } else {
        dest.writeByte((byte) 1);
        dest.writeList(playingRecordCategories);
      }
    }

    public Response(Parcel in) {
      super(in);
      if (in.readByte() == 0x01) {
        playingRecordCategories = new ArrayList<PlayingRecordCategory>();
        in.readList(playingRecordCategories, PlayingRecordCategory.class.getClassLoader());
      } else {
        playingRecordCategories = null;
      }
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {
      @Override public Response createFromParcel(Parcel source) {
        return new Response(source);
      }

      @Override public Response[] newArray(int size) {
        return new Response[size];
      }
    };
  }
}
