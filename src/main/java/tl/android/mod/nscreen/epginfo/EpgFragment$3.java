/*
 * Closes the guide's hint bar: it stores today's month/day stamp in the app preferences and hides
 * the bar. Date months count from zero, so January 15 becomes 0/15. onCreateView keeps the bar
 * hidden while the stored stamp matches today.
 */
package tl.android.mod.nscreen.epginfo;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Date;

import tl.android.mod.R;

class EpgFragment$3 implements View.OnClickListener {
    public final EpgFragment fragment;

    public EpgFragment$3(EpgFragment epgFragment) {
        this.fragment = epgFragment;
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        // Stamp format must match the check in onCreateView.
        fragment.getActivity().getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE).edit().putString("EPGOPENDATE", String.format("%d/%d", new Date().getMonth(), new Date().getDate())).commit();
        ((RelativeLayout) fragment.rootView.findViewById(R.id.hintbar)).setVisibility(View.GONE);
    }
}
