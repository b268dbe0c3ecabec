/*
 * Card that shows the driver and vehicle of an order. Construction inflates the bound layout and
 * caches the text views and the icon. confWithCardData then fills the text views from an
 * OrderDetailsI. The driver name is shown or hidden depending on whether it is empty. Brand and
 * model are joined with a single space, as are color and plates, and empty parts are skipped.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.valritia.data.Config;
import pl.valritia.data.OrderDetailsI;
import pl.valritia.databinding.ViewTaxiDataV2Binding;
import pl.melraro.utils.StringUtils;

public class TaxiDataViewV2 extends LinearLayout {

    private TextView orderedDriverName;
    private TextView orderedCarBrandModel;
    private TextView orderedCarDetails;
    private ImageView ivIcon;
    private ViewTaxiDataV2Binding binding;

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

    private void initView(AttributeSet attrs, int defStyle) {
        // Attached to this LinearLayout; bindView reads the binding, so it must follow this line.
        binding = ViewTaxiDataV2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        confViews(attrs);
    }

    private void confViews(@Nullable AttributeSet attrs) {

    }

    public void confWithCardData(OrderDetailsI mPzroData) {
        // A null argument leaves every field as it was.
        if (mPzroData != null) {

            if (!TextUtils.isEmpty(mPzroData.getDriverName())) {
                // Visibility is set on every call, so reusing the view for another order shows a
                // name that an earlier empty one had hidden.
                orderedDriverName.setVisibility(VISIBLE);
                orderedDriverName.setText(mPzroData.getDriverName());
            } else {
                orderedDriverName.setVisibility(GONE);
            }

            // Without a taxi config the car texts are not touched and keep any earlier values.
            if (mPzroData.getTaxiConfig() != null) {
                Config taxiConfig = mPzroData.getTaxiConfig();

                StringBuilder brandModelBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(taxiConfig.getCarBrand())) {
                    brandModelBuilder.append(taxiConfig.getCarBrand());
                }
                if (!TextUtils.isEmpty(taxiConfig.getCarModel())) {
                    // The space goes only between two present parts, so brand alone, model alone
                    // or both give no stray spaces. With an empty brand and a model of "x", the
                    // result is "x".
                    if (brandModelBuilder.length() > 0) {
                        brandModelBuilder.append(" ");
                    }
                    brandModelBuilder.append(taxiConfig.getCarModel());
                }
                // Capitalization applies to the joined brand and model. In the details line it
                // applies to the color only, and plates are left as given.
                orderedCarBrandModel.setText(StringUtils.firstLettersToUpperCase(brandModelBuilder.toString()));

                StringBuilder detailsBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(taxiConfig.getColor())) {
                    detailsBuilder.append(StringUtils.firstLettersToUpperCase(taxiConfig.getColor()));
                }
                if (!TextUtils.isEmpty(taxiConfig.getPlates())) {
                    if (detailsBuilder.length() > 0) {
                        detailsBuilder.append(" ");
                    }
                    detailsBuilder.append(taxiConfig.getPlates());
                }
                // When both color and plates are empty, the details text becomes empty rather than
                // hidden.
                orderedCarDetails.setText(detailsBuilder.toString());
            }
        }
    }

    private void bindView() {
        orderedDriverName = binding.orderedDriverName;
        orderedCarBrandModel = binding.orderedCarBrandModel;
        orderedCarDetails = binding.orderedCarDetails;
        ivIcon = binding.orderedTaxiIcon;
    }


}
