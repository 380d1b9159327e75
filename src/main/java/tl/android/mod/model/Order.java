/*
 * Serializable order row that Gson fills. All three values stay as the server's strings, so the
 * price and start date are neither parsed nor checked here.
 */
package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One order of the user's order history.
 */
public class Order implements Serializable {
    @SerializedName("orderItemName")
    private String orderItemName;
    @SerializedName("orderStartDate")
    private String orderStartDate;
    @SerializedName("listPrice")
    private String listPrice;

    public String getOrderItemName() {
        return orderItemName;
    }

    public String getOrderStartDate() {
        return orderStartDate;
    }

    public String getListPrice() {
        return listPrice;
    }
}
