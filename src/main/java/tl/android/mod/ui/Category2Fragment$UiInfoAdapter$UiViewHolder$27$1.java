/*
 * Receives the product authorizations looked up for a multiview element. When the list is null or
 * empty, it shows a message dialog with the alert_multiview_5g_type1901 text and a confirm button.
 * A non-empty list leaves the screen unchanged.
 */
package tl.android.mod.ui;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;

class Category2Fragment$UiInfoAdapter$UiViewHolder$27$1 implements OnNextListener<List<ProductAuthorization>> {
    public final Category2Fragment$UiInfoAdapter$UiViewHolder$27 clickListener;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$27$1(final Category2Fragment$UiInfoAdapter$UiViewHolder$27 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onNext(final List<ProductAuthorization> list) {
        if (list == null || list.size() <= 0) {
            final Category2Fragment fragment = clickListener.holder.adapter.fragment;
            // Fragment strings and the child fragment manager are used below, so nothing is shown
            // unless Availability.isAvailable passes.
            if (Availability.isAvailable(fragment)) {
                final String string = fragment.getString(R.string.alert_multiview_5g_type1901);
                MessageDialogFragment dialog = fragment.messageDialog;
                // A dialog still showing is dismissed first, and the field is then replaced, so
                // this path leaves one message dialog on screen.
                if (dialog != null && dialog.isDialogShowing()) {
                    fragment.messageDialog.dismiss();
                }
                (fragment.messageDialog = MessageDialogFragment.newMessageInstance(string, fragment.getString(R.string.confirm))).listener = new Category2Fragment$30();
                fragment.messageDialog.showDialog(fragment.getChildFragmentManager(), "MESSAGE_DIALOG");
            }
        }
    }
}
