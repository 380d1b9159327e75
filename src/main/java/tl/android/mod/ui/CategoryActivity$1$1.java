/*
 * Opens a list dialog of a UIInfo's element titles when the selector text is tapped, and hands the
 * picked title to CategoryActivity$2, which reloads the category for it. The activity's
 * messageDialog field holds the current dialog, so each tap replaces the one shown before.
 */
package tl.android.mod.ui;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import tl.android.mod.model.Element;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;

class CategoryActivity$1$1 implements View.OnClickListener {
    public final CategoryActivity$1 parent;
    public final UIInfo info;

    public CategoryActivity$1$1(final CategoryActivity$1 parent, final UIInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public final void onClick(final View v) {
        CategoryActivity activity = parent.activity;
        List<Element> itemList = info.getElements();
        // Does nothing when the activity is no longer available.
        if (Availability.isAvailable(activity)) {
            MessageDialogFragment messageDialog = activity.messageDialog;
            if (messageDialog != null && messageDialog.isDialogShowing()) {
                activity.messageDialog.dismiss();
            }

            // Titles are the keys, so two elements with the same title both appear in the list,
            // but picking either one resolves to the later element.
            HashMap<String, Element> itemMap = new HashMap<>();
            CharSequence[] items = new CharSequence[itemList.size()];
            int i = 0;
            for (Element match : itemList) {
                items[i] = match.getTitle();
                itemMap.put(match.getTitle(), match);
                ++i;
            }

            MessageDialogFragment fragment = new MessageDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("title", "");
            bundle.putCharSequenceArray("items", items);
            fragment.setArguments(bundle);
            // Kept so the next tap can dismiss this dialog.
            activity.messageDialog = fragment;
            fragment.itemSelectedListener = new CategoryActivity$2(activity, itemMap);
            fragment.showDialog(activity.getSupportFragmentManager(), "MATCH_DIALOG");
        }
    }
}
