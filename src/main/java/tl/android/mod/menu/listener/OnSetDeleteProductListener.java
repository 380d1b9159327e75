/*
 * Callback pair for the set and delete actions on a product, both keyed by product id.
 */
package tl.android.mod.menu.listener;

public interface OnSetDeleteProductListener {
    void onSetClick(String productId);
    void onDeleteClick(String productId);
}
