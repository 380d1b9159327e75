/*
 * Holds the string fields of a ticket detail record and a response list of such records, filled by
 * Gson and passed between Android components as Parcelables. Gson fills each public field from the
 * JSON key named in its @SerializedName, and Response wraps the records under the ticketDetail
 * key. TicketDetail writes its fourteen strings in a fixed order, and its Parcel constructor reads
 * them back in that same order. CREATOR is how Parcel rebuilds records. Response writes its
 * superclass state first, then a presence byte and the list, and reads them back in that sequence.
 */
package tl.android.mod.menu.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketDetail implements Parcelable {
    /**
     * 憑證編號
     */
    @SerializedName("ticketSeq")
    public String ticketSeq;
    /**
     * 專案ID
     */
    @SerializedName("projectId")
    public String projectId;
    /**
     * 專案名稱
     */
    @SerializedName("projectName")
    public String projectName;
    /**
     * 開始時間
     */
    @SerializedName("startTime")
    public String startTime;
    /**
     * 結束時間
     */
    @SerializedName("endTime")
    public String endTime;
    /**
     * 狀態
     */
    @SerializedName("status")
    public String status;
    /**
     * 是否使用中
     */
    @SerializedName("used")
    public String used;
    /**
     * 消費編號
     */
    @SerializedName("consumptionSeq")
    public String consumptionSeq;
    /**
     * 消費時間
     */
    @SerializedName("consumptionTime")
    public String consumptionTime;
    /**
     * 販售品ID
     */
    @SerializedName("productId")
    public String productId;
    /**
     * 販售品名稱
     */
    @SerializedName("productName")
    public String productName;
    /**
     * 販售品價格
     */
    @SerializedName("price")
    public String price;
    /**
     * 授權結束時間
     */
    @SerializedName("authEndTime")
    public String authEndTime;
    /**
     * 目前時間
     */
    @SerializedName("currentTime")
    public String currentTime;

    /**
     * 返回此 Parcelable 内容的描述
     *
     * @return Parcelable 内容的描述
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The annotation silences Android Lint's check that a Parcelable class declares its own static
     * CREATOR field, which Response does not.
     */
    @SuppressLint("ParcelCreator")
    public static class Response extends OttResponse {
        /**
         * Stays null when the JSON has no ticketDetail key; the parcel code keeps that null apart
         * from an empty list.
         */
        @SerializedName("ticketDetail")
        List<TicketDetail> ticketDetail;

        public Response() {
        }

        /**
         * 返回此 Parcelable 内容的描述
         *
         * @return Parcelable 内容的描述
         */
        @Override
        public int describeContents() {
            return super.describeContents();
        }

        public List<TicketDetail> getTicketDetail() {
            return ticketDetail;
        }

        public void setTicketDetail(List<TicketDetail> ticketDetail) {
            this.ticketDetail = ticketDetail;
        }

        @Override
        public String toString() {
            // Builds a new Gson on each call and serializes the whole response as JSON text,
            // inherited fields and the list included.
            return new Gson().toJson(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Superclass state goes first because the Parcel constructor calls super(in) before it
            // reads the byte below; swapping either order would misalign every later read.
            super.writeToParcel(dest, flags);

            // A marker byte of 0 means null and 1 means a list follows, so an empty list comes
            // back empty rather than null.
            if (ticketDetail == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                // writeList records each Parcelable element with its class name, which readList
                // later uses to find that class's CREATOR.
                dest.writeList(ticketDetail);
            }
        }

        @SuppressWarnings("unchecked")
        public Response(Parcel in) {
            super(in);
            if (in.readByte() == 1) {
                this.ticketDetail = new ArrayList<>();
                // A fresh list is created first because readList appends into the list it is
                // given. The TicketDetail class loader lets it resolve the element class named in
                // the parcel.
                in.readList(ticketDetail, TicketDetail.class.getClassLoader());
            } else {
                ticketDetail = null;
            }
        }
    }


    /**
     * 将该对象中包含的变量数据，存储到一个 Parcel 对象中，供以后使用
     *
     * @param dest  传递此parcelable以写入其内容的Parcel
     * @param flags 此对象应如何编写，保持为 0 或 PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is a contract with the Parcel constructor: adding a field between
        // projectId and projectName on only one side would make every later read take its
        // neighbour's value.
        dest.writeString(this.ticketSeq);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.status);
        dest.writeString(this.used);
        dest.writeString(this.consumptionSeq);
        dest.writeString(this.consumptionTime);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.price);
        dest.writeString(this.authEndTime);
        dest.writeString(this.currentTime);
    }

    public TicketDetail() {
    }

    /**
     * 用来读取通过Parcel传过来的值
     *
     * @param parcel parcel
     */
    public TicketDetail(Parcel parcel) {
        // Reads mirror writeToParcel one for one. writeString accepts null and readString returns
        // it as null, so fields missing from the JSON survive the round trip.
        this.ticketSeq = parcel.readString();
        this.projectId = parcel.readString();
        this.projectName = parcel.readString();
        this.startTime = parcel.readString();
        this.endTime = parcel.readString();
        this.status = parcel.readString();
        this.used = parcel.readString();
        this.consumptionSeq = parcel.readString();
        this.consumptionTime = parcel.readString();
        this.productId = parcel.readString();
        this.productName = parcel.readString();
        this.price = parcel.readString();
        this.authEndTime = parcel.readString();
        this.currentTime = parcel.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild a record through the constructor above, and
     * newArray to size typed arrays.
     */
    public static final Creator<TicketDetail> CREATOR = new Creator<TicketDetail>() {
        /**
         *
         * @param source 重实例化特定的对象
         */
        @Override
        public TicketDetail createFromParcel(Parcel source) {
            return new TicketDetail(source);
        }

        /**
         * 创建一个类型为T，长度为size的数组，仅一句话（return new T[size]）就可以了
         * @param size 数组长度
         */
        @Override
        public TicketDetail[] newArray(int size) {
            return new TicketDetail[size];
        }
    };
}
