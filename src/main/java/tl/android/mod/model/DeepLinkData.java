/*
 * Holds the fields of a deep link as Gson fills them from JSON: an action type, an item id, live
 * and VOD types and a category style.
 */
package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

public class DeepLinkData {

    @SerializedName("actionType")
    private String actionType;
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("liveType")
    private String liveType;
    @SerializedName("vodType")
    private String vodType;
    @SerializedName("categoryStyle")
    private String categoryStyle;

    public final String getActionType() {
        return actionType;
    }

    public final String getCategoryStyle() {
        return categoryStyle;
    }

    public final String getItemId() {
        return itemId;
    }

    /**
     * Replaces a null liveType with "" and stores it, so toString prints null before the first
     * call and an empty value after it.
     */
    public final String getLiveType() {
        if (liveType == null) {
            liveType = "";
        }
        return liveType;
    }

    /**
     * Same null-to-empty rule as getLiveType, including the write-back that toString then shows.
     */
    public final String getVodType() {
        if (vodType == null) {
            vodType = "";
        }
        return vodType;
    }

    @Override
    public final String toString() {
        return "DeepLinkData{" +
                "actionType='" + actionType + '\'' +
                ", itemId='" + itemId + '\'' +
                ", liveType='" + liveType + '\'' +
                ", vodType='" + vodType + '\'' +
                ", categoryStyle='" + categoryStyle + '\'' +
                '}';
    }
}
