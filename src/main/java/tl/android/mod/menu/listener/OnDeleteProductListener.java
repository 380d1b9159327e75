/*
 * Callback for deleting a product by id, with a completion listener passed in for reporting the
 * outcome.
 */
package tl.android.mod.menu.listener;

import tl.android.mod.menu.util.OnCompleteListener;

public interface OnDeleteProductListener {
    void onDelete(String productId,OnCompleteListener onCompleteListener);
}
