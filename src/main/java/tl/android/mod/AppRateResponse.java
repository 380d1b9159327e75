/*
 * Handles the reply to a rating-period request. The JSON gives startTime, endTime and an enabled
 * flag. From them the handler sets the shared CustomRate.rateEnabled switch to "1" or "0" and
 * stores the period text in Prefs under enableapprateperiodKey. An error reply turns rating off.
 */
package tl.android.mod;

import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import tl.android.mod.util.CustomRate;
import tl.android.mod.menu.util.HttpClient;
import tl.android.mod.menu.util.Prefs;

class AppRateResponse implements HttpClient.HttpResponse {
    private final Context context;

    AppRateResponse(final Context context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(final String pResponse) {
        try {
            final JSONObject json = new JSONObject(pResponse);
            // Both time strings must match this pattern exactly. A mismatch makes parse throw, and
            // the inner catch logs it, which leaves rateEnabled and the stored period unchanged.
            final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                final Date startTime = sdf.parse(json.getString("startTime"));
                final Date endTime = sdf.parse(json.getString("endTime"));
                final Date now = new Date();
                final int enabled = json.getInt("enabled");
                // The period bounds are exclusive. If enabled is 1 but the current time lies
                // outside the period, neither the flag nor the preference is written.
                if (enabled == 1) {
                    // only enable the rating when the current time lies inside the period
                    if (now.getTime() > startTime.getTime() && now.getTime() < endTime.getTime()) {
                        // The stored value is the start string followed directly by the end
                        // string, with no separator.
                        final String apiLastDate = json.getString("startTime") + json.getString("endTime");
                        CustomRate.rateEnabled = "1";
                        Prefs.set(context, "enableapprateperiodKey", apiLastDate);
                    }
                } else {
                    final String apiLastDate = json.getString("startTime") + json.getString("endTime");
                    CustomRate.rateEnabled = "0";
                    Prefs.set(context, "enableapprateperiodKey", apiLastDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(String pMessage) {
        Log.d("ct", pMessage);
        CustomRate.rateEnabled = "0";
        // Instead of a period, the literal text startTime+endTime goes under the same key.
        Prefs.set(context, "enableapprateperiodKey", "startTime+endTime");
    }

}
