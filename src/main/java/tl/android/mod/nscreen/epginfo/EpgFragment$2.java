/*
 * Page-change listener for the guide's day pager whose three callbacks do nothing. Tab and page
 * syncing is done by the other listeners registered next to it.
 */
package tl.android.mod.nscreen.epginfo;

import androidx.viewpager.widget.ViewPager;

class EpgFragment$2 implements ViewPager.OnPageChangeListener {
    public EpgFragment$2() {
    }

    @Override
    // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
    }
}
