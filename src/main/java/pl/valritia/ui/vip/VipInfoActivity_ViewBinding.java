/*
 * Butter Knife binding for VipInfoActivity: the constructor looks up the back-arrow view, which
 * must exist, and gives it a debouncing click listener that calls onBackArrowClicked; unbind
 * removes that listener and drops both references.
 */
package pl.valritia.ui.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class VipInfoActivity_ViewBinding implements Unbinder {
    private VipInfoActivity target;

    /**
     * Kept so that unbind can remove the listener set on the back arrow.
     */
    private View view2131362178;

    public VipInfoActivity_ViewBinding(VipInfoActivity target) {
        // With only the activity given, the window's decor view is the root that views are
        // searched from.
        this(target, target.getWindow().getDecorView());
    }

    public VipInfoActivity_ViewBinding(final VipInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_vipInfo_back, "method 'onBackArrowClicked'");
        view2131362178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackArrowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131362178.setOnClickListener(null);
        view2131362178 = null;

    }
}
