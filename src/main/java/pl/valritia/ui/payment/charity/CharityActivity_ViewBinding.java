/*
 * Connects CharityActivity's annotated views, close-click handler and string fields to the
 * inflated layout and resources, and undoes the view part on unbind. The one-argument constructor
 * searches under the window's decor view. Each required lookup throws when the id is missing or,
 * for typed fields, when the view has another class, and the message names the field. unbind may
 * be called only once.
 */
package pl.valritia.ui.payment.charity;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.CharityWidget;

public class CharityActivity_ViewBinding implements Unbinder {
    private CharityActivity target;

    /**
     * Keeps the close icon so unbind can detach its click listener.
     */
    private View view7f0a0195;

    public CharityActivity_ViewBinding(CharityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CharityActivity_ViewBinding(final CharityActivity target, View source) {
        this.target = target;

        View view;
        target.rvFoundations = Utils.findRequiredViewAsType(source, R.id.activityCharityList_rvItems, "field 'rvFoundations'", RecyclerView.class);
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.activityCharityList_tvDesc, "field 'tvDesc'", TextView.class);
        target.charityWidget = Utils.findRequiredViewAsType(source, R.id.activityCharityList_charity, "field 'charityWidget'", CharityWidget.class);
        target.bottomMargin = Utils.findRequiredView(source, R.id.activityCharityList_bottomMargin, "field 'bottomMargin'");
        view = Utils.findRequiredView(source, R.id.addPayment_ivClose, "method 'onBackClicked'");
        view7f0a0195 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap does not call onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });

        // The strings are read once, at bind time, from the source view's context, and unbind
        // leaves them in place.
        Resources res = source.getContext().getResources();
        target.descString = res.getString(R.string.charity_desc);
        target.desc2String = res.getString(R.string.charity_desc2);
        target.desc3String = res.getString(R.string.charity_desc3);
        target.amountString = res.getString(R.string.charity_amount);
        target.amountString2 = res.getString(R.string.charity_amount2);
    }

    @Override
    public void unbind() {
        CharityActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFoundations = null;
        target.rootLayout = null;
        target.tvDesc = null;
        target.charityWidget = null;
        target.bottomMargin = null;

        // Detaching the listener stops the close view from holding a reference to the activity
        // after unbind.
        view7f0a0195.setOnClickListener(null);
        view7f0a0195 = null;
    }
}
