/*
 * Bridges an asynchronous ApiRequest reply to the waiting task by parsing it with the owning
 * request's parseEntities.
 */
package org.taltalix.afpdetect;

import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseHandler implements ApiRequest.OnJSONReceivedListener {
	final BaseApiRequest request;
	final AbstractEntityTask callback;

	public JsonResponseHandler(BaseApiRequest request2, AbstractEntityTask task) {
		request = request2;
		callback = task;
	}

	@Override
	public void onJSONReceived(JSONObject json) {
		try {
			callback.onEntitiesLoaded(request.parseEntities(json));
		} catch (JSONException e) { 
			android.util.Log.e(AfpInfoStore.getTag(), "Bad JSON: " + json.toString(), e);
			callback.onEntitiesLoaded(null);
		}
	}
}
