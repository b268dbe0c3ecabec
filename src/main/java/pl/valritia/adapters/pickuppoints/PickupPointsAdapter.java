/*
 * Feeds pickup points to a list view through the BaseAdapter contract and tracks one selected
 * point. A row click goes from the row's holder to the inner listener. That listener stores the
 * point as selected and redraws all rows, so only the row with a matching point shows its mark. It
 * then tells the outer PickupPointListener. getView reuses rows through their view tag.
 */
package pl.valritia.adapters.pickuppoints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.PickupPoint;

public class PickupPointsAdapter extends BaseAdapter {

	private List<PickupPoint> pickupPoints;
	private PickupPoint selected;
	private PickupPointListener pickupPointListener;
	/**
	 * Every row holder this adapter creates shares this listener, so all clicks update the one
	 * selected field.
	 */
	private PickupPointSelectedListener listener = new PickupPointSelectedListener() {
		@Override
		public void onPickupPointSelected(PickupPoint pp) {
			selected = pp;
			notifyDataSetChanged();
			pickupPointListener.pickupPointSelected();
		}
	};


	public PickupPointsAdapter(List<PickupPoint> pickupPoints, PickupPointListener pickupPointListener) {
		this.pickupPoints = pickupPoints;
		this.pickupPointListener = pickupPointListener;
	}

	public interface PickupPointListener {
		void pickupPointSelected();
	}

	public PickupPoint getSelected() {
		return selected;
	}

	@Override
	public int getCount() {
		return pickupPoints.size();
	}

	@Override
	public Object getItem(int position) {
		if(position < pickupPoints.size()) {
			return pickupPoints.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pickupoint, parent, false);
			PickupPointsViewHolder holder = new PickupPointsViewHolder(convertView, listener);
			convertView.setTag(holder);
		}

		// Works for new and recycled rows alike, since every row inflated above carries its holder
		// as tag.
		PickupPointsViewHolder holder = (PickupPointsViewHolder) convertView.getTag();
		PickupPoint item = (PickupPoint)getItem(position);
		holder.bind(item, Objects.equals(item, selected));

		return convertView;
	}

	public interface PickupPointSelectedListener {
		void onPickupPointSelected(PickupPoint pp);
	}

}
