package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Opening and ending of a VOD in whole seconds, as strings, for the skip buttons.
 */
public class VodOpeningEndingInfo implements Serializable {
    @SerializedName("introStart")
    private String introStart;
    @SerializedName("introEnd")
    private String introEnd;
    @SerializedName("outroStart")
    private String outroStart;
    @SerializedName("outroEnd")
    private String outroEnd;

    public String getIntroStart() {
        return introStart;
    }

    public String getIntroEnd() {
        return introEnd;
    }

    public String getOutroStart() {
        return outroStart;
    }

    public String getOutroEnd() {
        return outroEnd;
    }
}
