/*
 * Connects CharityDetailsActivity's views, three click handlers and the offset dimension to the
 * layout, and reverses the view part on unbind. The resign and submit views are stored in fields
 * and also get listeners, while the close icon only gets a listener. Required lookups throw when
 * an id is missing or, for typed fields, when the view has another class. unbind clears the fields
 * and detaches all three listeners, and it throws if called twice.
 */
package pl.valritia.ui.payment.charity_details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.Button;

public class CharityDetailsActivity_ViewBinding implements Unbinder {
    private CharityDetailsActivity target;

    /**
     * These hold the resign, submit and close views, in that order, so unbind can detach their
     * listeners.
     */
    private View view7f0a0062;
    private View view7f0a005e;
    private View view7f0a005a;

    public CharityDetailsActivity_ViewBinding(CharityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CharityDetailsActivity_ViewBinding(final CharityDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.rvCharityOptions = Utils.findRequiredViewAsType(source, R.id.activityCharityDetails_options, "field 'rvCharityOptions'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activityCharityDetails_tvName, "field 'tvName'", TextView.class);
        target.progress = Utils.findRequiredView(source, R.id.activityCharityDetails_progress, "field 'progress'");
        // resignButton is declared as a plain View, so the found view is stored without a cast.
        view = Utils.findRequiredView(source, R.id.activityCharityDetails_tvResign, "field 'resignButton' and method 'onResignClicked'");
        target.resignButton = view;
        view7f0a0062 = view;
        // The debouncing listener ignores further clicks until a runnable posted to the main
        // thread re-enables it, so a quick double tap sends one resign.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResignClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.activityCharityDetails_submit, "field 'button' and method 'onSubmitCLicked'");
        // castView checks that the submit view is the project's Button class. The uncast view is
        // what gets the click listener.
        target.button = Utils.castView(view, R.id.activityCharityDetails_submit, "field 'button'", Button.class);
        view7f0a005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitCLicked();
            }
        });
        target.bottomMargin = Utils.findRequiredView(source, R.id.activityCharityDetails_bottomMargin, "field 'bottomMargin'");
        view = Utils.findRequiredView(source, R.id.activityCharityDetails_ivClose, "method 'onCloseClicked'");
        view7f0a005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });

        // The offset is read in whole pixels, which is the unit the item decoration works in.
        target.offset = source.getContext().getResources().getDimensionPixelSize(R.dimen.offset_medium_small);
    }

    @Override
    public void unbind() {
        CharityDetailsActivity target = this.target;
        // The target is cleared before any field, so a repeated call fails here instead of
        // dereferencing nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.rvCharityOptions = null;
        target.tvName = null;
        target.progress = null;
        target.resignButton = null;
        target.button = null;
        target.bottomMargin = null;

        view7f0a0062.setOnClickListener(null);
        view7f0a0062 = null;
        view7f0a005e.setOnClickListener(null);
        view7f0a005e = null;
        view7f0a005a.setOnClickListener(null);
        view7f0a005a = null;
    }
}
