/*
 * Groups a product with its authorization flag, its current authorization plan and its offered
 * sales plans, and wraps a list of these groups in Response, an OttResponse. Response is
 * Parcelable, but the nested objects are not, so writeToParcel turns the list into a Gson JSON
 * string and the parcel constructor parses it back. A leading flag byte keeps a null list null
 * after the round trip.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AuthProductSalesplan {
    /**
     * Kept as the raw string from the response; it is not converted to a boolean.
     */
    String isAuthorized;
    Product productInfo;
    AuthPlan authPlanInfo;
    List<SalesPlan> salesplanInfo;

    public AuthPlan getAuthPlanInfo() {
        return authPlanInfo;
    }

    public String getIsAuthorized() {
        return isAuthorized;
    }

    public Product getProductInfo() {
        return productInfo;
    }

    public List<SalesPlan> getSalesolanInfo() {
        return salesplanInfo;
    }

    public void setAuthPlanInfo(AuthPlan authPlanInfo) {
        this.authPlanInfo = authPlanInfo;
    }

    public void setIsAuthorized(String isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    public void setProductInfo(Product productInfo) {
        this.productInfo = productInfo;
    }

    public void setSalesolanInfo(List<SalesPlan> salesplanInfo) {
        this.salesplanInfo = salesplanInfo;
    }

    public static class Response extends OttResponse {
        @SerializedName("authProductSalesplanInfo")
        private List<AuthProductSalesplan> authProductSalesplanInfo;

        public Response() {
        }

        public List<AuthProductSalesplan> getAuthProductSalesplanInfo() {
            return authProductSalesplanInfo;
        }

        public void setAuthProductSalesplanInfo(List<AuthProductSalesplan> authProductSalesplanInfo) {
            this.authProductSalesplanInfo = authProductSalesplanInfo;
        }

        @Override
        public String toString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        public Response(Parcel in) {
            // The superclass reads its fields first, matching the order in which writeToParcel
            // calls super before writing the flag.
            super(in);
            if (in.readByte() == 0x01) {
                // The TypeToken keeps the generic element type, so Gson rebuilds
                // AuthProductSalesplan objects rather than generic maps.
                authProductSalesplanInfo = new Gson().fromJson(in.readString(),
                        new TypeToken<ArrayList<AuthProductSalesplan>>() {}.getType());
            } else {
                authProductSalesplanInfo = null;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The flag byte comes before the string so the reader knows whether a JSON string
            // follows; 0x00 means null and no string is written.
            if (authProductSalesplanInfo == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeString(new Gson().toJson(authProductSalesplanInfo));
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
}
