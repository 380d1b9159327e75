/*
 * Forwards onError and onSuccess, unchanged, to the callback given at construction. When that
 * callback is null, both events are silently dropped.
 */
package tl.android.mod;

import tl.android.mod.menu.util.HttpClient;

class OttService$22 implements HttpClient.HttpResponse {
    public final HttpClient.HttpResponse callback;

    public OttService$22(HttpClient.HttpResponse callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }

    @Override
    public final void onSuccess(String result) {
        if (this.callback != null) {
            this.callback.onSuccess(result);
        }
    }
}
