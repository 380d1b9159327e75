/*
 * Menu category model that Gson fills from JSON, forming a tree in which each category may hold
 * child categories in categoryInfo. It parcels its three strings, then a flag byte and the child
 * list, and the parcel constructor reads them back in the same order. The flag keeps a null child
 * list null after the round trip, while an empty list stays empty.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {
    @SerializedName("name")
    private String name;

    @SerializedName("menuId")
    private String menuId;

    @SerializedName("filter")
    private String filter;

    @SerializedName("categoryInfo")
    private List<Category> categoryInfo;

    public Category() {
    }

    public List<Category> getCategoryInfo() {
        return categoryInfo;
    }

    public String getFilter() {
        return filter;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the exact string "1" counts; null, "0" or any other value gives false.
     */
    public boolean hasFilter() {
        return "1".equals(filter);
    }

    public void setCategoryInfo(List<Category> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Category{" +
                "name='" + name + '\'' +
                ", menuId='" + menuId + '\'' +
                ", filter='" + filter + '\'' +
                ", categoryInfo=" + categoryInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.menuId);
        dest.writeString(this.filter);
        if (categoryInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList parcels each child Category in turn through its own writeToParcel, so the
            // whole subtree is written recursively.
            dest.writeList(categoryInfo);
        }
    }

    public Category(Parcel in) {
        this.name = in.readString();
        this.menuId = in.readString();
        this.filter = in.readString();
        if (in.readByte() == 0x01) {
            categoryInfo = new ArrayList<Category>();
            // Category's class loader lets readList rebuild nested categories through CREATOR.
            in.readList(categoryInfo, Category.class.getClassLoader());
        } else {
            categoryInfo = null;
        }
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
