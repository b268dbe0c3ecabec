/*
 * Shows a taxi's price, drive time, model, corporation and class icon, together with an embedded
 * TaxiAttributesView, all filled from one Taxi by configureWithTaxi. The child views are found
 * once during construction. getRemove hands the remove container to callers.
 */
package pl.valritia.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.data.Taxi;
import pl.valritia.utils.TaxiUtils;

public class TaxiDetailsView extends RelativeLayout {
    private TextView price;
    private TextView time;
    private TextView model;
    private TextView corporation;
    private RelativeLayout remove;
    private ImageView icon;
    private TaxiAttributesView taxiAttributesView;

    public TaxiDetailsView(Context context) {
        super(context);
        initView(null, 0);
    }

    public TaxiDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public TaxiDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }


    /**
     * attrs and defStyle are not read; findView must follow the inflation so that the fields point
     * at the inflated children.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_taxi_details, this, true);
        findView();
    }

    private void findView() {
        price = (TextView) findViewById(R.id.taxiDetailsPrice);
        time = (TextView) findViewById(R.id.taxiDetailsTime);
        model = (TextView) findViewById(R.id.taxiDetailsModel);
        remove = (RelativeLayout) findViewById(R.id.taxiDetailsRemove);
        taxiAttributesView = (TaxiAttributesView) findViewById(R.id.taxiDetailsAttributes);
        icon = (ImageView) findViewById(R.id.taxiClassIcon);
        corporation = (TextView) findViewById(R.id.taxiDetailsCorporation);
    }

    /**
     * A null taxi changes nothing. The corporation is written only when non-empty, so an empty or
     * null one keeps the text from an earlier call.
     */
    public void configureWithTaxi(Taxi taxi) {
        if (taxi != null) {
            price.setText(taxi.getPriceString());
            model.setText(TaxiUtils.getModelAfterSplit(taxi.getCarModel()));
            // A null drive time shows "-", otherwise the number's string form.
            time.setText(taxi.getDriveTime() != null ? String.valueOf(taxi.getDriveTime()) : "-");
            // Picks one of four icons from premium and hybrid; unlike TaxiDataView there is no
            // guaranteed-price icon. Only the two non-hybrid icons set a content description, so a
            // hybrid icon keeps whatever description it had before.
            if (taxi.isPremium()) {
                if (taxi.getFilter() != null && taxi.getFilter().isHybrid()) {
                    icon.setImageResource(R.drawable.ic_taxi_electric_premium);
                } else {
                    icon.setImageResource(R.drawable.ic_typ_luksusowa_active);
                    icon.setContentDescription(getContext().getString(R.string.taxi_category_lux));
                }
            } else {
                if (taxi.getFilter() != null && taxi.getFilter().isHybrid()) {
                    icon.setImageResource(R.drawable.ic_taxi_electric_standard);
                } else {
                    icon.setImageResource(R.drawable.ic_typ_popularna_active);
                    icon.setContentDescription(getContext().getString(R.string.taxi_category_popular));
                }
            }
            // TaxiAttributesView dereferences getFilter() of the same taxi.
            taxiAttributesView.configureWithTaxi(taxi);
            if (!TextUtils.isEmpty(taxi.getCorporation())) {
                corporation.setText(taxi.getCorporation());
            }
        }
    }

    /**
     * Returns the same view instance found during construction, or null if the layout lacks the
     * id.
     */
    public RelativeLayout getRemove() {
        return remove;
    }
}
