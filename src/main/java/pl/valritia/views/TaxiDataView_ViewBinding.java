/*
 * Assigns the four view fields of TaxiDataView by id lookup and clears them in unbind.
 * ButterKnife.bind in TaxiDataView finds this class by its name, so the lookups run inside the
 * view's constructor. findRequiredViewAsType throws when an id is missing or its view has another
 * type, which turns a broken layout into a construction failure.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class TaxiDataView_ViewBinding implements Unbinder {
    private TaxiDataView target;

    public TaxiDataView_ViewBinding(TaxiDataView target) {
        // Searches for the ids inside the target view itself.
        this(target, target);
    }

    public TaxiDataView_ViewBinding(TaxiDataView target, View source) {
        this.target = target;

        // The description string only appears in the exception message for a failed lookup.
        target.orderedDriverName = Utils.findRequiredViewAsType(source, R.id.orderedDriverName, "field 'orderedDriverName'", TextView.class);
        target.orderedCarBrandModel = Utils.findRequiredViewAsType(source, R.id.orderedCarBrandModel, "field 'orderedCarBrandModel'", TextView.class);
        target.orderedCarDetails = Utils.findRequiredViewAsType(source, R.id.orderedCarDetails, "field 'orderedCarDetails'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.orderedTaxiIcon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException because target is already null; after the
        // first, the four view fields are null.
        TaxiDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderedDriverName = null;
        target.orderedCarBrandModel = null;
        target.orderedCarDetails = null;
        target.ivIcon = null;
    }
}
