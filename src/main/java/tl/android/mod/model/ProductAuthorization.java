/*
 * Holds one authorization record that Gson decodes from snake_case keys, and carries it between
 * Android components as a Parcelable. The nested Response wraps a list of these records with an
 * order flag and a content key. It extends OttResponse and parcels the parent's state first. In
 * both classes, writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ProductAuthorization implements Parcelable
{
	@SerializedName("auth_no") private String authNo;       // 產品訂購號碼
	@SerializedName("product_id") private String productId; // 產品 ID
	@SerializedName("product_name") private String productName; // 產品名稱
	@SerializedName("product_type_id") private String productTypeId;  // 產品類型
	@SerializedName("description") private String description; // 產品描述
	@SerializedName("discount_id") private String discountId;
	@SerializedName("discount_id_type") private String discountIdType;
	@SerializedName("auth_start_time") private String authStartTime; // 產品開始時間
	@SerializedName("auth_end_time") private String authEndTime;     // 產品結束時間
	@SerializedName("order_no") private String orderNo; // 訂單號碼

	/**
	 * Android's unparcelling looks up this CREATOR field; it delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<ProductAuthorization> CREATOR = new Parcelable.Creator<ProductAuthorization>()
	{
		@Override public ProductAuthorization createFromParcel(Parcel in)
		{
			return new ProductAuthorization(in);
		}

		@Override public ProductAuthorization[] newArray(int size)
		{
			return new ProductAuthorization[size];
		}
	};

	public ProductAuthorization()
	{

	}

	@Override public final int describeContents()
	{
		return 0;
	}

	/**
	 * Labels each value with its JSON key, not its Java field name.
	 */
	@Override public final String toString()
	{
		return "ProductAuthorization{" +
			"auth_no='" + authNo + '\'' +
			", product_id='" + productId + '\'' +
			", product_name='" + productName + '\'' +
			", product_type_id='" + productTypeId + '\'' +
			", description='" + description + '\'' +
			", discount_id='" + discountId + '\'' +
			", discount_id_type='" + discountIdType + '\'' +
			", auth_start_time='" + authStartTime + '\'' +
			", auth_end_time='" + authEndTime + '\'' +
			", order_no='" + orderNo + '}';
	}

	/**
	 * Writes ten strings in the order the Parcel constructor reads them; changing one side alone
	 * shifts every later field.
	 */
	@Override public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(authNo);
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(productTypeId);
		dest.writeString(description);
		dest.writeString(discountId);
		dest.writeString(discountIdType);
		dest.writeString(authStartTime);
		dest.writeString(authEndTime);
		dest.writeString(orderNo);
	}

	public ProductAuthorization(Parcel in)
	{
		authNo = in.readString();
		productId = in.readString();
		productName = in.readString();
		productTypeId = in.readString();
		description = in.readString();
		discountId = in.readString();
		discountIdType = in.readString();
		authStartTime = in.readString();
		authEndTime = in.readString();
		orderNo = in.readString();
	}

	public final String getProductId()
	{
		return productId;
	}

	/**
	 * Declares its own CREATOR, so unparcelling through it yields a Response rather than the
	 * parent type.
	 */
	public static class Response extends OttResponse
	{
		@SerializedName("isOrder") String orderFlag; // 訂購 : 1
		@SerializedName("authorizationList") private List<ProductAuthorization> authorizations;
		@SerializedName("contentPk") String contentPk;

		public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>()
		{
			@Override public Response createFromParcel(Parcel in)
			{
				return new Response(in);
			}

			@Override public Response[] newArray(int size)
			{
				return new Response[size];
			}
		};

		public Response()
		{
			super(0);
		}

		@Override public final int describeContents()
		{
			return 0;
		}

		public final List getAuthorizations()
		{
			return authorizations;
		}

		/**
		 * Shows the list, whose elements print through ProductAuthorization.toString, and the
		 * parent's text, but not orderFlag or contentPk.
		 */
		@Override public final String toString()
		{
			return "Response{" +
				"productAuthorizationList=" + authorizations +
				"} " + super.toString();
		}

		@Override public final void writeToParcel(Parcel dest, int flags)
		{
			// The parent writes first to match super(in), which must consume exactly those bytes
			// before orderFlag is read.
			super.writeToParcel(dest, flags);
			dest.writeString(orderFlag);
			dest.writeString(contentPk);

			// Presence byte 0 marks a null list and 1 a list that follows, so null and empty stay
			// distinct after the round trip.
			if (authorizations == null)
			{
				dest.writeByte(((byte) 0));
			}
			else
			{
				dest.writeByte(((byte) 1));
				dest.writeList(authorizations);
			}
		}

		/**
		 * The parent's fields are read first, then the order flag and content key, then the
		 * presence byte and the list.
		 */
		public Response(Parcel in)
		{
			super(in);
			orderFlag = in.readString();
			contentPk = in.readString();

			if (in.readByte() == 1)
			{
				authorizations = new ArrayList<>();
				// readList fills the list it is given; the class loader lets Parcel find the
				// element type's CREATOR.
				in.readList(authorizations, ProductAuthorization.class.getClassLoader());
			}
			else
			{
				authorizations = null;
			}
		}
	}
}
