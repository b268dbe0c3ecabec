/*
 * Lists devices as radio-button rows and keeps one of them marked as selected. setDevices replaces
 * the list and the selection together. Each bind checks a row's radio button when its DeviceData
 * equals the selection under Objects.equals. A tap goes from the row's radio button to the
 * internal deviceListener, which reports the device uuid outward, stores the tapped device as the
 * selection and redraws every row.
 */
package pl.valritia.adapters.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.DeviceData;

public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListViewHolder> {

    private final DeviceListener deviceListener = new DeviceListener() {
        @Override
        public void onDeviceSelected(DeviceData deviceData) {
            if (listener != null)
                listener.onDeviceSelected(deviceData.getUuid());
            selected = deviceData;
            // Redrawing all rows unchecks the row that was selected before; otherwise its radio
            // button would stay checked next to the new one.
            notifyDataSetChanged();
        }
    };

    private final OnDeviceSelectedListener listener;
    private DeviceData selected;
    private List<DeviceData> devices = new ArrayList<>();

    public DevicesListAdapter(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    public void setDevices(List<DeviceData> devices, DeviceData selected) {
        this.devices = devices;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public DevicesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_device, parent, false);
        return new DevicesListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DevicesListViewHolder holder, final int position) {
        DeviceData d = devices.get(position);
        holder.bind(d, Objects.equals(selected, d), deviceListener);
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
