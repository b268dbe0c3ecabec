/*
 * Lists devices as single-choice radio rows and checks the row whose data equals the current
 * selection. A tap goes through the internal DeviceListener, which sends the device's UUID to the
 * outer listener, stores the device as the new selection and redraws all rows so only that row
 * stays checked. setDevices replaces both the list and the selection from outside.
 */
package pl.valritia.ui.adapters.device;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.valritia.data.DeviceData;
import pl.valritia.databinding.RowDeviceBinding;

public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListViewHolder> {

    private List<DeviceData> devices = new ArrayList<>();
    private final OnDeviceSelectedListener listener;
    /**
     * Compared with Objects.equals, so a null selection, or one that is not in the list, simply
     * leaves every row unchecked.
     */
    private DeviceData selected;

    private final DeviceListener deviceListener = new DeviceListener() {
        @Override
        public void onDeviceSelected(DeviceData deviceData) {
            if (listener != null) {
                listener.onDeviceSelected(deviceData.getUuid());
            }

            // The selection is stored after the outer callback. The full redraw is what unchecks
            // the previously chosen row.
            selected = deviceData;
            notifyDataSetChanged();
        }
    };

    public DevicesListAdapter(OnDeviceSelectedListener deviceListener) {
        this.listener = deviceListener;
    }

    public void setDevices(List<DeviceData> devices, DeviceData selected) {
        this.devices = devices;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DevicesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowDeviceBinding binding = RowDeviceBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new DevicesListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesListViewHolder holder, int position) {
        DeviceData data = devices.get(position);
        holder.bind(data, Objects.equals(selected, data), deviceListener);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface DeviceListener {
        void onDeviceSelected(DeviceData deviceData);
    }

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(String uuid);
    }
}
