/*
 * Describes one authorized GET endpoint as a base URL plus path. fetchJson blocks while it
 * connects, reads the whole body and parses it as a JSON object, giving an empty object on
 * failure; requestAsync instead hands this request and the listener to an ApiRequestTask and at
 * once returns an empty object, so any real response has to arrive through the listener.
 */
package org.taltalix.afpdetect;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class ApiRequest {
    protected String baseUrl;
    protected String authorization;
    protected String path;

    public String getUrl() {
        return this.baseUrl + this.path;
    }

    public JSONObject requestAsync(final OnJSONReceivedListener onJSONReceivedListener) {
        new ApiRequestTask(this, onJSONReceivedListener).execute(new Void[0]);
        return new JSONObject();
    }

    public ApiRequest(final String path, final String authorization, final String baseUrl) {
        this.path = path;
        String s = baseUrl;
        // A missing trailing slash is added, so base api and path v1/x give api/v1/x; a path
        // starting with a slash would give api//x.
        if (!baseUrl.endsWith("/")) {
            s = baseUrl + "/";
        }
        this.baseUrl = s;
        this.authorization = authorization;
    }

    public JSONObject fetchJson() {
        HttpURLConnection httpURLConnection = null;
        BufferedReader reader = null;
        try {
            final URL url = new URL(this.getUrl());
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Authorization", this.authorization);
            httpURLConnection.connect();
            // getInputStream throws IOException on an HTTP error status, so those responses land
            // in the first catch.
            reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            final StringBuffer sb = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return new JSONObject(sb.toString());
        } catch (IOException ex) {
            Log.w("ApiRequest", "Error when connecting to server", ex);
        } catch (JSONException ex) {
            Log.w("ApiRequest", "Error for non-JSON response", ex);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            } catch (IOException ignored) {
            }
        }
        // Failures end here with an empty JSONObject rather than null, so callers can't tell them
        // from a body of {}.
        return new JSONObject();
    }

    public interface OnJSONReceivedListener {
        void onJSONReceived(final JSONObject response);
    }
}
