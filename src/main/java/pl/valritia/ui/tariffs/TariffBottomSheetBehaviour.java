/*
 * Bottom sheet behaviour that reports once that its child was laid out after a caller asked for a
 * recalculation. A caller sets a listener and calls setRecalculate(true). The next onLayoutChild
 * runs the standard layout first, so the child is already positioned, then clears the flag and
 * passes the child to the listener.
 */
package pl.valritia.ui.tariffs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.concurrent.atomic.AtomicBoolean;

public class TariffBottomSheetBehaviour<T extends View> extends BottomSheetBehavior<T> {

    private OnLayoutChangedListener contentChangedListener;
    private AtomicBoolean recalculate = new AtomicBoolean(false);

    public TariffBottomSheetBehaviour() {
        super();
    }

    public TariffBottomSheetBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentChangedListener(OnLayoutChangedListener contentChangedListener) {
        this.contentChangedListener = contentChangedListener;
    }

    public void setRecalculate(boolean recalculate) {
        this.recalculate.set(recalculate);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, T child, int layoutDirection) {
        boolean ret = super.onLayoutChild(parent, child, layoutDirection);

        // compareAndSet makes each request fire at most once; if no listener is set, the flag
        // stays true and fires on a later layout once one is set.
        if (contentChangedListener != null && recalculate.compareAndSet(true, false)) {
            contentChangedListener.onChildChanged(child);
        }

        return ret;
    }

    public interface OnLayoutChangedListener {

        void onChildChanged(View child);

    }

}
