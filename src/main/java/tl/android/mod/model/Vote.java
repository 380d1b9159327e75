package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A vote the user can take part in.
 */
public class Vote {
    public static class Response extends OttResponse {
        @SerializedName("votes")
        private List<Vote> votes;

        public Response() {
            super(0);
        }

        public List<Vote> getVotes() {
            return votes;
        }
    }
}
