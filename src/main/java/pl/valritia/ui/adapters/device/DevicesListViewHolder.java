/*
 * Binds one device row: the device's name, or a fixed string for the no-device entry, plus a radio
 * button whose checked state comes from the adapter.
 */
package pl.valritia.ui.adapters.device;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.R;
import pl.valritia.data.DeviceData;
import pl.valritia.databinding.RowDeviceBinding;

public class DevicesListViewHolder extends RecyclerView.ViewHolder{

    private TextView tvName;
    private RadioButton rbSelected;

    public DevicesListViewHolder(@NonNull RowDeviceBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }

    public void bind(DeviceData deviceData, boolean selected, DevicesListAdapter.DeviceListener listener) {
        if (deviceData.isNoDevice()) {
            tvName.setText(R.string.activity_wearable_dont_send);
        } else {
            tvName.setText(deviceData.getName());
        }

        // Tapping only checks this button. Other rows are unchecked by the adapter's full redraw,
        // and the listener is set again on each bind for recycled views.
        rbSelected.setChecked(selected);
        rbSelected.setOnClickListener(v -> listener.onDeviceSelected(deviceData));
    }

    private void bindView(RowDeviceBinding binding) {
        tvName = binding.rowDeviceTvName;
        rbSelected = binding.rowDeviceCbSelector;
    }
}
