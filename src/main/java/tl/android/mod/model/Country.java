/*
 * Serializable holder that Gson fills with two image urls. Either getter returns null when the
 * answer omits that url.
 */
package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Home and visitor images of a match element.
 */
public class Country implements Serializable {
    @SerializedName("homeImageUrl")
    private String homeImageUrl;
    @SerializedName("visitorImageUrl")
    private String visitorImageUrl;

    public String getHomeImageUrl() {
        return homeImageUrl;
    }

    public String getVisitorImageUrl() {
        return visitorImageUrl;
    }
}
