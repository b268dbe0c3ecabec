/*
 * Backs a list of past rides with a growing list of HistoricalCourse items, and formats prices in
 * the currency fixed at construction. addRides appends a batch of rides and clearRides empties the
 * list, and each is followed by a redraw. getView reuses a row view when one is passed in. It
 * binds the ride at that position through a HistoricalRidesViewHolder kept in the view's tag.
 */
package pl.valritia.adapters.historical;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.HistoricalCourse;

public class HistoricalRidesAdapter extends BaseAdapter {
    private List<HistoricalCourse> rides = new ArrayList<>();

    private String currency;

    public HistoricalRidesAdapter(String currency) {
        this.currency = currency;
    }

    public void addRides(List<HistoricalCourse> hRides) {
        // A null batch is ignored and causes no redraw.
        if (hRides == null) return;
        rides.addAll(hRides);
        notifyDataSetChanged();
    }

    public void clearRides() {
        rides.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rides.size();
    }

    @Override
    public HistoricalCourse getItem(int i) {
        return rides.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        HistoricalRidesViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_historical_ride_view, viewGroup, false);
            holder = new HistoricalRidesViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (HistoricalRidesViewHolder) v.getTag();
        }
        holder.bind(getItem(position), currency);
        return v;
    }
}
