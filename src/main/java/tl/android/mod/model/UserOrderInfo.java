package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Package and service orders, filled by Gson from packageOrderInfo and serviceOrderInfo.
 */
public class UserOrderInfo extends OttResponse {

    @SerializedName("packageOrderInfo")
    public List<Order> packageOrders;

    @SerializedName("serviceOrderInfo")
    public List<Order> serviceOrders;

    public UserOrderInfo() {
        super(0);
    }

    public UserOrderInfo(Parcel in) {
        super(in);
    }

    /**
     * Either list may be null here, in which case it is shown as "null".
     */
    @Override
    public String toString() {
        return "UserOrderInfo{" +
                "packageOrderInfo='" + String.valueOf(packageOrders) + '\'' +
                ", serviceOrderInfo='" + String.valueOf(serviceOrders) + '\'' +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The lists are written without presence flags, packageOrders first; CREATOR reads them in
        // the same order.
        dest.writeList(packageOrders);
        dest.writeList(serviceOrders);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserOrderInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            // The parent fields come first. Each list starts empty, so a failed read leaves an
            // empty list rather than null. The two reads are guarded separately so a failure in
            // the first still lets the second run.
            UserOrderInfo info = new UserOrderInfo(in);
            info.packageOrders = new ArrayList<>();
            try {
                in.readList(info.packageOrders, Order.class.getClassLoader());
            } catch (Exception e) {
                e.printStackTrace();
            }
            info.serviceOrders = new ArrayList<>();
            try {
                in.readList(info.serviceOrders, Order.class.getClassLoader());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return info;
        }

        @Override
        public Object[] newArray(int size) {
            return new UserOrderInfo[size];
        }
    };
}
