/*
 * Horizontal progress bar that animates its progress from the current value up to the view's width
 * in pixels, then reports completion. Callers are expected to set the maximum to that width, as
 * CustomProgressView does, so the end value fills the bar. Only one animator is kept. Starting a
 * new one cancels the old one, and a cancelled run never reports completion.
 */
package pl.valritia.views;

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
     * Set by endAnimation; when it is true, animate skips cancelling because endAnimation has
     * already dropped the animator.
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
        if(animator != null){
            // Listeners are removed before cancel so the cancel never reaches the completion
            // callback; here the animator reference is kept.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private void cancelAnimation(){
        if(animator != null){
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void endAnimation(){
        animationStopped = true;
        cancelAnimation();
    }

    public void animate(final int duration, final OnProgressListener listener){
        if(animator != null && !animationStopped){
            cancelAnimation();
        }
        animationStopped = false;
        // The end value is getWidth(), so a width of 0 before layout produces no visible motion.
        animator = ValueAnimator.ofInt(getProgress(), getWidth());
        animator.setInterpolator(DEFAULT_INTERPOLATER);
        animator.setDuration(duration);
        animator.addUpdateListener(valueAnimator -> {
                int progressVal = (Integer) valueAnimator.getAnimatedValue();
                // Calls ProgressBar's own setProgress with each animated value.
                super.setProgress(progressVal);
        });
        animator.addListener(new Animator.AnimatorListener() {

            // cancel calls onAnimationCancel and then onAnimationEnd; this flag stops that end
            // from counting as full progress.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(!canceled){
                    if(listener != null){
                        listener.onFullProgress();
                    }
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

    public interface OnProgressListener {
        void onFullProgress();
    }

    /**
     * Stops any running animation, then jumps straight to the maximum without notifying any
     * listener.
     */
    public void endAnimationWithFullProgress(){
        endAnimation();
        setProgress(getMax());
    }
}
