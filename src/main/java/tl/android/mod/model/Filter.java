/*
 * Describes the filter options of one category: its id and name, plus five option lists
 * (publishYear, country, subCategoryInfo, sort, ottStatus), each a list of Item. Filter.Response
 * is the reply that carries lastModified and a list of these Filter objects on top of
 * OttResponse's own fields. Both classes are Parcelable. Each nullable list is written as a flag
 * byte followed by the list, and the Parcel constructors read the same sequence back. Gson fills
 * the fields by the annotation strings, so fields can be renamed freely but those keys must match
 * the JSON.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Filter implements Parcelable {
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("publishYear")
    private List<Item> publishYear;
    @SerializedName("country")
    private List<Item> country;
    @SerializedName("subCategoryInfo")
    private List<Item> subCategoryInfo;
    @SerializedName("sort")
    private List<Item> sort;
    @SerializedName("ottStatus")
    private List<Item> ottStatus;

    public Filter() {
    }

    /**
     * The reads must mirror writeToParcel: two strings, then publishYear, country,
     * subCategoryInfo, sort and ottStatus, each preceded by its flag byte.
     */
    public Filter(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        // For example, a Filter with publishYear null and country empty is written as 0x00, then
        // 0x01 plus an empty list. It reads back as null for publishYear and an empty ArrayList
        // for country.
        if (in.readByte() == 0x01) {
            this.publishYear = new ArrayList<>();
            in.readList(this.publishYear, Item.class.getClassLoader());
        } else
            this.publishYear = null;

        if (in.readByte() == 0x01) {
            this.country = new ArrayList<>();
            in.readList(this.country, Item.class.getClassLoader());
        } else
            this.country = null;

        if (in.readByte() == 0x01) {
            this.subCategoryInfo = new ArrayList<>();
            in.readList(this.subCategoryInfo, Item.class.getClassLoader());
        } else
            this.subCategoryInfo = null;

        if (in.readByte() == 0x01) {
            this.sort = new ArrayList<>();
            in.readList(this.sort, Item.class.getClassLoader());
        } else
            this.sort = null;

        if (in.readByte() == 0x01) {
            this.ottStatus = new ArrayList<>();
            in.readList(this.ottStatus, Item.class.getClassLoader());
        } else
            this.ottStatus = null;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * These getters return the stored lists themselves as raw Lists. Elements come out as Object
     * and need a cast to Item, and a caller's changes affect this Filter.
     */
    public List getCountry() {
        return country;
    }

    public List getOttStatus() {
        return ottStatus;
    }

    public List getPublishYear() {
        return publishYear;
    }

    public List getSort() {
        return sort;
    }

    public List getSubCategoryInfo() {
        return subCategoryInfo;
    }

    @Override
    public String toString() {
        return "Filter{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", publishYear=" + publishYear +
                ", country=" + country +
                ", subCategoryInfo=" + subCategoryInfo +
                ", sort=" + sort +
                ", ottStatus=" + ottStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        // The flag byte lets the reader tell null from present. writeList then writes every
        // element through writeValue.
        if (this.publishYear == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.publishYear);
        }
        if (this.country == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.country);
        }
        if (this.subCategoryInfo == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.subCategoryInfo);
        }
        if (this.sort == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.sort);
        }
        if (this.ottStatus == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.ottStatus);
        }
    }

    /**
     * The server reply holding the Filter list. Its parcel begins with OttResponse's data, which
     * is why super(in) and super.writeToParcel run before any field of this class.
     */
    public static class Response extends OttResponse {
        @SerializedName("lastModified")
        private String lastModified;

        @SerializedName("Filters")
        private List<Filter> filters;

        public Response() {
            super(0);
        }

        public Response(Parcel in) {
            super(in);
            this.lastModified = in.readString();
            if (in.readByte() == 0x01) {
                this.filters = new ArrayList<>();
                // Each element is rebuilt through Filter's CREATOR, so every Filter's own parcel
                // layout is nested inside this one.
                in.readList(this.filters, Filter.class.getClassLoader());
            } else
                this.filters = null;
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        /**
         * Returns the list itself as a raw List. It is null when the JSON had no "Filters" key or
         * when a null list was parceled.
         */
        public List getFilters() {
            return filters;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "lastModified='" + lastModified + '\'' +
                    ", filters=" + filters +
                    '}' + " " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.lastModified);
            if (this.filters == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(this.filters);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
