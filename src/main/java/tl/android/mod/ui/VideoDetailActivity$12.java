/*
 * Subscriber for a favorites lookup that passes the returned list to an optional OnNextListener,
 * such as VideoDetailActivity$14. On error it passes null instead, unless the error message is one
 * of the known OttResponse error codes. In that case the listener is not called at all.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.List;
import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class VideoDetailActivity$12 extends RxHelper.ProgressDisposableSubscriber {
    public final VideoDetailActivity activity;
    public final OnNextListener callbackListener;

    public VideoDetailActivity$12(VideoDetailActivity videoDetailActivity, View view, OnNextListener onNextListener, String str) {
        super(view, "getMyFavorite", OttResponse.Code.allCodes);
        this.activity = videoDetailActivity;
        this.callbackListener = onNextListener;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        // Listeners read null as a failed lookup, and VideoDetailActivity$14 then leaves the
        // favorite state alone. The base onError always runs first.
        if (!OttResponse.Code.errorCodes.contains(e.getMessage()) && this.callbackListener != null) {
            this.callbackListener.onNext(null);
        }
    }

    @Override
    public final void onNext(Object o) {
        List content = (List) o;
        Objects.toString(content);
        // The list is delivered only while the activity is available, and otherwise it is dropped
        // without calling the listener.
        if (Availability.isAvailable(this.activity) && this.callbackListener != null) {
            this.callbackListener.onNext(content);
        }
    }
}
