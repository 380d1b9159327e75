/*
 * Detects an ACTION_DOWN that lands on a TextView's right compound drawable and hands it to the
 * subclass's onDrawableTouch. The drawable is captured once in the constructor, so a drawable set
 * on the view later is not seen. Other actions, touches outside the zone and a missing drawable
 * all return false, so the view handles them normally.
 */
package tl.android.mod.menu.listener;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import tl.android.mod.menu.R;

public abstract class RightDrawableOnTouchListener implements View.OnTouchListener {
    Drawable drawable;
    /**
     * Pixel slack added on every side of the hit zone, so slightly imprecise touches still count.
     */
    private int fuzz = 10;

    public RightDrawableOnTouchListener(TextView view) {
        super();
        final Drawable[] drawables = view.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable;
        // if there is none, drawable stays null and onTouch ignores every event.
        if (drawables != null && drawables.length == 4)
            this.drawable = drawables[2];
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {

            final int imgX = (int) event.getX();
            final int imgY = (int) event.getY();
            Rect bounds = drawable.getBounds();

            // The cast requires the touched view to be an EditText; any other TextView makes this
            // line throw ClassCastException.
            final int paddingRight = ((EditText) v).getPaddingRight();
            final int imgMarginRight = (int) (v.getContext().getResources()
                    .getDimension(R.dimen.activity_horizontal_margin));

            // Example: width 500, bounds width 40, fuzz 10 and margin 16 give a hit zone starting
            // at x 434.
            int imgStartX = v.getWidth() - bounds.width() - fuzz - imgMarginRight;
            // The end edge reaches past the right padding by fuzz plus the margin, so touches just
            // beyond the content edge still hit.
            int imgEndX = v.getWidth() - v.getPaddingRight() + fuzz + imgMarginRight;

            final boolean x = imgX >= imgStartX && imgX <= imgEndX;
            // Vertically the zone is the padded content area, widened by fuzz above and below.
            final boolean y = (imgY >= (v.getPaddingTop() - fuzz))
                    && (imgY <= (v.getHeight() - v.getPaddingBottom() + fuzz));
            if (x && y) {
                return onDrawableTouch(event);
            }
        }
        return false;
    }

    public abstract boolean onDrawableTouch(final MotionEvent event);

}
