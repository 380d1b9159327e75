package org.taltalix.afpdetect;

import org.json.JSONException;
import org.json.JSONObject;

public class AFPEntity extends AfpRecord {
    private String description;
    private String id;
    private String imageUrl;
    private String title;
    private String url;
    private String afpUrl;



    /**
     * All five keys are required, and a missing one throws JSONException. The id is derived from
     * the "file" value.
     */
    public AFPEntity(final JSONObject jsonObject) throws JSONException {
        this.title = jsonObject.getString("title");
        this.description = jsonObject.getString("description");
        this.afpUrl = jsonObject.getString("file");
        this.imageUrl = jsonObject.getString("image");
        this.url = jsonObject.getString("url");
        this.id = this.parseAfpId(this.afpUrl);
    }

    /**
     * Takes the fifth '/'-separated segment up to its first dot, so "a/b/c/d/id.ext" gives "id".
     * Fewer than five segments throws ArrayIndexOutOfBoundsException.
     */
    private String parseAfpId(final String fileUrl) {
        return fileUrl.split("/")[4].split("\\.")[0];
    }

    /**
     * Gets the id of the entity.
     *
     * @return id of the entity.
     */
    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Gets the image url of the entity.
     *
     * @return image url of the entity.
     */
    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Gets the url of the entity.
     *
     * @return url of the entity.
     */
    public String getUrl() {
        return this.url;
    }

    public String getAfpUrl() {
        return this.afpUrl;
    }
}
