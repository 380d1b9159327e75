/*
 * Back-button handler for the program-guide screen. It pops the host activity's fragment back
 * stack at once, closing the guide and returning to the previous screen.
 */
package tl.android.mod.nscreen.epginfo;

import android.view.View;

class EpgFragment$1 implements View.OnClickListener {
    public final EpgFragment fragment;

    public EpgFragment$1(EpgFragment epgFragment) {
        this.fragment = epgFragment;
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        fragment.getActivity().getSupportFragmentManager().popBackStackImmediate();
    }
}
