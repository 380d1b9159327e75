/*
 * Builds a PopupMenu from an array of labels and maps each menu item click back to that label's
 * zero-based array index.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public abstract class PopupBuilder {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Returns the popup without showing it. An empty array produces an empty menu.
     */
    public static PopupMenu buildPopupMenu(Context context, View anchor, String[] items, OnItemClickListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (listener != null) {
                    // Item ids start at 1; the listener gets the zero-based index
                    listener.onItemClick(item.getItemId() - 1);
                }
                // Returns true to consume the click even when no listener is given.
                return true;
            }
        });
        Menu menu = popup.getMenu();
        int position = 0;
        for (int i = 0; i < items.length; i++) {
            position = i + 1;
            // Adds each item in group 1 with order 0, using id i + 1. For example, items {"A","B"}
            // get ids 1 and 2, and tapping "B" calls onItemClick(1).
            menu.add(1, position, 0, items[i]);
        }
        return popup;
    }
}
