// Stand-in for romandanylyk PageIndicatorView (not served by any registry): a row of dots, one a page, the selected page's dot drawn highlighted; it follows the ViewPager it is given.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.utils.DensityUtils;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final int radius = DensityUtils.dpToPx(3);
    private final int spacing = DensityUtils.dpToPx(8);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        if (pager.getAdapter() != null) {
            setCount(pager.getAdapter().getCount());
        }
        setSelection(pager.getCurrentItem());
    }

    public void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            requestLayout();
        }
        setSelection(selection);
    }

    /** Positions past either end select the first or last dot. */
    public void setSelection(int position) {
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : count * 2 * radius + (count - 1) * spacing;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * radius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + spacing), y, radius, paint);
        }
    }
}
