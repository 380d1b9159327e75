/*
 * Handles an HTTP response by first storing its playingLicense field as the activity's
 * lastSessionId, then parsing the same body as an OttResponse. A non-"1" code of 06001-112 or
 * 06006-102 shows an alert whose Back button leaves the screen. Other codes show nothing. The
 * String constructor arguments are not kept, and onError ignores failures.
 */
package tl.android.mod.ui.dual;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

import tl.android.mod.R;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.HttpClient;

class PlayerDualActivity$39 implements HttpClient.HttpResponse{

        public PlayerDualActivity$39(PlayerDualActivity arg1, String arg2, String arg3) {
        	activity = arg1;
		}
        public final PlayerDualActivity activity;
        
		@Override
		public void onSuccess(String response) {

			OttResponse ottResponse = null;
			
			
			try {	
				// The two parses are independent: a missing playingLicense or non-JSON body is
				// printed, lastSessionId keeps its old value, and the Gson parse still runs.
				JSONObject jsonobject = new JSONObject(response);
				activity.lastSessionId = jsonobject.getString("playingLicense");
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
			
    		try {
    			ottResponse = new Gson().fromJson(response, OttResponse.class);
    			
    			if (ottResponse != null && !"1".equals(ottResponse.getReturnCode())) {
    				
    				if (OttResponse.Code.errorCodes.contains(ottResponse.getReturnCode())) {
    					// no dialog for these codes
    				}
    				else if("06001-112".equals(ottResponse.getReturnCode()) || "06006-102".equals(ottResponse.getReturnCode())){
    					new AlertDialog.Builder(activity).setTitle("getmoreHamiVideo").setIcon(R.mipmap.mod_icon).setMessage(ottResponse.getReturnMessage())
    					.setPositiveButton("返回", new PlayerDualActivity$39$2(this)).show();
    				}
    			
    			}
    		} catch (JsonSyntaxException e) {
    			e.printStackTrace();
    		}
		}
		
		@Override
		public void onError(String error) {
			
		}
		
        
    }
