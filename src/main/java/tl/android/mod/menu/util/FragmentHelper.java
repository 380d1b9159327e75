/*
 * Wraps FragmentManager transactions, giving each one a fade transition except reload. Both add
 * forms and replace put their transaction on the back stack under the shared name "tags", so the
 * back button undoes them. addDialog, remove, hide, show and reload commit without a back-stack
 * entry. Every method uses commit(), which throws if it runs after the host has saved its state.
 */
package tl.android.mod.menu.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

    private static final String TAGS = "tags";

    public static void clearBackStack(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            // Popping inclusively to the id of the oldest entry empties the whole back stack. With
            // no entries, nothing happens.
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static void add(FragmentManager fm, Fragment f, String tag) {
        FragmentTransaction trans = fm.beginTransaction();
        trans.add(f, tag);
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        trans.addToBackStack(TAGS);
        trans.commit();
    }

    public static void addDialog(FragmentManager fm, Fragment f, String tag) {
        FragmentTransaction trans = fm.beginTransaction();
        trans.add(f, tag);
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // This transaction has no back-stack entry, so pressing back does not remove the fragment.
        // It has to go through remove.
        trans.commit();
    }


    public static void add(FragmentManager fm, int container, Fragment f, String tag) {
        FragmentTransaction trans = fm.beginTransaction();
        trans.add(container, f, tag);
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        trans.addToBackStack(TAGS);
        trans.commit();
    }

    public static void replace(FragmentManager fm, int container, Fragment f, String tag) {
        // The pop is queued ahead of the new transaction, so earlier entries named "tags" are
        // unwound before the replace adds its own entry.
        fm.popBackStack(TAGS, FragmentManager.POP_BACK_STACK_INCLUSIVE);


        FragmentTransaction trans = fm.beginTransaction();
        trans.replace(container, f, tag);
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        trans.addToBackStack(TAGS);
        trans.commit();
    }

    public static void pop(FragmentManager fm) {
        fm.popBackStack();
    }

    public static void remove(FragmentManager fm, Fragment f) {
        FragmentTransaction trans = fm.beginTransaction();
        trans.remove(f);
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        trans.commit();
    }

    public static void hide(FragmentManager fm, Fragment f) {
        FragmentTransaction trans = fm.beginTransaction();
        trans.hide(f);
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        trans.commit();
    }

    public static void reload(FragmentManager fm, Fragment f) {
        FragmentTransaction trans = fm.beginTransaction();
        // Detaching and then attaching in one transaction tears down and rebuilds the fragment's
        // view but keeps the same instance.
        trans.detach(f).attach(f).commit();
    }

    public static void show(FragmentManager fm, Fragment f) {
        FragmentTransaction trans = fm.beginTransaction();
        trans.show(f);
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        trans.commit();
    }

    /**
     * Nothing happens when no fragment carries the tag.
     */
    public static void remove(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (null != fragment) {
            remove(activity.getSupportFragmentManager(), fragment);
        }
    }



}
