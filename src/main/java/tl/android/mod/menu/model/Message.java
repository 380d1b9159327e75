/*
 * Gson fills these read-only messages from a message-list answer. Response carries the list, and
 * each Message exposes its title, content and date text only through getters.
 */
package tl.android.mod.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A message of the member's message list.
 */
public class Message {
    @SerializedName("msgTitle")
    private String msgTitle;
    @SerializedName("msgContent")
    private String msgContent;
    @SerializedName("msgDateTime")
    private String msgDateTime;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgDateTime() {
        return msgDateTime;
    }

    public static class Response extends OttResponse {
        @SerializedName("messages")
        List<Message> messages;

        public Response() {
        }

        /**
         * Null when the answer has no messages field, since nothing initialises the list.
         */
        public List<Message> getMessages() {
            return messages;
        }
    }
}
