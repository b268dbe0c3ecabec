/*
 * Connects AddressSearchActivity to its layout: finds the required views, assigns them to the
 * activity's fields, wires the two click handlers and loads a dimension and two drawables from
 * resources. unbind reverses the view and listener work and may run only once per binding.
 */
package pl.valritia.ui.address_add_edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.FormElement;

public class AddressSearchActivity_ViewBinding implements Unbinder {
    private AddressSearchActivity target;

    private View viewSelectFromMap;

    private View viewClose;

    /**
     * Uses the window's decor view as the root, so every id must be found somewhere in the whole
     * activity window.
     */
    public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or, for the typed lookups, if the view has
        // another class; the quoted text names the field in that error.
        target.tips = Utils.findRequiredViewAsType(source, R.id.activityAddressSearch_rvAddressList, "field 'tips'", RecyclerView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.activityAddressSearch_etPhrase, "field 'address'", FormElement.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.activityAddressSearch_ivIcon, "field 'ivIcon'", ImageView.class);
        target.progress = Utils.findRequiredView(source, R.id.activityAddressSearch_progress, "field 'progress'");
        target.loader = Utils.findRequiredView(source, R.id.activityAddressSearch_loader, "field 'loader'");
        viewSelectFromMap = Utils.findRequiredView(source, R.id.activityAddressSearch_tvSelectFromMap, "method 'onSelectFromMapClicked'");
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // opens the map picker once.
        viewSelectFromMap.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectFromMapClicked();
            }
        });
        viewClose = Utils.findRequiredView(source, R.id.activityAddressSearch_close, "method 'onCloseCLicked'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseCLicked();
            }
        });

        // Resource values are resolved from the source view's context and are not cleared by
        // unbind.
        Context context = source.getContext();
        target.margin = context.getResources().getDimensionPixelSize(R.dimen.offset_default);
        target.listDivider = ContextCompat.getDrawable(context, R.drawable.divider_list);
        target.attributionDrawable = ContextCompat.getDrawable(context, R.drawable.places_powered_by_google_light);
    }

    @Override
    public void unbind() {
        AddressSearchActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tips = null;
        target.address = null;
        target.ivIcon = null;
        target.progress = null;
        target.loader = null;

        viewSelectFromMap.setOnClickListener(null);
        viewSelectFromMap = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
