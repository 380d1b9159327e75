/*
 * Wraps an ApiRequest built for one afp_id. fetchEntities sends it asynchronously, and
 * JsonResponseHandler passes the JSON reply to the subclass's parseEntities and then hands the
 * resulting entities to the caller task.
 */
package org.taltalix.afpdetect;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

abstract class BaseApiRequest {
	
	final AfpInfoStore service;
	protected ApiRequest request;

	public void fetchEntities(AbstractEntityTask caller) {
		request.requestAsync(new JsonResponseHandler(this, caller));
	}
	
	public BaseApiRequest(AfpInfoStore service, String afp_id) {
		this.service = service;
		request = new ApiRequest(afp_id, ApiConfig.b, "https://api.acrservice.example/acr-uploader/v1/");
	}
	
	public abstract ArrayList<AFPEntity> parseEntities(JSONObject json) throws JSONException;
}
