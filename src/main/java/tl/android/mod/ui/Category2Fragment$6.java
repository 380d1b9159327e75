/*
 * Receives the queryAuthorization result requested by the holder's layout-ready callback for a
 * section with a moreId. onNext checks that the fragment is still available and that the list is
 * non-empty before using the fragment. onError defers to the superclass and then prints any
 * exception raised while matching the error code.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$6 extends RxHelper.ProgressDisposableSubscriber {
    public final Category2Fragment fragment;

    public Category2Fragment$6(final View view, final LinearLayout linearLayout, final String s, final UIInfo uiInfo, final Category2Fragment category2Fragment) {
        super(view, "queryAuthorization");
        this.fragment = category2Fragment;
    }

    @Override
    public final void onError(final Throwable t) {
        super.onError(t);
        try {
            // getMessage can be null, and any exception from matching it against the known codes
            // is caught and printed, so it does not escape onError.
            if (OttResponse.Code.errorCodes.contains(t.getMessage())) {
                // no extra handling for these error codes
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object o) {
        List list = (List) o;
        Objects.toString(list);
        // Both the fragment's availability and a non-empty result are required before the fragment
        // is touched.
        if (Availability.isAvailable(this.fragment) && list.size() > 0) {
            this.fragment.getContext();
        }
    }
}
