/*
 * Gson fills Response with a list of bookmarks, each pairing a content id with a position.
 */
package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Where the user stopped in one content, in milliseconds.
 */
public class Bookmark {
    @SerializedName("contentId")
    public String contentId;
    @SerializedName("position")
    private long position;

    /**
     * Stays 0 when the answer omits the position, since a long field is never null.
     */
    public long getPosition() {
        return position;
    }

    public static class Response extends OttResponse {
        @SerializedName("bookmarks")
        private List<Bookmark> bookmarks;

        public Response() {
            super(0);
        }

        public List<Bookmark> getBookmarks() {
            return bookmarks;
        }
    }
}
