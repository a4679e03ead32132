/*
 * Runs a view animation that a subclass builds. animate calls startAnimation, which resets the
 * target to its identity transform and lets setupAnimation fill the shared mAnimatorSet. It then
 * applies the duration, the optional interpolator and start delay, and starts the set. A listener
 * set with setListener is forwarded through a wrapper that is rebuilt on each start, and the
 * setters return this so calls can be chained.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

public abstract class BaseAnimator {
    private AnimationListener mAnimationListener;
    private Animator.AnimatorListener mListenerWrapper;
    private long mStartDelay;
    /**
     * Default duration in milliseconds. It is applied to the whole set at each start, so it
     * overrides any durations that setupAnimation gives to child animators.
     */
    protected long mDuration = 500;
    private Interpolator mInterpolator;
    protected AnimatorSet mAnimatorSet = new AnimatorSet();


    protected void startAnimation(View target) {
        // Resetting before setup clears alpha, scale, translation and rotation left by an earlier
        // run, so the new animation starts from the view's plain state.
        resetView(target);
        setupAnimation(target);
        mAnimatorSet.setDuration(mDuration);
        if (mInterpolator != null) {
            mAnimatorSet.setInterpolator(mInterpolator);
        }
        if (mStartDelay > 0) {
            mAnimatorSet.setStartDelay(mStartDelay);
        }
        // The old wrapper is removed first so that calling animate again on the same instance does
        // not leave two listeners and fire each callback twice.
        if (mListenerWrapper != null) {
            mAnimatorSet.removeListener(mListenerWrapper);
            mListenerWrapper = null;
        }
        if (mAnimationListener != null) {
            mListenerWrapper = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mAnimationListener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    mAnimationListener.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mAnimationListener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mAnimationListener.onAnimationCancel(animation);
                }
            };
            mAnimatorSet.addListener(mListenerWrapper);
        }
        mAnimatorSet.start();
    }

    public static void resetView(View target) {
        target.setAlpha(1);
        target.setScaleX(1);
        target.setScaleY(1);
        target.setTranslationX(0);
        target.setTranslationY(0);
        target.setRotation(0);
        target.setRotationY(0);
        target.setRotationX(0);
    }


    /**
     * @param duration 动画持续的时间
     * @return this
     */
    public BaseAnimator setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    /**
     * @param listener 动画回调
     * @return this
     */
    public BaseAnimator setListener(AnimationListener listener) {
        // Takes effect at the next animate, when the wrapper is rebuilt from this field.
        this.mAnimationListener = listener;
        return this;
    }

    public interface AnimationListener {
        public void onAnimationStart(Animator animation);

        public void onAnimationEnd(Animator animation);

        public void onAnimationRepeat(Animator animation);

        public void onAnimationCancel(Animator animation);
    }


    /**
     * 开始动画
     */
    public void animate(View target) {
        startAnimation(target);
    }

    public abstract void setupAnimation(View target);

}
