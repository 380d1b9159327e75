/*
 * Page-change listener that keeps a PageIndicatorView in step with a ViewPager whose positions can
 * exceed the page count. The scroll callbacks are left empty.
 */
package tl.android.mod.ui;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.util.List;

class ElementBuilder$6 implements ViewPager.OnPageChangeListener {
    public final PageIndicatorView val$indicator;
    public final List val$pages;

    public ElementBuilder$6(PageIndicatorView indicator, List pages) {
        this.val$indicator = indicator;
        this.val$pages = pages;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The modulo maps any pager position onto a real page. Example: with 3 pages, position 7
        // selects indicator dot 1. The list must not be empty, or the modulo throws
        // ArithmeticException.
        int pageIndex = position % this.val$pages.size();
        this.val$indicator.onPageSelected(pageIndex);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
