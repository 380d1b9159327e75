/*
 * Callback that plays a product by id and supplies a time offset as a long.
 */
package tl.android.mod.menu.listener;

public interface OnPlayListener {
    void onPlayProduct(String productId);

    long getsystimeoffset();
}
