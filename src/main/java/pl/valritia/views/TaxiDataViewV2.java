/*
 * Shows the driver name, the car's brand and model, and its colour with plates from order details.
 * It works like TaxiDataView's confWithCardData but inflates view_taxi_data_v2. It never sets the
 * icon, so ivIcon shows whatever the layout gives it. ButterKnife.bind fills the four fields
 * during construction through TaxiDataViewV2_ViewBinding.
 */
package pl.valritia.views;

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
import pl.melraro.utils.StringUtils;

public class TaxiDataViewV2 extends LinearLayout {

    /**
     * Package-private so that TaxiDataViewV2_ViewBinding can assign them.
     */
    @BindView(R.id.orderedDriverName)
    TextView orderedDriverName;
    @BindView(R.id.orderedCarBrandModel)
    TextView orderedCarBrandModel;
    @BindView(R.id.orderedCarDetails)
    TextView orderedCarDetails;
    @BindView(R.id.orderedTaxiIcon)
    ImageView ivIcon;

    public TaxiDataViewV2(Context context) {
        super(context);
        initView(null, 0);
    }

    public TaxiDataViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public TaxiDataViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }


    /**
     * The layout must be inflated before bind, which throws when one of the four ids is missing;
     * attrs is passed on to confViews and defStyle is not read.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_taxi_data_v2, this, true);
        ButterKnife.bind(this);
        confViews(attrs);
    }


    /**
     * A null argument changes nothing, and a missing config keeps the previous car texts. The name
     * is shown only when non-empty, otherwise it is removed with GONE.
     */
    public void confWithCardData(OrderDetailsI mPzroData) {

        if (mPzroData != null) {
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
                // Joins brand and model with a single space only when both are present, e.g.
                // "toyota" and "prius" give "toyota prius" before the case conversion.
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

                // Only the colour is case-converted; the plates are appended verbatim, after a
                // space when a colour exists.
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
