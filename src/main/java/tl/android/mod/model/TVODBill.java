/*
 * Holds one purchase record that Gson fills from the JSON keys name, id, price and purchaseTime,
 * and passes it between Android components as a Parcelable of four strings kept in one fixed
 * order. getPurchaseDate cuts the stored timestamp down to its date part. The nested Response
 * carries a list of these records after the fields of its parent response type.
 */
package tl.android.mod.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TVODBill implements Parcelable {

    @SerializedName("name")
    String name;
    @SerializedName("id")
    String id;
    @SerializedName("price")
    String price;
    @SerializedName("purchaseTime")
    String purchaseTime;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Parses purchaseTime as "yyyy-MM-dd HH:mm:ss" and prints only the "yyyy-MM-dd" part. Both
     * formats use the device's default time zone, so the calendar date is not shifted. A value
     * that throws ParseException is returned exactly as stored.
     */
    public String getPurchaseDate() {
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = purchaseTime;
        try {
            dateStr = dateFormat2.format(dateFormat1.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    @Override
    public String toString() {
        return "TVODBill{" +
                "name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", purchaseTime=" + purchaseTime +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: createFromParcel reads the same four strings in the same
     * order, so the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.price);
        dest.writeString(this.purchaseTime);
    }

    public static final Creator<TVODBill> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            TVODBill billInfo = new TVODBill();
            billInfo.name = in.readString();
            billInfo.id = in.readString();
            billInfo.price = in.readString();
            billInfo.purchaseTime = in.readString();
            return billInfo;
        }

        @Override
        public Object[] newArray(int size) {
            return new TVODBill[size];
        }
    };

    /**
     * Suppresses Android lint's missing-CREATOR check for this nested class, which declares no
     * CREATOR of its own.
     */
    @SuppressLint("ParcelCreator")
    public static class Response extends tl.android.mod.menu.model.OttResponse {

        @SerializedName("TVODBill")
        public List<TVODBill> bills;

        @Override
        public String toString() {
            return "TVODBillInfo{" +
                    bills.toString() + "'" +
                    "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeList(bills);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
