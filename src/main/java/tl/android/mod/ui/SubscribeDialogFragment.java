package tl.android.mod.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import tl.android.mod.R;
import tl.android.mod.util.OnNextListener;

/**
 * Subscribe or purchase offer for the products named in its arguments. No billing service is
 * reachable here: a purchase attempt answers "not paid" (callback gets null) and nothing is bought.
 */
public class SubscribeDialogFragment extends DialogFragment {
    public OnNextListener callback;

    /**
     * Arguments in caller order: the product id list, the product group type, the page's product
     * (or content) id and its category style.
     */
    public static SubscribeDialogFragment newInstance(String productIds, String groupType, String productId, String categoryStyle) {
        SubscribeDialogFragment fragment = new SubscribeDialogFragment();
        Bundle args = new Bundle();
        args.putString("product_ids", productIds);
        args.putString("product_group_type", groupType);
        args.putString("relative_product_id", productId);
        args.putString("category_style", categoryStyle);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isDialogShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.subscribe_term)
                .setPositiveButton(R.string.purchase, (d, which) -> {
                    if (callback != null) {
                        callback.onNext(null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
