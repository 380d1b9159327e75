/*
 * Response handler that only writes the body or error message to the debug log under tag "ct".
 */
package tl.android.mod;

import android.util.Log;

import tl.android.mod.menu.util.HttpClient;

class LogHttpResponse implements HttpClient.HttpResponse {

    @Override
    public final void onSuccess(String pResponse) {
        Log.d("ct", pResponse);
    }

    @Override
    public final void onError(String pMessage) {
        Log.d("ct", pMessage);
    }

}
