/*
 * Turns a reply's contentList array into AFPEntity objects, one per element and in array order.
 * Each entity is written through AfpInfoStore.writeEntityOf unless its id is already a key of
 * knownIds.
 */
package org.taltalix.afpdetect;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ContentListRequest extends BaseApiRequest {
	final HashMap knownIds;
	final AfpInfoStore service2;
	
	public ContentListRequest(AfpInfoStore service, String afp_id, HashMap knownIds) {
		super(service, afp_id);
		this.service2 = service;
		this.knownIds = knownIds;
	}

	@Override
	public ArrayList<AFPEntity> parseEntities(JSONObject json) throws JSONException {
		// A null reply yields null rather than an empty list, and JsonResponseHandler passes that
		// straight to the task.
		if (json == null) {
			return null;
		}
		
		ArrayList<AFPEntity> entities = new ArrayList<AFPEntity>();
		
		JSONArray contentList = json.getJSONArray("contentList");
		int contentCount = contentList.length();
		JSONObject content;
		AFPEntity entity;
		for (int i = 0; i < contentCount; i++) {
			content = contentList.getJSONObject(i);
			entity = new AFPEntity(content);
			
			// A null knownIds map counts as knowing no ids, so every entity is written. Each
			// entity joins the returned list either way.
			if (knownIds == null || !knownIds.containsKey(entity.getId())) {
				AfpInfoStore.writeEntityOf(service2, content, entity);
			}

			entities.add(entity);
		}
		
		return entities;
	}
}
