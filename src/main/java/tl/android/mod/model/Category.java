/*
 * Represents a menu category parsed from JSON. It can nest child categories of the same type under
 * "categoryInfo", which forms a tree. Besides plain getters, it reports whether the category is
 * filtered and whether it carries a warning worth showing. Parcelling writes the strings, then the
 * Warning via writeValue, then the child list behind a presence byte. Category(Parcel) reads them
 * back in that order and rebuilds each child through CREATOR.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {

    @SerializedName("id")
    public String categoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("productId")
    private String productId;
    @SerializedName("menuId")
    private String menuId;
    @SerializedName("displaySequence")
    private String displaySequence;
    @SerializedName("warningInfo")
    private Warning warningInfo;
    @SerializedName("filter")
    private String filter;
    @SerializedName("isLust")
    public String lustFlag;
    @SerializedName("categoryInfo")
    private List<Category> categoryInfo;

    public Category() {
    }

    /**
     * Returns the list without generics, so callers cast its elements to Category. It is null when
     * the JSON has no children.
     */
    public List getCategoryInfo() {
        return categoryInfo;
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

    public Warning getWarningInfo() {
        return warningInfo;
    }

    /**
     * Only the exact string "1" counts as filtered; null, "0" or "true" all give false.
     */
    public boolean isFiltered() {
        return "1".equals(filter);
    }

    /**
     * A Warning whose description is null or empty counts as no warning.
     */
    public boolean hasWarning() {
        return warningInfo != null && !TextUtils.isEmpty(warningInfo.getDescription());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * lustFlag is parcelled but not printed here.
     */
    @Override
    public String toString() {
        return "Category{" +
                "id='" + categoryId + '\'' +
                ", name='" + name + '\'' +
                ", productId='" + productId + '\'' +
                ", menuId='" + menuId + '\'' +
                ", displaySequence='" + displaySequence + '\'' +
                ", warning=" + warningInfo +
                ", filter='" + filter + '\'' +
                ", categoryInfo=" + categoryInfo +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.name);
        dest.writeString(this.productId);
        dest.writeString(this.menuId);
        dest.writeString(this.displaySequence);
        // writeValue also records null, so readValue returns null on the other side.
        dest.writeValue(this.warningInfo);
        dest.writeString(this.filter);
        dest.writeString(this.lustFlag);
        if (this.categoryInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.categoryInfo);
        }
    }

    public Category(Parcel in) {
        this.categoryId = in.readString();
        this.name = in.readString();
        this.productId = in.readString();
        this.menuId = in.readString();
        this.displaySequence = in.readString();
        this.warningInfo = (Warning) in.readValue(Warning.class.getClassLoader());
        this.filter = in.readString();
        this.lustFlag = in.readString();
        // Each nested Category is rebuilt through readList and CREATOR, so a deep tree unpacks
        // recursively in one pass.
        if (in.readByte() == 1) {
            this.categoryInfo = new ArrayList<Category>();
            in.readList(this.categoryInfo, Category.class.getClassLoader());
        } else {
            this.categoryInfo = null;
        }
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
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
