/*
 * Shows CustomToast views as overlays at the top of an Activity's content root and removes each
 * one after a timed fade. show adds the new toast, drops the previous toast and its pending timer,
 * then waits 2000 ms before a 1500 ms alpha fade on the main thread, after which the toast is
 * removed. currentToast and disposable track the single active toast, and clean removes it early.
 */
package pl.valritia.views;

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

import timber.log.Timber;

public class ToastManager {

    private ViewGroup rootView;
    private CustomToast currentToast;
    private Disposable disposable;

    @SuppressWarnings("ConstantConditions")
    public ToastManager(Activity activity) {
        // If the lookup throws, the error is logged and reported, rootView stays null, and show
        // then does nothing.
        try {
            rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        } catch (Exception e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void show(CustomToast customToast) {

        if (customToast == null || rootView == null) {
            return;
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        // Added before closePrevious runs, while currentToast still holds the earlier toast, so
        // the old one is removed only after the new one is on screen.
        rootView.addView(customToast, lp);

        closePrevious();
        currentToast = customToast;

        // Keep the toast visible for a while, then fade it out and remove it
        disposable = Completable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(
                        Completable.create(emitter -> {
                            // The timer plus the fade keep a toast around about 3.5 s; observeOn
                            // switches to the main thread before andThen, so the animator starts
                            // there.
                            ObjectAnimator fadeOut = ObjectAnimator.ofPropertyValuesHolder(customToast,
                                    PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0)).setDuration(1500);

                            fadeOut.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Only a normal end removes the toast; a cancelled fade
                                    // completes without removing it.
                                    rootView.removeView(customToast);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });

                            fadeOut.start();
                        })
                ).subscribe(() -> {
                }, err -> {

                });
    }

    private void closePrevious() {

        if (currentToast != null && rootView != null) {
            rootView.removeView(currentToast);
        }

        // Disposing stops a pending timer, so a replaced toast's fade never begins.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void clean() {
        closePrevious();
    }
}
