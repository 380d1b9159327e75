/*
 * Models one server order. Gson fills its string fields and OrderitemInfo list from JSON, and
 * Order.Response wraps a list of orders beneath OttResponse's code and message. Times stay as
 * strings; getEtimeAsDateTime and isExpired parse etime on demand with Joda-Time and the pattern
 * yyyy-MM-dd HH:mm:ss. A parcel holds fifteen strings, then a flagged item list, and the Parcel
 * constructor reads them back in that same order.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Order implements Parcelable {

    @SerializedName("orderNo")
    String orderNo;

    @SerializedName("serialNo")
    String serialNo;

    @SerializedName("totalAmount")
    String totalAmount;

    @SerializedName("stime")
    String stime;

    /**
     * etime is the only time field this class parses; it is expected as yyyy-MM-dd HH:mm:ss.
     */
    @SerializedName("etime")
    String etime;

    @SerializedName("ctime")
    String ctime;

    @SerializedName("utime")
    String utime;

    @SerializedName("paytime")
    String paytime;

    @SerializedName("subscribeNo")
    String subscribeNo;

    @SerializedName("sremark")
    String sremark;

    @SerializedName("authority")
    String authority;

    @SerializedName("bOrderNo")
    String bOrderNo;

    @SerializedName("ccetime")
    String ccetime;

    @SerializedName("contractedDate")
    String contractedDate;

    @SerializedName("sclient")
    String sclient;

    @SerializedName("orderitemInfo")
    List<OrderitemInfo> orderitemInfo;


    /**
     * This is the only constructor. It reads fifteen strings in writeToParcel's order, then a
     * presence byte; 1 means an OrderitemInfo list follows.
     */
    public Order(Parcel in) {
        this.orderNo = in.readString();
        this.serialNo = in.readString();
        this.totalAmount = in.readString();
        this.stime = in.readString();
        this.etime = in.readString();
        this.ctime = in.readString();
        this.utime = in.readString();
        this.paytime = in.readString();
        this.subscribeNo = in.readString();
        this.sremark = in.readString();
        this.authority = in.readString();
        this.bOrderNo = in.readString();
        this.ccetime = in.readString();
        this.contractedDate = in.readString();
        this.sclient = in.readString();
        if (in.readByte() == 1) {
            orderitemInfo = new ArrayList<>();
            in.readList(orderitemInfo, OrderitemInfo.class.getClassLoader());
        } else {
            orderitemInfo = null;
        }
    }

    public String getAuthority() {
        return authority;
    }

    public String getCcetime() {
        return ccetime;
    }

    public String getContractedDate() {
        return contractedDate;
    }

    public String getCtime() {
        return ctime;
    }

    public String getEtime() {
        return etime;
    }

    /**
     * Returns etime as a DateTime in the default time zone, or null whenever parsing throws, so
     * callers must check for null.
     */
    public DateTime getEtimeAsDateTime() {
        try {
            // A new formatter is built on each call. The whole text must match, so a T separator,
            // a missing seconds part or trailing milliseconds makes the parse fail.
            DateTimeFormatter formatter= DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            return formatter.parseDateTime(etime);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<OrderitemInfo> getOrderitemInfo() {
        return orderitemInfo;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getSclient() {
        return sclient;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSremark() {
        return sremark;
    }

    public String getStime() {
        return stime;
    }

    public String getSubscribeNo() {
        return subscribeNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUtime() {
        return utime;
    }

    public String getbOrderNo() {
        return bOrderNo;
    }

    /**
     * There are three outcomes: a null or empty etime means no end time and gives false; text that
     * fails to parse gives true, so a malformed end time counts as expired; otherwise the result
     * is whether now is after the end. For example, an end one minute past gives true, and one
     * minute ahead gives false.
     */
    public boolean isExpired() {
        if(!TextUtils.isEmpty(etime)) {
            try {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime endTime = formatter.parseDateTime(etime);
                // isAfter is strict, so a current instant exactly equal to endTime still gives
                // false.
                return new DateTime().isAfter(endTime);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else {
            return false;
        }
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setCcetime(String ccetime) {
        this.ccetime = ccetime;
    }

    public void setContractedDate(String contractedDate) {
        this.contractedDate = contractedDate;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderitemInfo(List<OrderitemInfo> orderitemInfo) {
        this.orderitemInfo = orderitemInfo;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setSclient(String sclient) {
        this.sclient = sclient;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSremark(String sremark) {
        this.sremark = sremark;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setSubscribeNo(String subscribeNo) {
        this.subscribeNo = subscribeNo;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setbOrderNo(String bOrderNo) {
        this.bOrderNo = bOrderNo;
    }

    @Override
    public String toString() {
        // Gson writes JSON using the SerializedName keys and leaves null fields out by default.
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field; inserting a field in only
        // one place shifts every later string.
        dest.writeString(this.orderNo);
        dest.writeString(this.serialNo);
        dest.writeString(this.totalAmount);
        dest.writeString(this.stime);
        dest.writeString(this.etime);
        dest.writeString(this.ctime);
        dest.writeString(this.utime);
        dest.writeString(this.paytime);
        dest.writeString(this.subscribeNo);
        dest.writeString(this.sremark);
        dest.writeString(this.authority);
        dest.writeString(this.bOrderNo);
        dest.writeString(this.ccetime);
        dest.writeString(this.contractedDate);
        dest.writeString(this.sclient);
        // An empty list writes 1 and a zero-length list, so it comes back as an empty ArrayList,
        // not null.
        if (this.orderitemInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.orderitemInfo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Wraps the order list under the JSON key data, after the inherited returnCode and
     * returnMessage.
     */
    public static class Response extends OttResponse {

        @SerializedName("data")
        private List<Order> data;

        public List<Order> getData() {
            return data;
        }

        public void setData(List<Order> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return  new Gson().toJson(this);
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
            // The superclass fields go first because Response(Parcel) starts with super(in), which
            // consumes code and message before this flag.
            super.writeToParcel(dest, flags);
            if (this.data == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.data);
            }
        }

        public Response(Parcel in) {
            super(in);
            if (in.readByte() == 1) {
                this.data = new ArrayList<>();
                in.readList(this.data, Order.class.getClassLoader());
            } else {
                this.data = null;
            }
        }
    }

}
