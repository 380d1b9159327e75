/*
 * Gson maps a profile answer onto Response, whose profile field holds a list of UserProfile
 * entries that each expose only a phone number.
 */
package tl.android.mod.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's profile.
 */
public class UserProfile {
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public static class Response extends OttResponse {
        @SerializedName("profile")
        List<UserProfile> profiles;

        public Response() {
        }

        public List<UserProfile> getProfiles() {
            return profiles;
        }
    }
}
