/*
 * Passes ViewPager page selections to the activity's intro page indicator, so the indicator marks
 * the current page. Scroll progress and scroll-state callbacks are left empty.
 */
package tl.android.mod.ui;

import androidx.viewpager.widget.ViewPager;

class MainActivity$9 implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainActivity$9(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // position is the index of the page that just became selected.
        activity.mIntroIndicator.onPageSelected(position);
    }
}
