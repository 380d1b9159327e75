/*
 * Holds one favorites category that Gson fills from JSON, and a nested Response that wraps the
 * top-level favorite list after the return code and message inherited from OttResponse. Both
 * classes are Parcelable, so they can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle fields in the same order. Each list is framed by a presence byte
 * so that null survives the round trip. A MyFavorite can hold further MyFavorite entries under the
 * same favorite key, so the data can nest.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyFavorite implements Parcelable {

    @SerializedName("categoryName")
    private String categoryName;
    /**
     * Filled from the JSON key category; the annotation, not the field name, decides which key
     * Gson reads.
     */
    @SerializedName("category")
    private String categoryId;
    /**
     * The count is kept as the string received; nothing here converts it to a number.
     */
    @SerializedName("categoryCount")
    private String categoryCount;
    @SerializedName("favoriteProduct")
    private List<FavoriteProduct> favoriteProducts;
    /**
     * Uses the same JSON key favorite as Response.myFavorites, so a category can carry child
     * categories of its own type.
     */
    @SerializedName("favorite")
    private List<MyFavorite> favorites;

    public String getCategoryCount() {
        return categoryCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<FavoriteProduct> getFavoriteProducts() {
        return favoriteProducts;
    }

    public List<MyFavorite> getFavorites() {
        return favorites;
    }

    public void setCategoryCount(String categoryCount) {
        this.categoryCount = categoryCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFavoriteProducts(List<FavoriteProduct> favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    public void setFavorites(List<MyFavorite> favorites) {
        this.favorites = favorites;
    }

    @Override
    public String toString() {
        // Prints favoriteProducts but not the nested favorites, so the output stays one level
        // deep.
        return "Favorite{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", categoryCount='" + categoryCount + '\'' +
                ", favoriteProducts=" + favoriteProducts +
                '}';
    }

    /**
     * Parcels the inherited code and message first, then this list.
     */
    public static class Response extends OttResponse {

        @SerializedName("favorite")
        private List<MyFavorite> myFavorites;

        public List<MyFavorite> getMyFavorites() {
            return myFavorites;
        }

        public void setMyFavorites(List<MyFavorite> myFavorites) {
            this.myFavorites = myFavorites;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "myFavorites=" + myFavorites +
                    "} " + super.toString();
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        public Response() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base fields must be written first because Response(Parcel) calls super(in),
            // which reads them before the flag byte.
            super.writeToParcel(dest, flags);
            // A flag of 0 marks null and 1 marks a list that follows; an empty list writes 1 and a
            // zero-length list, and it reads back as an empty ArrayList rather than null.
            if (this.myFavorites == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.myFavorites);
            }
        }

        public Response(Parcel in) {
            super(in);
            // Any byte other than 1 is treated as an absent list.
            if (in.readByte() == 1) {
                this.myFavorites = new ArrayList<MyFavorite>();
                in.readList(this.myFavorites, MyFavorite.class.getClassLoader());
            } else {
                this.myFavorites = null;
            }
        }
    }

    public MyFavorite() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is categoryId, categoryName, categoryCount, then the two flagged lists,
        // which is not the declaration order; the Parcel constructor must read in exactly this
        // sequence or values shift into the wrong fields.
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryCount);
        if (this.favoriteProducts == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.favoriteProducts);
        }
        if (this.favorites == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.favorites);
        }
    }

    public MyFavorite(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.categoryCount = in.readString();
        // each list is preceded by its own presence flag, as written in writeToParcel
        if (in.readByte() == 1) {
            this.favoriteProducts = new ArrayList<FavoriteProduct>();
            in.readList(this.favoriteProducts, FavoriteProduct.class.getClassLoader());
        } else {
            this.favoriteProducts = null;
        }
        if (in.readByte() == 1) {
            this.favorites = new ArrayList<MyFavorite>();
            in.readList(this.favorites,
                        Favorite.class.getClassLoader());
        } else {
            this.favorites = null;
        }
    }

    /**
     * Required by the Parcelable contract; Parcel looks up this static field to rebuild MyFavorite
     * elements, including those nested in lists.
     */
    public static final Creator<MyFavorite> CREATOR = new Creator<MyFavorite>() {
        @Override
        public MyFavorite createFromParcel(Parcel source) {
            return new MyFavorite(source);
        }

        @Override
        public MyFavorite[] newArray(int size) {
            return new MyFavorite[size];
        }
    };
}
