/*
 * Toggles the side drawer on click: it closes every drawer if any is open, otherwise it opens the
 * start-edge drawer, through MainActivity's static drawer helpers.
 */
package tl.android.mod.ui;

import android.view.View;

import androidx.core.view.GravityCompat;

class MainActivity$11 implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainActivity$11(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (MainActivity.isAnyDrawerOpen()) {
            MainActivity.closeDrawers();
        } else {
            MainActivity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
