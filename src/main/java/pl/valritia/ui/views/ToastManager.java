/*
 * Shows one CustomToast at a time on top of the activity's content frame. show adds the toast near
 * the top, either below an anchor or at a default margin. It then removes any previous toast,
 * cancels that toast's timer and starts a new one. When the timer fires on the main thread, the
 * toast fades out over 1.5 seconds and is removed from the root. clean removes the current toast
 * and cancels its pending timer.
 */
package pl.valritia.ui.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import pl.valritia.R;

import timber.log.Timber;

public class ToastManager {

    private ViewGroup rootView;
    private Disposable disposable;
    private CustomToast currentToast;
    private int defaultMargin;

    /**
     * If the lookup fails, the error is logged and reported and rootView stays null, so every
     * later show call returns without doing anything.
     */
    public ToastManager(Activity activity) {
        try {
            rootView= activity.findViewById(android.R.id.content);
            defaultMargin = activity.getResources().getDimensionPixelOffset(R.dimen.offset_xxxlarge);
        } catch (Exception e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void show(CustomToast customToast) {
        // Defaults to two seconds, placed at defaultMargin.
        show(customToast, 2, null);
    }

    public void show(CustomToast customToast, long sec, View anchor) {
        if (customToast == null || rootView== null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // getBottom is the anchor's bottom edge in its own parent's coordinates, so the toast
        // lines up with it only when that parent shares the content frame's origin.
        if (anchor != null) params.topMargin = anchor.getBottom();
        else params.topMargin = defaultMargin;
        rootView.addView(customToast, params);

        // closePrevious runs after addView but before currentToast is replaced, so it removes the
        // old toast rather than the new one.
        closePrevious();
        this.currentToast = customToast;

        // after the delay fade the toast out and remove it from the root view
        disposable = Completable.timer(sec, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.create(emitter ->{
                    ObjectAnimator backAnimator = ObjectAnimator.ofPropertyValuesHolder(customToast,
                            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)).setDuration(1500);
                    backAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            rootView.removeView(customToast);
                            emitter.onComplete();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // A canceled fade completes the stream without removing the toast from
                            // the root.
                            emitter.onComplete();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    backAnimator.start();
                }))
                .subscribe(
                        ()-> {},
                        err -> {}
                );
    }

    private void closePrevious(){
        if (currentToast!=null && rootView!=null){
            rootView.removeView(currentToast);
        }
        if (disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    public void clean(){
        closePrevious();
    }
}
