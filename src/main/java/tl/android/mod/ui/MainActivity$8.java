/*
 * Holds a MainActivity and an Integer array as a BannerAdapter item-click listener, set once in
 * the constructor.
 */
package tl.android.mod.ui;

class MainActivity$8 implements BannerAdapter.OnItemClickListener {
    public final MainActivity activity;
    public final Integer[] items;


    public MainActivity$8(MainActivity activity, Integer[] items) {
        this.activity = activity;
        this.items = items;
    }
}
