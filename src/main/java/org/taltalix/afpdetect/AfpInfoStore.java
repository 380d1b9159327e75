package org.taltalix.afpdetect;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stores AFP info.
 *
 */
class AfpInfoStore {

    private static final String TAG = "b";

    public static String getTag() {
        return TAG;
    }

    /**
     * 從 Web 取得所有 AFP 的 Metadata
     *
     * @param callback receives the loaded entities
     * @param essences known entities by id
     */
    public void fetchContents(AbstractEntityTask callback,
            HashMap<String, AFPEntity> essences) {

        // appKey is appended to the query string as is, without URL encoding.
        String endPoint = "contents?user_name=" + AfpConfig.appKey;
        ContentListRequest req = new ContentListRequest(this,
                endPoint, essences);
        req.fetchEntities(callback);
    }

    /**
     * Writes to files/afpinfo/<entity id> and overwrites any existing file. The directory is not
     * created here, so a missing directory is only logged. getBytes uses the platform default
     * charset.
     */
    void writeEntity(JSONObject metaData, AFPEntity entity) {

        String filesDir = AfpConfig.appContext.getFilesDir().getPath();
        File directory = new File(filesDir, "afpinfo");

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(directory.getPath(),
                    entity.getId()));
            outputStream.write(metaData.toString().getBytes());
        } catch (FileNotFoundException e) {
            Log.e(TAG, entity.getId() + " can't create");
        } catch (IOException e) {
            Log.e(TAG, "Write file error", e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing stream.", e);
                }
            }
        }

    }

}
