package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One playable url of a content, by quality ("hd", "sd") and DRM id.
 */
public class ContentURLInfo implements Serializable {
    @SerializedName("quality")
    public String quality;
    @SerializedName("url")
    public String url;
    @SerializedName("drmId")
    public String drmId;
    @SerializedName("drmType")
    public String drmType;
    @SerializedName("vrType")
    public String vrType;
    @SerializedName("srcType")
    public String srcType;
    @SerializedName("srcURL")
    public String srcUrl;
}
