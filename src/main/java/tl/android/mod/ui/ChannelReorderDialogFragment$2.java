/*
 * Submits the dragged channel order. It reads the adapter's current product list, turns it into
 * two parallel comma-separated strings, and sends them through the parent fragment's network
 * chain. Any response goes to the dialog's onReorderListener. The dialog is dismissed at once in
 * every case, without waiting for the request.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

// Called when user clicked confirm button.
class ChannelReorderDialogFragment$2 implements View.OnClickListener {

    public final ChannelReorderDialogFragment fragment;

    public ChannelReorderDialogFragment$2(ChannelReorderDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The sequence holds only the 1-based positions, and ids holds the product ids in the same
        // order; for products with ids 7, 3 and 9 this gives "1,2,3" and "7,3,9".
        StringBuilder sequence = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        ChannelReorderDialogFragment fragment = this.fragment;
        List items = ((ReorderSequenceAdapter) fragment.recyclerView.getAdapter()).items;
        int i = 0;
        // A null item list is treated as empty, which leaves both strings empty, so the request
        // below is skipped.
        for (Iterator iterator = (items == null ? Collections.EMPTY_LIST : items).iterator(); iterator.hasNext();) {
            Product product = (Product) iterator.next();
            if (i > 0) {
                sequence.append(",");
                ids.append(",");
            }
            i++;
            sequence.append(i);
            ids.append(product.getProductId());
        }
        // Stored on the fragment because the request below reads the sequence from this field.
        fragment.sequence = sequence.toString();
        String ids1 = ids.toString();
        OnNextListener fragmentCallback = fragment.onReorderListener;
        if (fragmentCallback != null) {
            String categoryId = fragment.categoryId;
            // The Category2Fragment that shows this dialog as a child sets onReorderListener.
            Category2Fragment target = (Category2Fragment) fragment.getParentFragment();
            if (Availability.isAvailable(target)) {
                String ppid = AccountManager.getAccountId(target.getContext());
                // Nothing is sent unless ids, sequence and category are all non-empty; the request
                // is bound to the parent's lifecycle and uses its progress view.
                if (!TextUtils.isEmpty(ids1) && !TextUtils.isEmpty(fragment.sequence) && !TextUtils.isEmpty(categoryId)) {
                    RxHelper.network(target.mProgressView)
                            .compose(target.bindToLifecycle())
                            .flatMap(RxHelper.applyIfAvailable(target.getContext(),
                                    OttService.setMyFavoriteOrder(target.getContext(), ppid, ids1, fragment.sequence, categoryId)))
                            .subscribe(new RxHelper.ProgressDisposableSubscriber(target.mProgressView, OttResponse.Code.errorCodes) {
                                @Override
                                public void onNext(Object data) {
                                    fragmentCallback.onNext(data);
                                }
                            });
                }
            }
        }
        // Close dialog.
        fragment.dismiss();
    }
}
