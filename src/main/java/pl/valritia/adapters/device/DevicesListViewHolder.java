/*
 * Shows one device row, made of a name and a radio button whose checked state comes from the
 * adapter. bind picks the label, sets the check and sends a radio-button tap to the adapter's
 * DeviceListener with the bound DeviceData.
 */
package pl.valritia.adapters.device;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.DeviceData;

public class DevicesListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rowDevice_tvName)
    TextView tvName;
    @BindView(R.id.rowDevice_cbSelector)
    RadioButton rbSelected;

    public DevicesListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final DeviceData deviceData, boolean selected, final DevicesListAdapter.DeviceListener listener) {
        // A DeviceData flagged as no device shows the fixed activity_wearable_dont_send string
        // instead of its name.
        if (deviceData.isNoDevice()) {
            tvName.setText(R.string.activity_wearable_dont_send);
        } else {
            tvName.setText(deviceData.getName());
        }
        rbSelected.setChecked(selected);

        // The listener is replaced on every bind, so a recycled row always reports the DeviceData
        // it currently shows.
        rbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeviceSelected(deviceData);
            }
        });
    }
}
