/*
 * A ProgressBar that animates its progress from the current value up to the view's width over a
 * given duration, then notifies a listener. animate cancels any running animator before starting a
 * new one. endAnimation cancels without notifying, and endAnimationWithFullProgress then jumps to
 * the maximum. Detaching from the window removes listeners and cancels, so no callback fires after
 * the view is gone.
 */
package pl.valritia.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

public class CustomProgressHorizontal extends ProgressBar {

    private static final Interpolator DEFAULT_INTERPOLATER = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;
    /**
     * Set by endAnimation; while true, animate skips the cancel, since cancelAnimation has already
     * cleared the animator.
     */
    private boolean animationStopped;

    public CustomProgressHorizontal(Context context) {
        super(context);
    }

    public CustomProgressHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void endAnimation() {
        animationStopped = true;
        cancelAnimation();
    }

    public void animate(int duration, OnProgressListener listener) {

        if (this.animator != null && !animationStopped) {
            cancelAnimation();
        }

        animationStopped = false;

        // The target is getWidth() in pixels, not getMax(); ProgressBar clamps values above its
        // maximum. Before layout the width is 0, so the animation runs toward 0.
        animator = ValueAnimator.ofInt(getProgress(), getWidth());
        animator.setInterpolator(DEFAULT_INTERPOLATER);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> super.setProgress((int)animation.getAnimatedValue()));
        animator.addListener(new ValueAnimator.AnimatorListener() {

            // Belongs to one animator. A cancel calls onAnimationCancel before onAnimationEnd, so
            // this flag limits onFullProgress to natural completion.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.onFullProgress();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Cancels without a callback, then sets the maximum directly with no animation.
     */
    public void endAnimationWithFullProgress() {
        endAnimation();
        setProgress(getMax());
    }

    public interface OnProgressListener {

        void onFullProgress();
    }
}
