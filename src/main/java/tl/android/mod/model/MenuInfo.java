/*
 * Menu tab that Gson builds from a menu answer and that screens pass on as a Parcelable. Response
 * wraps the list of tabs, and each tab owns its categories, which are parcelled as a list of
 * Category items.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Main-app menu tab filled by Gson; its categories are the main app's Category (the menu module
 * has its own MenuInfo over its own Category). productId may hold several ids joined by commas.
 */
public class MenuInfo implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("menuId")
    private String menuId;
    @SerializedName("productId")
    private String productId;
    /**
     * Defaults to 0 when the answer omits it.
     */
    @SerializedName("displaySequence")
    private int displaySequence;
    /**
     * "1" shows the hint bar on the OTT service.
     */
    @SerializedName("toHami")
    public String toHami;
    @SerializedName("categoryInfo")
    private List<Category> categoryInfo;

    public MenuInfo() {
    }

    public List<Category> getCategoryInfo() {
        return categoryInfo;
    }

    public int getDisplaySequence() {
        return displaySequence;
    }

    public String getId() {
        return id;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned unsplit, as sent, even when it holds several comma-joined ids.
     */
    public String getProductId() {
        return productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(menuId);
        dest.writeString(productId);
        dest.writeInt(displaySequence);
        dest.writeString(toHami);
        // writeList writes each Category with its class so that readList can rebuild it. The
        // parcel constructor always starts from a new empty list, so a tab whose categories were
        // null comes back with an empty list rather than null.
        dest.writeList(categoryInfo);
    }

    public MenuInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        menuId = in.readString();
        productId = in.readString();
        // Field order here must match writeToParcel one for one. The int sits between the strings,
        // so moving either line on its own shifts every later read.
        displaySequence = in.readInt();
        toHami = in.readString();
        categoryInfo = new ArrayList<>();
        // Category's class loader lets readList find the Category class when it unparcels the
        // items.
        in.readList(categoryInfo, Category.class.getClassLoader());
    }

    public static final Parcelable.Creator<MenuInfo> CREATOR = new Parcelable.Creator<MenuInfo>() {
        @Override
        public MenuInfo createFromParcel(Parcel source) {
            return new MenuInfo(source);
        }

        @Override
        public MenuInfo[] newArray(int size) {
            return new MenuInfo[size];
        }
    };

    public static class Response extends OttResponse {
        @SerializedName("menuInfo")
        private List<MenuInfo> menuInfoList;

        public Response() {
            super(0);
        }

        public List<MenuInfo> getMenuInfoList() {
            return menuInfoList;
        }
    }
}
