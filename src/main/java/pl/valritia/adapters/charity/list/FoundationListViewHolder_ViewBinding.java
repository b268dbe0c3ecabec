/*
 * Wires a FoundationListViewHolder to its row layout. The constructor looks up each required view
 * by id and stores it in the matching holder field, then reads the green color and the support
 * string from the row's context. A missing view, or one of the wrong type, makes construction
 * fail, and the quoted field name identifies which one. unbind clears the view fields and may run
 * only once.
 */
package pl.valritia.adapters.charity.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class FoundationListViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the holder from construction until unbind; null afterwards marks the bindings as
     * cleared.
     */
    private FoundationListViewHolder target;

    public FoundationListViewHolder_ViewBinding(FoundationListViewHolder target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.foundationItem_ivLeftIcon, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.foundationItem_tvTitle, "field 'tvName'", TextView.class);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.foundationItem_tvDesc, "field 'tvLink'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.foundationItem_divider, "field 'divider'");
        target.tvCharityInfo = Utils.findRequiredViewAsType(source, R.id.foundationItem_tvCharityInfo, "field 'tvCharityInfo'", TextView.class);
        target.ivOk = Utils.findRequiredView(source, R.id.foundationItem_ivOk, "field 'ivOk'");
        target.container = Utils.findRequiredView(source, R.id.foundationItem_MainContainer, "field 'container'");
        target.disabled = Utils.findRequiredView(source, R.id.foundationItem_vDisabled, "field 'disabled'");

        Context context = source.getContext();
        Resources res = context.getResources();
        // The color and string are resolved once here, so bind can reuse them on every rebind
        // without going back to resources.
        target.greenColor = ContextCompat.getColor(context, R.color.green_4);
        target.charitySupport = res.getString(R.string.charity_support);
    }

    @Override
    public void unbind() {
        FoundationListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a second unbind throws IllegalStateException
        // instead of passing silently.
        this.target = null;

        // Only view references are cleared; greenColor and charitySupport hold no views and are
        // left as they are.
        target.ivLogo = null;
        target.tvName = null;
        target.tvLink = null;
        target.divider = null;
        target.tvCharityInfo = null;
        target.ivOk = null;
        target.container = null;
        target.disabled = null;
    }
}
