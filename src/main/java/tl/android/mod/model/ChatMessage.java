/*
 * Value object for one chat message, moved between components as a Parcelable and to and from JSON
 * through the Gson field names. The two static factories build outgoing messages with empty text,
 * and one of them flags its message as a like.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A chat-room message sent as JSON over XMPP: a text, or a "like" with no text.
 */
public class ChatMessage implements Parcelable {
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("text")
    private String text;
    /**
     * The two-string constructor leaves this false. Only createLike, Gson and the parcel
     * constructor set it.
     */
    @SerializedName("isLike")
    private boolean like;
    /**
     * There is no setter, so only Gson or a parcel can make this true.
     */
    @SerializedName("isHighlighted")
    private boolean highlighted;

    public ChatMessage(String senderName, String text) {
        this.senderName = senderName;
        this.text = text;
    }

    /**
     * A plain message from the sender with no text yet.
     */
    public static ChatMessage create(String senderName) {
        return new ChatMessage(senderName, "");
    }

    public static ChatMessage createLike(String senderName) {
        ChatMessage message = new ChatMessage(senderName, "");
        message.like = true;
        return message;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getText() {
        return text;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public String toString() {
        // Leaves out highlighted, so two messages that differ only in that flag print alike.
        return "ChatMessage{senderName='" + senderName + "', text='" + text + "', like=" + like + '}';
    }

    /**
     * Reads in the exact order that writeToParcel writes: two strings, then like and highlighted
     * as one byte each, where nonzero means true. Changing either side alone misreads the fields.
     */
    public ChatMessage(Parcel in) {
        senderName = in.readString();
        text = in.readString();
        like = in.readByte() != 0;
        highlighted = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderName);
        dest.writeString(text);
        dest.writeByte((byte) (like ? 1 : 0));
        dest.writeByte((byte) (highlighted ? 1 : 0));
    }

    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
