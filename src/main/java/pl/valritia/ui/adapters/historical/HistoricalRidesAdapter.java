/*
 * Feeds a RecyclerView with past rides: rides pile up in an internal list through addRides,
 * clearRides empties it, and each row is bound by a HistoricalRidesViewHolder that gets the shared
 * currency and listener. The duringOrder flag is fixed at construction and handed to every holder
 * created, so it holds for all rows for the adapter's life.
 */
package pl.valritia.ui.adapters.historical;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.data.HistoricalCourse;
import pl.valritia.databinding.RowHistoricalRideViewBinding;

public class HistoricalRidesAdapter extends RecyclerView.Adapter<HistoricalRidesViewHolder> {

    private List<HistoricalCourse> rides;

    private HistoricalCourseListener listener;

    private String currency;

    /**
     * Read only when a holder is created, so changing it later affects only holders created
     * afterwards.
     */
    boolean duringOrder;

    public HistoricalRidesAdapter(String currency, HistoricalCourseListener listener, boolean duringOrder){
        this.rides = new ArrayList<>();
        this.currency = currency;
        this.listener = listener;
        this.duringOrder = duringOrder;
    }

    public void addRides(List<HistoricalCourse> hRides){
        // A null batch is ignored; the list and the shown rows stay as they were.
        if(hRides==null){
            return;
        }
        // Appends after the existing rides, so adding the same list twice shows each ride twice;
        // call clearRides first to replace the contents.
        rides.addAll(hRides);
        notifyDataSetChanged();
    }

    public void clearRides(){
        rides.clear();
        notifyDataSetChanged();
    }

    @Override
    public HistoricalRidesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        RowHistoricalRideViewBinding binding = RowHistoricalRideViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HistoricalRidesViewHolder(binding, duringOrder);
    }

    @Override
    public void onBindViewHolder(HistoricalRidesViewHolder holder, int position) {
        holder.bind(rides.get(position), currency, listener);
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so a ride's id changes if rides are cleared and added again in
        // another order.
        return position;
    }


    /**
     * onItemClicked fires on a tap anywhere on the row, onOrder on the row's order button.
     */
    public interface HistoricalCourseListener {
        void onItemClicked(HistoricalCourse historicalCourse);
        void onOrder(HistoricalCourse historicalCourse);
    }
}
