/*
 * Inbox message that Gson fills from the server and that screens hand on as a Parcelable. Apart
 * from the empty constructor, values enter only through Gson or a parcel, since there are no
 * setters.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the user's inbox.
 */
public class Message implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("isRead")
    private boolean read;
    @SerializedName("dateTime")
    private String dateTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * False both for an unread message and when the answer omits isRead.
     */
    public boolean isRead() {
        return read;
    }

    /**
     * The date and time as the server sends them, for display.
     */
    public String getFormattedDateTime() {
        // No formatting happens here: the raw field is returned, and it is null when absent.
        return dateTime;
    }

    public Message() {
    }

    public Message(Parcel in) {
        title = in.readString();
        content = in.readString();
        // The read flag travels as one byte between the two pairs of strings, matching
        // writeToParcel's order, so any change must be made on both sides.
        read = in.readByte() != 0;
        dateTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeString(dateTime);
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
