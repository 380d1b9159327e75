package org.taltalix.afpdetect;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Runs request.fetchJson in the background and hands the result to the listener on the main
 * thread.
 */
class ApiRequestTask extends AsyncTask<Void, Void, JSONObject> {

    final ApiRequest request;
    final ApiRequest.OnJSONReceivedListener listener;

    public ApiRequestTask(ApiRequest request, ApiRequest.OnJSONReceivedListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public JSONObject doInBackground(Void... args) {
        JSONObject result = this.request.fetchJson();
        return result;
    }

    @Override
    public void onPostExecute(JSONObject result) {
        // A null result never reaches the listener, so it is not told about failed fetches.
        if (result != null) {
            this.listener.onJSONReceived(result);
        }
    }
}
