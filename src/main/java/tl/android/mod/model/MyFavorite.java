/*
 * Models one favourites category with its products, plus the reply that carries a list of such
 * categories. Gson fills both from JSON. Each also writes itself to and reads itself from a
 * Parcel, putting a 0 byte for a null list or a 1 byte before a present list. The two contains
 * methods scan the product list linearly and return false when it is null or empty.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyFavorite implements Parcelable {

  @SerializedName("categoryId") private String categoryId;
  @SerializedName("categoryName") public String categoryName;
  @SerializedName("categoryCount") private String categoryCount;
  @SerializedName("favoriteProduct") private List<FavoriteProduct> favoriteProducts;

  public MyFavorite() {}

  public List<FavoriteProduct> getFavoriteProducts() {
    return favoriteProducts;
  }

  /**
   * Calls equals on each stored id, so every product must have a non-null id; a null argument
   * never matches. Example: for ids ["A","B"], the search for "B" returns true on the second step.
   */
  public boolean containsProductId(String productId){
    if (favoriteProducts != null && favoriteProducts.size() > 0){
      for (FavoriteProduct product : favoriteProducts){
        if (product.getProductId().equals(productId)){
          return true;
        }
      }
    }
    return false;
  }

  // Matches against the ottStatus of the first channel of each favorite product.
  public boolean containsProductCode(String productCode){
    if (favoriteProducts != null && favoriteProducts.size() > 0){
      for (FavoriteProduct product : favoriteProducts){
        // A product with no productInfo or no channelInfos is skipped. A channelInfos list that is
        // present must hold at least one entry, because get(0) is called without a size check.
        if (product.getProductInfo()!= null
          && product.getProductInfo().channelInfos != null
          && product.getProductInfo().channelInfos.get(0).getOttStatus().equals(productCode)){
          return true;
        }
      }
    }
    return false;
  }

  @Override public String toString() {
    return "Favorite{"
        + "categoryId='"
        + categoryId
        + '\''
        + ", categoryCount='"
        + categoryCount
        + '\''
        + ", favoriteProducts="
        + favoriteProducts
        + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The presence byte lets the reader tell a null list from an empty one. writeList records each
   * element's type so the reader can rebuild the FavoriteProduct items.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.categoryId);
    dest.writeString(this.categoryName);
    dest.writeString(this.categoryCount);
    if (favoriteProducts == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeList(favoriteProducts);
    }
  }

  public MyFavorite(Parcel in) {
    this.categoryId = in.readString();
    this.categoryName = in.readString();
    this.categoryCount = in.readString();
    // Any byte other than 1 is taken as a null list, matching the 0 written for null.
    if (in.readByte() == 0x01) {
      favoriteProducts = new ArrayList<FavoriteProduct>();
      in.readList(favoriteProducts, FavoriteProduct.class.getClassLoader());
    } else {
      favoriteProducts = null;
    }
  }

  public static final Creator<MyFavorite> CREATOR = new Creator<MyFavorite>() {
    @Override public MyFavorite createFromParcel(Parcel source) {
      return new MyFavorite(source);
    }

    @Override public MyFavorite[] newArray(int size) {
      return new MyFavorite[size];
    }
  };

  /**
   * Top-level reply: OttResponse's code and message plus the categories found under the JSON key
   * favorite.
   */
  public static class Response extends OttResponse {

    @SerializedName("favorite") private List<MyFavorite> favorites;

    public Response() {
      super(0);
    }

    public List getFavorites() {
      return favorites;
    }

    @Override public String toString() {
      return "Response{" + "myFavorites=" + favorites + "} " + super.toString();
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes the base first so the code and message lead the parcel, as Response(Parcel) expects.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      if (favorites == null) {
        dest.writeByte((byte) 0);
      } else {
        dest.writeByte((byte) 1);
        dest.writeList(favorites);
      }
    }

    public Response(Parcel in) {
      super(in);
      if (in.readByte() == 0x01) {
        favorites = new ArrayList<>();
        in.readList(favorites, MyFavorite.class.getClassLoader());
      } else {
        favorites = null;
      }
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {
      @Override public Response createFromParcel(Parcel source) {
        return new Response(source);
      }

      @Override public Response[] newArray(int size) {
        return new Response[size];
      }
    };
  }
}
