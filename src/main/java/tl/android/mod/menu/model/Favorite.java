/*
 * Groups favorites under one category, holding its id, name and count as strings along with a list
 * of MyFavorite entries, all parcelled in a fixed order. The nested Response extends OttResponse
 * and adds its own favorite list. It writes the parent's fields first and then the list, so its
 * reader calls super(in) before reading the list. Both classes mark a null list with a 0 byte and
 * a present list with a 1 byte followed by the list.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Favorite implements Parcelable {
	@SerializedName("categoryId")
	private String categoryId;

	@SerializedName("categoryName")
	private String categoryName;

	@SerializedName("categoryCount")
	private String categoryCount;

	@SerializedName("favorite")
	private List<MyFavorite> favorites;

	public static class Response extends OttResponse {
		@SerializedName("favorite")
		private List<MyFavorite> favorite;

		public Response() {
		}

		public List<MyFavorite> getFavorite() {
			return favorite;
		}

		public void setFavorite(List<MyFavorite> favorite) {
			this.favorite = favorite;
		}

		@Override
		public String toString() {
			// Prints the response as JSON through Gson, including the favorite list.
			return new Gson().toJson(this);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The parent's fields must be written first, because Response(Parcel) consumes them
			// through super(in) before reading the list byte.
			super.writeToParcel(dest, flags);
			if (favorite == null) {
				dest.writeByte((byte) (0x00));
			} else {
				dest.writeByte((byte) (0x01));
				dest.writeList(favorite);
			}
		}

		public Response(Parcel in) {
			super(in);
			if (in.readByte() == 0x01) {
				favorite = new ArrayList<MyFavorite>();
				in.readList(favorite, Favorite.class.getClassLoader());
			} else {
				favorite = null;
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
			@Override
			public Response createFromParcel(Parcel in) {
				return new Response(in);
			}

			@Override
			public Response[] newArray(int size) {
				return new Response[size];
			}
		};
	}

	public String getCategoryCount() {
		return categoryCount;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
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

	public void setFavorites(List<MyFavorite> favorites) {
		this.favorites = favorites;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(categoryId);
		dest.writeString(categoryName);
		dest.writeString(categoryCount);
		// After a round trip a null list stays null, distinct from an empty list.
		if (favorites == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(favorites);
		}
	}

	/**
	 * Reads back in writeToParcel's order: three strings, then the presence byte and, when it is
	 * 1, the list.
	 */
	public Favorite(Parcel in) {
		categoryId = in.readString();
		categoryName = in.readString();
		categoryCount = in.readString();
		if (in.readByte() == 0x01) {
			favorites = new ArrayList<MyFavorite>();
			in.readList(favorites, MyFavorite.class.getClassLoader());
		} else {
			favorites = null;
		}
	}

	/**
	 * Android looks up this static CREATOR field by name to unparcel Favorite instances and
	 * arrays.
	 */
	public static final Parcelable.Creator<Favorite> CREATOR = new Parcelable.Creator<Favorite>() {
		@Override
		public Favorite createFromParcel(Parcel in) {
			return new Favorite(in);
		}

		@Override
		public Favorite[] newArray(int size) {
			return new Favorite[size];
		}
	};
}
