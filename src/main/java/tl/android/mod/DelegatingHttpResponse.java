/*
 * Forwards each HTTP success or error callback unchanged to the wrapped response handler.
 */
package tl.android.mod;

import tl.android.mod.menu.util.HttpClient;

class DelegatingHttpResponse implements HttpClient.HttpResponse {
    private final HttpClient.HttpResponse delegate;

    /**
     * A null delegate is allowed, and both callbacks then do nothing.
     */
    DelegatingHttpResponse(final HttpClient.HttpResponse pDelegate) {
        delegate = pDelegate;
    }

    @Override
    public final void onSuccess(final String pResponse) {
        if (delegate != null) {
            delegate.onSuccess(pResponse);
        }
    }

    @Override
    public final void onError(final String pMessage) {
        if (delegate != null) {
            delegate.onError(pMessage);
        }
    }

}
