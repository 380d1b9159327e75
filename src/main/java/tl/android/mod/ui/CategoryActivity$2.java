/*
 * Turns a title picked in the selector dialog back into its element, reloads the category for that
 * title and shows it as the selector text.
 */
package tl.android.mod.ui;

import java.util.HashMap;
import java.util.Map;

import tl.android.mod.model.Element;

class CategoryActivity$2 implements MessageDialogFragment.OnItemSelectedListener {
    public final CategoryActivity activity;
    public final Map              itemMap;

    public CategoryActivity$2(final CategoryActivity activity, final HashMap itemMap) {
        this.activity = activity;
        this.itemMap = itemMap;
    }

    @Override
    public final void onItemSelected(final String selectedItemTitle) {
        // The title must be a key of itemMap, as every title from a dialog built from the same
        // elements is.
        final Element selectedItem = (Element) this.itemMap.get(selectedItemTitle);
        activity.loadCategory(activity.uiInfo.getMoreId(), selectedItem.getTitle());
        activity.mSelectorTextView.setText(selectedItem.getTitle());
    }
}
