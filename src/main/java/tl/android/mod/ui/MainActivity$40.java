/*
 * Bottom-sheet item click listener that keeps a reference to the activity and declares nothing
 * beyond its constructor.
 */
package tl.android.mod.ui;

class MainActivity$40 implements BottomSheetFragment.OnItemClickListener {

    public final MainActivity activity;

    public MainActivity$40(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
