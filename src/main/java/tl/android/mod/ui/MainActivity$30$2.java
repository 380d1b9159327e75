/*
 * Background task that loads the adult rating into the shared static MainActivity.savedTab. It
 * starts from a default of 5 and sets it back to 5 when the call or the parse fails.
 */
package tl.android.mod.ui;


import org.json.JSONObject;

import tl.android.mod.OttService;

class MainActivity$30$2 implements Runnable {
    public final MainActivity$30 subscriber;

    public MainActivity$30$2(MainActivity$30 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.subscriber.activity;
        MainActivity.savedTab = 5;
        try {
            JSONObject object = new JSONObject(OttService.getAdultRating(mainActivity.activity));
            // Only a returnCode of "1" replaces the default with ratingId; any other code keeps 5.
            if (object.getString("returnCode").equals("1")) {
                MainActivity.savedTab = Integer.parseInt(object.getString("ratingId"));
            }
        } catch (Exception e) {
            MainActivity.savedTab = 5;
            e.printStackTrace();
        }
    }
}
