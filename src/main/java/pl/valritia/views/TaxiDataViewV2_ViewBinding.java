/*
 * Assigns the four view fields of TaxiDataViewV2 by looking up their ids, and clears them again in
 * unbind. ButterKnife.bind in TaxiDataViewV2 finds this class by its name and runs the constructor
 * during view construction. Each lookup throws when the view is missing or has a different type,
 * so a layout change that drops an id fails at construction.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class TaxiDataViewV2_ViewBinding implements Unbinder {
    private TaxiDataViewV2 target;

    public TaxiDataViewV2_ViewBinding(TaxiDataViewV2 target) {
        // The view is both the target and the root searched for ids.
        this(target, target);
    }

    public TaxiDataViewV2_ViewBinding(TaxiDataViewV2 target, View source) {
        this.target = target;

        // The text names the field in the exception thrown for a missing or mistyped view.
        target.orderedDriverName = Utils.findRequiredViewAsType(source, R.id.orderedDriverName, "field 'orderedDriverName'", TextView.class);
        target.orderedCarBrandModel = Utils.findRequiredViewAsType(source, R.id.orderedCarBrandModel, "field 'orderedCarBrandModel'", TextView.class);
        target.orderedCarDetails = Utils.findRequiredViewAsType(source, R.id.orderedCarDetails, "field 'orderedCarDetails'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.orderedTaxiIcon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once: target is cleared first, so a second call throws
        // IllegalStateException, and the view fields are then set to null.
        TaxiDataViewV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderedDriverName = null;
        target.orderedCarBrandModel = null;
        target.orderedCarDetails = null;
        target.ivIcon = null;
    }
}
