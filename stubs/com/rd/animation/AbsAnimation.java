// Stand-in for romandanylyk PageIndicatorView AbsAnimation (not served by any registry): the base of an indicator animation, holding its animator, duration and update listener.
package com.rd.animation;

import android.animation.Animator;

public abstract class AbsAnimation<T extends Animator> {
    public long animationDuration = 350;
    public ValueAnimation.UpdateListener listener;
    public T animator;

    @SuppressWarnings("unchecked")
    public AbsAnimation(ValueAnimation.UpdateListener listener) {
        this.listener = listener;
        this.animator = (T) createAnimator();
    }

    public abstract Animator createAnimator();

    public AbsAnimation<T> duration(long duration) {
        animationDuration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
        return this;
    }
}
