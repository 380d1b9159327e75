// Stand-in for kaisengao LikeView HeartLayout (not served by any registry): a layout on which each addHeart shows an image at a window point that floats up, fades out and is removed.
package com.kaisengao.likeview.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class HeartLayout extends FrameLayout {
    private static final int HEART_DP = 40;
    private static final long FLOAT_MILLIS = 3000;

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** x and y are window coordinates, e.g. from View.getLocationInWindow. */
    public void addHeart(int x, int y, String imageUrl) {
        int size = (int) (HEART_DP * getResources().getDisplayMetrics().density);
        int[] origin = new int[2];
        getLocationInWindow(origin);
        final ImageView heart = new ImageView(getContext());
        heart.setTranslationX(x - origin[0]);
        heart.setTranslationY(Math.max(y - origin[1], getHeight() - size));
        addView(heart, new LayoutParams(size, size));
        Picasso.get().load(imageUrl).into(heart);
        heart.animate().translationY(0).alpha(0f).setDuration(FLOAT_MILLIS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                }).start();
    }
}
