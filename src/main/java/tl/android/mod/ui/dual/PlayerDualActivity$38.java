/*
 * Response handler that keeps only the activity reference; the String and long constructor
 * arguments are not stored. onSuccess parses the body as an OttResponse but acts on no return
 * code, printing malformed JSON. onError does nothing.
 */
package tl.android.mod.ui.dual;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.HttpClient;

class PlayerDualActivity$38 implements HttpClient.HttpResponse{

        public PlayerDualActivity$38(PlayerDualActivity arg1, String arg2, long arg3) {
        	activity = arg1;
		}
        public final PlayerDualActivity activity;

		@Override
		public void onSuccess(String response) {
        	OttResponse ottResponse = null;
        	
    		try {
    			// Gson returns null for an empty body, which the null check below covers.
    			ottResponse = new Gson().fromJson(response, OttResponse.class);
    			
    			if (ottResponse != null && !"1".equals(ottResponse.getReturnCode())) {
    				
    				if (OttResponse.Code.errorCodes.contains(ottResponse.getReturnCode())) {
    					// these codes are ignored here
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
