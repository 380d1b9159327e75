/*
 * Describes one menu entry: its ids, its name, a product id string that may hold several
 * comma-separated ids, a flag string and a list of Category objects, all filled by Gson from JSON.
 * getProductIds and hasProductId interpret productId. The class and its nested Response, which
 * adds a list of menus to the OttResponse data, both implement Parcelable. They write each list
 * after a 0 or 1 presence byte, so null and empty lists stay distinct after a round trip.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuInfo implements Parcelable {
    /**
     * Passed to String.split, which treats it as a regular expression; a comma has no special
     * meaning there, so it splits literally.
     */
    private static final String SPLITTER = ",";

    /**
     * String constants grouped under one name; nothing in this class reads them.
     */
    public interface ID {
        String LIVE = "MOD";
        String VOD = "影劇館⁺";
        String TV = "電視館";
        String SPORT = "運動館";
        String RENT = "單次付費";
    }

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("menuId")
    private String menuId;
    @SerializedName("productId")
    private String productId;

    /**
     * Public and without a getter or setter; it is parcelled but left out of toString.
     */
    @SerializedName("isLust")
    public String isLust;

    @SerializedName("categoryInfo")
    private List<Category> categoryInfo;

    public MenuInfo() {
    }

    public List<Category> getCategoryInfo() {
        return categoryInfo;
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

    public String getProductId() {
        return productId;
    }

    /**
     * Returns null unless productId contains a comma, so a single id such as "A" gives null rather
     * than a one-element array. "A,B," gives {"A", "B"} because split drops trailing empty
     * strings.
     */
    public String[] getProductIds() {
        String[] ids = null;
        if (!TextUtils.isEmpty(productId) && productId.contains(SPLITTER)) {
            ids = productId.split(SPLITTER);
        }
        return ids;
    }

    /**
     * True for any non-null, non-empty string, including a single id for which getProductIds
     * returns null.
     */
    public boolean hasProductId() {
        return !TextUtils.isEmpty(productId);
    }

    public void setCategoryInfo(List<Category> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "MenuInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", menuId='" + menuId + '\'' +
                ", productId='" + productId + '\'' +
                ", categoryInfo=" + categoryInfo +
                '}';
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.menuId);
        dest.writeString(this.productId);
        // isLust is written between productId and the category flag, and MenuInfo(Parcel) reads it
        // from the same slot.
        dest.writeString(this.isLust);

        // 0 marks a null list, and 1 is followed by the list; its elements go through
        // Parcel.writeValue, so each Category must be a type that Parcel accepts.
        if (this.categoryInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.categoryInfo);
        }
    }

    public MenuInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.menuId = in.readString();
        this.productId = in.readString();
        this.isLust = in.readString();

        // Only a byte of exactly 1 restores a list, into a new ArrayList loaded with Category's
        // class loader; any other value leaves the field null.
        if (in.readByte() == 1) {
            this.categoryInfo = new ArrayList<>();
            in.readList(this.categoryInfo, Category.class.getClassLoader());
        } else {
            this.categoryInfo = null;
        }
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
        }

        public List<MenuInfo> getMenuInfoList() {
            return menuInfoList;
        }

        public void setMenuInfoList(List<MenuInfo> menuInfoList) {
            this.menuInfoList = menuInfoList;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "menuInfoList=" + menuInfoList +
                    "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // OttResponse's data goes first, matching super(in) in the Parcel constructor, and the
            // presence byte and list follow.
            super.writeToParcel(dest, flags);
            if (this.menuInfoList == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.menuInfoList);
            }
        }

        public Response(Parcel in) {
            super(in);
            if (in.readByte() == 1) {
                this.menuInfoList = new ArrayList<>();
                in.readList(this.menuInfoList, MenuInfo.class.getClassLoader());
            } else {
                this.menuInfoList = null;
            }
        }

        /**
         * Lets Android rebuild a Response from a Parcel; readList relies on MenuInfo's own CREATOR
         * for each element.
         */
        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
