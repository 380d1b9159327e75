/*
 * Dismisses the hint bar with id hintbar2 on the given view when tapped. Before hiding it, the tap
 * saves today's month and day in the private MOD_Preference store under HINTBAR3_OPENDATE.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Date;

import tl.android.mod.R;

class Category2Fragment$1 implements View.OnClickListener {
    public final Category2Fragment fragment;
    public final View view;

    public Category2Fragment$1(Category2Fragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences prs = fragment.getActivity().getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
        // Date.getMonth is zero-based while getDate is the day of the month, so March 5 is stored
        // as "2/5".
        String nowDate = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
        prs.edit().putString("HINTBAR3_OPENDATE", nowDate).commit();
        RelativeLayout relativeLayout = (RelativeLayout) this.view.findViewById(R.id.hintbar2);
        relativeLayout.setVisibility(RelativeLayout.GONE);
    }
}
