package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a VOD filter (year, country, sub-category, sort, status).
 */
public class Item implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("subId")
    private String subId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Second value of a range choice: the end year of a publishYear item (its id is the start). */
    public String getSubId() {
        return subId;
    }
}
