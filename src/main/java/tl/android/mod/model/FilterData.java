/*
 * Holds a list of Product results under "filterData" and an int "maxFilterDataCount", both built
 * by Gson. The parcel holds only a presence flag, the optional Product list and the int. The
 * Parcel constructor passes 0 to OttResponse and reads just those three items, in the order
 * writeToParcel writes them.
 */
package tl.android.mod.model;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterData extends OttResponse {
    @SerializedName("filterData")
    private List<Product> filterData;
    @SerializedName("maxFilterDataCount")
    private int maxFilterDataCount;

    public FilterData() {
        super(0);
    }

    public FilterData(Parcel in) {
        super(0);
        // The flag byte 0x01 means a list follows and 0x00 restores null. The count is read after
        // the list, so the list must be fully consumed first.
        if (in.readByte() == 0x01) {
            this.filterData = new ArrayList<>();
            in.readList(this.filterData, Product.class.getClassLoader());
        } else
            this.filterData = null;
        this.maxFilterDataCount = in.readInt();
    }

    public static final Creator<FilterData> CREATOR = new Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel in) {
            return new FilterData(in);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };

    public List getFilterData() {
        return filterData;
    }

    public int getMaxFilterDataCount() {
        return maxFilterDataCount;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and returns the object, including fields inherited from
        // OttResponse, as JSON text.
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.filterData == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.filterData);
        }
        dest.writeInt(this.maxFilterDataCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
