/*
 * Counts show and remove requests on the UI thread, so the view is attached only on the first show
 * and detached only once every show has been matched by a remove.
 */
package pl.melraro.overlay.base;

import android.content.Context;
import android.view.View;

import pl.melraro.utils.ThreadUtils;

import timber.log.Timber;

public class RequestCountedOverlay extends BaseOverlay {
    private int mRequestCount;

    public RequestCountedOverlay(View view) {
        super(view);
        initData();
    }

    private void initData() {
        mRequestCount = 0;
    }

    @Override
    public void showOverlay(Context context) {
        ThreadUtils.assertUiThread();
        ++mRequestCount;

        if (mRequestCount == 1) {
            Timber.v("showOverlay(): request[%d]", mRequestCount);
            super.showOverlay(context);
        }
    }

    @Override
    public void removeOverlay(Context context) {
        ThreadUtils.assertUiThread();
        --mRequestCount;

        // Example: show, show, remove leaves the count at 1 and the view attached; a second remove
        // brings it to 0 and detaches it.
        if (mRequestCount == 0) {
            Timber.v("removeOverlay(): request[%d]", mRequestCount);
            super.removeOverlay(context);
        }
    }
}
