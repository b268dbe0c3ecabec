/*
 * Shows a progress view of type T as an overlay, keeping one request-counted overlay per Activity
 * so that repeated show and remove calls on the same screen share one view instance. A show either
 * reuses the Activity's entry or builds a new view by reflection and registers it. A remove
 * delegates to that overlay and drops the entry once its view is detached. Every public method
 * must run on the UI thread.
 */
package pl.melraro.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import pl.melraro.overlay.base.Overlay;
import pl.melraro.overlay.base.RequestCountedOverlay;
import pl.melraro.utils.ThreadUtils;

import timber.log.Timber;

public class ProgressBarOverlay<T extends View> implements Overlay {
    /**
     * Keyed by Activity instance and created lazily on the first show, so it stays null until
     * then.
     */
    private HashMap<Activity, Overlay> mProgressOverlays;
    private Class<T> mClass;

    public ProgressBarOverlay(Class<T> clasz) {
        mClass = clasz;
    }

    private void lateInitIfNeeded() {
        if (mProgressOverlays == null) {
            mProgressOverlays = new HashMap<>();
        }
    }

    @Override
    public void showOverlay(Context context) {
        Timber.v("showOverlay(): context[%s]", context);
        ThreadUtils.assertUiThread();

        Overlay overlay;
        Map.Entry<Activity, Overlay> entry = findEntry(context);

        if (entry != null) {
            overlay = entry.getValue();
        } else {
            View view = createView(context);
            overlay = new RequestCountedOverlay(view);
            lateInitIfNeeded();
            // The context must be an Activity at this point, or this cast throws
            // ClassCastException.
            mProgressOverlays.put((Activity) context, overlay);
        }

        overlay.showOverlay(context);
    }

    @Override
    public void removeOverlay(Context context) {
        Timber.v("removeOverlay(): context[%s]", context);
        ThreadUtils.assertUiThread();

        Map.Entry<Activity, Overlay> entry = findEntry(context);

        if (entry != null) {
            Overlay overlay = entry.getValue();
            overlay.removeOverlay(context);

            // The entry is dropped only once the counted overlay has really detached its view; for
            // example, two shows then one remove keep it.
            if (!overlay.isOverlayVisible(context)) {
                mProgressOverlays.remove(entry.getKey());
            }
        } else {
            Timber.w("removeOverlay(): context[%s], no entry found", context);
        }
    }

    @Override
    public boolean isOverlayVisible(Context context) {
        ThreadUtils.assertUiThread();
        Map.Entry<Activity, Overlay> entry = findEntry(context);
        return (entry != null) ? entry.getValue().isOverlayVisible(context) : false;
    }

    private View createView(Context context) {
        Class[] paramsTypes = {Context.class};
        Object[] params = {context};

        View view = null;
        try {
            // T needs a public constructor taking a single Context; any failure is logged and null
            // is returned.
            view = mClass.getConstructor(paramsTypes).newInstance(params);
        } catch (Exception e) {
            Timber.e(e, "createView()");
        }

        return view;
    }

    private Map.Entry<Activity, Overlay> findEntry(Context context) {
        if (mProgressOverlays != null) {
            for (Map.Entry<Activity, Overlay> entry : mProgressOverlays.entrySet()) {
                // Compares by reference, not equals, so only the exact Activity instance matches.
                if (entry.getKey() == context) {
                    return entry;
                }
            }
        }

        return null;
    }
}
