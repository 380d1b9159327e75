/*
 * A do-nothing HttpClient.HttpResponse: errors and successes alike are ignored.
 */
package tl.android.mod;

import tl.android.mod.menu.util.HttpClient;

class OttService$34 implements HttpClient.HttpResponse
{
    @Override
    public final void onError(String error) {}

    @Override
    public final void onSuccess(String result) {}
}
