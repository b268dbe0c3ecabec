/*
 * Adds a given view to the top-level view of its Activity window and takes it off again, judging
 * visibility by whether the view currently has a parent. The root is resolved once in the
 * constructor from the view's own context, so the Context arguments of show and remove are not
 * used here.
 */
package pl.melraro.overlay.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import timber.log.Timber;

public class BaseOverlay implements Overlay {
    private View mView;
    private ViewGroup mRootView;

    public BaseOverlay(View view) {
        mView = view;
        // Throws IllegalStateException when the view's context is not an Activity or the window
        // root is not a ViewGroup.
        mRootView = getViewGroup(findGlobalRootView());
    }

    @Override
    public void showOverlay(Context context) {
        Timber.v("showOverlay()");
        mRootView.addView(mView);
    }

    @Override
    public void removeOverlay(Context context) {
        Timber.v("removeOverlay()");
        mRootView.removeView(mView);
    }

    @Override
    public boolean isOverlayVisible(Context context) {
        return mView.getParent() != null;
    }

    protected ViewGroup getViewGroup(View view) {
        if (!(view instanceof ViewGroup)) {
            throw new IllegalStateException(String.format("Add support for: [%s]", view.getClass().getSimpleName()));
        } else {
            return (ViewGroup) view;
        }
    }

    protected View findGlobalRootView() {
        Context context = mView.getContext();
        if (!(context instanceof android.app.Activity)) {
            throw new IllegalStateException(String.format("Add support for: [%s]", context.getClass().getSimpleName()));
        } else {
            Activity activity = (Activity) context;
            return activity.getWindow().getDecorView().getRootView();
        }
    }
}
