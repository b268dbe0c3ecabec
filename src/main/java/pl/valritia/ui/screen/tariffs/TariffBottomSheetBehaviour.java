/*
 * Extends the Material bottom-sheet behaviour so a registered listener hears about the sheet's
 * child after a layout pass, but only when a recalculation was requested beforehand through
 * setRecalculate(true). The request is cleared as it is consumed, so each request yields at most
 * one callback.
 */
package pl.valritia.ui.screen.tariffs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.concurrent.atomic.AtomicBoolean;

public class TariffBottomSheetBehaviour<T extends View> extends BottomSheetBehavior<T> {

    private OnLayoutChangedListener contentChangedListener;

    /**
     * compareAndSet on this flag tests and clears it in one step, so one request gives one
     * callback however many layout passes follow.
     */
    private AtomicBoolean recalculate = new AtomicBoolean(false);

    public void setRecalculate(boolean recalculate) {
        this.recalculate.set(recalculate);
    }

    public TariffBottomSheetBehaviour(){
        super();
    }

    public TariffBottomSheetBehaviour (Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, T child, int layoutDirection) {
        // The parent layout runs first, so the listener sees the child at its new size and
        // position.
        boolean layoutChild = super.onLayoutChild(parent, child, layoutDirection);

        if (contentChangedListener != null) {
            // With no listener set, the flag is left true, so a request made before a listener is
            // registered is delivered on the first layout after registration.
            if (recalculate.compareAndSet(true, false)) {
                contentChangedListener.onChildChanged(child);
            }
        }

        return layoutChild;
    }

    public void setContentChangedListener(OnLayoutChangedListener contentChangedListener) {
        this.contentChangedListener = contentChangedListener;
    }

    public interface OnLayoutChangedListener {
        void onChildChanged(View child);
    }
}
