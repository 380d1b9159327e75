package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the user's inbox.
 */
public class Message {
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

    public boolean isRead() {
        return read;
    }

    /**
     * The date and time as the server sends them, for display.
     */
    public String getFormattedDateTime() {
        return dateTime;
    }
}
