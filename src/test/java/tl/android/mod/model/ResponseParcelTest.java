/*
 * Round-trips three reply models through an Android Parcel. Each is parsed from JSON with Gson,
 * written out, and read back through its own creator or Parcel constructor. The return code and
 * first list entry are then compared with the JSON.
 */
package tl.android.mod.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tl.android.mod.menu.model.AllDisplayProduct;
import tl.android.mod.menu.model.TicketDetail;

/** Answers handed on in a Parcel come back whole: the return code first, then their lists. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParcelTest {

    private static Parcel written(Parcelable answer) {
        Parcel parcel = Parcel.obtain();
        answer.writeToParcel(parcel, 0);
        // Reading starts at the parcel's current position, so the position is rewound to 0 after
        // writing. Without this the read would begin past the written data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void answersComeBackWithTheirCodeAndLists() {
        Gson gson = new Gson();
        UserOrderInfo orders = UserOrderInfo.CREATOR.createFromParcel(written(gson.fromJson(
                "{\"returnCode\":\"0\",\"packageOrderInfo\":[{\"orderItemName\":\"Movie Pack\"}],\"serviceOrderInfo\":[]}", UserOrderInfo.class)));
        assertEquals("0", orders.getReturnCode());
        assertEquals("Movie Pack", orders.packageOrders.get(0).getOrderItemName());
        // The empty serviceOrderInfo array must come back as a list of size 0.
        assertEquals(0, orders.serviceOrders.size());

        // TicketDetail.Response is read back through its Parcel constructor rather than through a
        // CREATOR.
        TicketDetail.Response tickets = new TicketDetail.Response(written(gson.fromJson(
                "{\"returnCode\":\"0\",\"ticketDetail\":[{\"ticketSeq\":\"T1\"}]}", TicketDetail.Response.class)));
        assertEquals("0", tickets.getCode());
        assertEquals("T1", tickets.getTicketDetail().get(0).ticketSeq);

        AllDisplayProduct products = AllDisplayProduct.CREATOR.createFromParcel(written(gson.fromJson(
                "{\"returnCode\":\"0\",\"productAuthorization\":[{\"productId\":\"P1\"}]}", AllDisplayProduct.class)));
        assertEquals("0", products.getCode());
        // The productAuthorization entry's productId reads back through
        // getProductInfo().get(0).getId().
        assertEquals("P1", products.getProductInfo().get(0).getId());
    }
}
