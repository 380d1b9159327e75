/*
 * Drives a worm shape between two positions: i builds an AnimatorSet of two integer animators
 * played one after the other, and h seeks that set to a progress fraction rather than letting it
 * run. The first child moves one edge of the rectangle and the second moves the other, each frame
 * writing h or i and handing both to the listener. The value ranges come from e, which offsets the
 * start and end positions by the radius on the side chosen by the reverse flag.
 */
package com.rd.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class WormAnimation extends AbsAnimation<AnimatorSet> {

    // current start of the worm rectangle
    public int h;
    // current end of the worm rectangle
    public int i;
    // start coordinate
    public int d;
    // end coordinate
    public int e;
    // radius
    public int f;
    // whether the worm moves in reverse
    public boolean g;

    /**
     * Gives an empty set with the same interpolator i uses; i replaces animator with a set of its
     * own rather than filling this one.
     */
    @Override
    public final Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /**
     * Example d=100, e=200, f=10, not reversed: the first phase runs 90 to 190 and the second 110
     * to 210; reversed, the signs swap to 110 to 210, then 90 to 190.
     */
    public final AnimationValues e(boolean isReverse) {
        int valueStart;
        int valueEnd;
        int reverseValueStart;
        int reverseValueEnd;

        if (isReverse) {
            valueStart = d + f;
            valueEnd = e + f;
            reverseValueStart = d - f;
            reverseValueEnd = e - f;
        } else {
            valueStart = d - f;
            valueEnd = e - f;
            reverseValueStart = d + f;
            reverseValueEnd = e + f;
        }

        return new AnimationValues(valueStart, valueEnd, reverseValueStart, reverseValueEnd);
    }

    /**
     * a and b are the first phase's from and to values, c and d the second phase's.
     */
    public class AnimationValues {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public AnimationValues(int fromStart, int fromEnd, int toStart, int toEnd) {
            this.a = fromStart;
            this.b = fromEnd;
            this.c = toStart;
            this.d = toEnd;
        }
    }

    public WormAnimation(ValueAnimation.UpdateListener listener) {
        super(listener);
    }

    /**
     * The edge written depends on reverse and g together: with g false, the forward child drives h
     * and the reverse child drives i; g true swaps them.
     */
    public final ValueAnimator f(int from, int to, long duration, final boolean reverse){
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                if(! reverse){
                    if(g) {
                        i = value;
                    } else {
                        h = value;
                    }
                } else {
                    if(g){
                        h = value;
                    } else {
                        i = value;
                    }
                }

                // Both edges are reported every frame, so the edge this child doesn't drive is
                // sent with its last written value.
                listener.onWormAnimationUpdated(h, i);
            }
        });

        return valueAnimator;
    }

    public WormAnimation g(long duration) {
        duration(duration);
        return this;
    }

    public WormAnimation h(float progress) {
        if (animator != null) {
            // Seeks the set by spreading animationDuration*progress over the children in order. Example animationDuration=400, two
            // 200 children, progress 0.75: the first gets 200, the second 100. Progress above 1
            // leaves each at its full duration.
            long playTime = (long) (animationDuration * progress);
            for (Animator animator : animator.getChildAnimations()) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;

                long duration = valueAnimator.getDuration();
                // A negative progress is clamped here, so every child is seeked to zero.
                if(playTime < 0){
                    playTime = 0;
                }

                if (playTime < duration) {
                    duration = playTime;
                }

                // A child with no values is skipped but still consumes its share of playTime.
                if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                    valueAnimator.setCurrentPlayTime(duration);
                }
                playTime -= duration;
            }
        }
        return this;
    }

    public WormAnimation i(int start, int end, int radius, boolean isReverse) {
        // The same arguments keep the existing set, so repeated calls followed by seeking don't
        // rebuild. Child durations stay as computed from animationDuration at build time.
        if(this.d != start || this.e != end || this.f != radius || this.g != isReverse){

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animator = animatorSet;

            d = start;
            e = end;
            this.f = radius;
            this.g = isReverse;

            // The rectangle starts as start plus or minus radius, e.g. start=100 and radius=10
            // give h=90 and i=110.
            h = start - radius;
            i = start + radius;

            AnimationValues values = e(isReverse);
            // Integer halving: animationDuration=351 gives two 175 children, 350 in total.
            long halfDuration = animationDuration / 2;

            ValueAnimator anim1 = f(values.a, values.b, halfDuration, false);
            ValueAnimator anim2 = f(values.c, values.d, halfDuration, true);
            animator.playSequentially(anim1, anim2);
        }

        return this;
    }
}
