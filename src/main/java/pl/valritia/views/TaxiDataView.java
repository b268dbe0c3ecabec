/*
 * Shows the driver name, the car's brand and model, and its colour with plates, plus a category
 * icon, for either order details or a Taxi. ButterKnife.bind fills the four annotated fields
 * during construction through TaxiDataView_ViewBinding, so the conf methods work only on a fully
 * constructed view. confWithCardData also picks the icon and shows the driver name when there is
 * one; confWithTaxi always hides the name and leaves the icon as it was. Both methods build the
 * car texts with the same rules.
 */
package pl.valritia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.Config;
import pl.valritia.data.OrderDetailsI;
import pl.valritia.data.Taxi;
import pl.melraro.utils.StringUtils;

public class TaxiDataView extends LinearLayout {

    /**
     * The bound fields are package-private because TaxiDataView_ViewBinding assigns them directly.
     */
    @BindView(R.id.orderedDriverName)
    TextView orderedDriverName;
    @BindView(R.id.orderedCarBrandModel)
    TextView orderedCarBrandModel;
    @BindView(R.id.orderedCarDetails)
    TextView orderedCarDetails;
    @BindView(R.id.orderedTaxiIcon)
    ImageView ivIcon;

    public TaxiDataView(Context context) {
        super(context);
        initView(null, 0);
    }

    public TaxiDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public TaxiDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }


    /**
     * Inflation must come before ButterKnife.bind, because the binding looks its ids up among this
     * view's children and throws when a required one is missing. attrs reaches only confViews, and
     * defStyle is not read.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_taxi_data, this, true);
        ButterKnife.bind(this);
        confViews(attrs);
    }


    /**
     * A null argument changes nothing. Without a config the brand, model and details texts keep
     * the values from the previous call.
     */
    public void confWithCardData(OrderDetailsI mPzroData) {

        if (mPzroData != null) {
            //set image
            ivIcon.setImageResource(getTaxiIcon(mPzroData));
            //name
            if (!TextUtils.isEmpty(mPzroData.getDriverName())) {
                orderedDriverName.setVisibility(View.VISIBLE);
                orderedDriverName.setText(mPzroData.getDriverName());
            } else {
                orderedDriverName.setVisibility(View.GONE);
            }
            //config
            if (mPzroData.getTaxiConfig() != null) {
                Config config = mPzroData.getTaxiConfig();
                // Brand and model are joined by one space only when both are non-empty, so "skoda"
                // and "octavia" give "skoda octavia" before the case conversion, a model alone
                // gives just the model, and neither gives an empty text.
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(config.getCarBrand())) {
                    builder.append(config.getCarBrand());
                }
                if (!TextUtils.isEmpty(config.getCarModel())) {
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(config.getCarModel());
                }
                orderedCarBrandModel.setText(StringUtils.firstLettersToUpperCase(builder.toString()));

                // Only the colour goes through the case conversion; the plates are appended
                // exactly as given, after a space when a colour is present.
                StringBuilder colorPlatesBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(config.getColor())) {
                    colorPlatesBuilder.append(StringUtils.firstLettersToUpperCase(config.getColor()));
                }
                if (!TextUtils.isEmpty(config.getPlates())) {
                    if (colorPlatesBuilder.length() > 0) {
                        colorPlatesBuilder.append(" ");
                    }
                    colorPlatesBuilder.append(config.getPlates());
                }
                orderedCarDetails.setText(colorPlatesBuilder.toString());
            }
        }

    }

    /**
     * The order of checks sets the priority: a guaranteed price wins over everything, so a premium
     * hybrid with a guaranteed price still gets the ticket icon. The combined premium-and-hybrid
     * test must come before the single tests, or it would never be reached.
     */
    private int getTaxiIcon(OrderDetailsI details) {
        if (details.isGuaranteedPriceAvailable()) {
            return R.drawable.ic_ticket;
        }
        if (details.isPremium() && details.isHybrid()) {
            return (R.drawable.ic_taxi_electric_premium);
        }
        if (details.isPremium()) {
            return R.drawable.ic_typ_luksusowa_active;
        }
        if (details.isHybrid()) {
            return R.drawable.ic_taxi_electric_standard;
        }
        return R.drawable.ic_typ_popularna_active;
    }

    @SuppressLint("SetTextI18n")
    public void confWithTaxi(Taxi mTaxi) {
        if (mTaxi != null) {
            //name
            orderedDriverName.setVisibility(View.GONE);

            //config
            if (mTaxi.getConfig() != null) {
                // Same brand, model, colour and plates rules as confWithCardData, so a change to
                // one should be made in both.
                Config config = mTaxi.getConfig();
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(config.getCarBrand())) {
                    builder.append(config.getCarBrand());
                }
                if (!TextUtils.isEmpty(config.getCarModel())) {
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(config.getCarModel());
                }
                orderedCarBrandModel.setText(StringUtils.firstLettersToUpperCase(builder.toString()));

                StringBuilder colorPlatesBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(config.getColor())) {
                    colorPlatesBuilder.append(StringUtils.firstLettersToUpperCase(config.getColor()));
                }
                if (!TextUtils.isEmpty(config.getPlates())) {
                    if (colorPlatesBuilder.length() > 0) {
                        colorPlatesBuilder.append(" ");
                    }
                    colorPlatesBuilder.append(config.getPlates());
                }
                orderedCarDetails.setText(colorPlatesBuilder.toString());
            }
        }
    }


    private void confViews(AttributeSet attr) {

    }

}
