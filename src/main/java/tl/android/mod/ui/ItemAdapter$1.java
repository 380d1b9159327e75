/*
 * Click handler for one side-menu row that marks the row as selected on its adapter and then hands
 * the row's SideMenu to the adapter's listener.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.SideMenu;

class ItemAdapter$1 implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final int position;
    public final SideMenu sideMenu;

    public ItemAdapter$1(ItemAdapter adapter, int position, SideMenu sideMenu) {
        this.adapter = adapter;
        this.position = position;
        this.sideMenu = sideMenu;
    }

    @Override
    public final void onClick(View view) {
        // The position is stored even when no listener is set, so the selection changes on every
        // click.
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onItemClick(sideMenu);
        }
    }
}
