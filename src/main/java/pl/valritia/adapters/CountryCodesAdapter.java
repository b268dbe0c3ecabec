/*
 * Lists the country code table in CountryCodesUtils.COUNTRY_CODES in a RecyclerView, showing each
 * entry's code and name, and hands a tapped entry to the listener given to the constructor.
 * Nothing here replaces the data set, so the rows follow whatever that list holds.
 */
package pl.valritia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.valritia.R;
import pl.valritia.data.CountryCode;
import pl.valritia.utils.CountryCodesUtils;

public class CountryCodesAdapter extends RecyclerView.Adapter<CountryCodesAdapter.CountryCodeViewHolder> {
    /**
     * Assignment shares the same list object, so getItemCount and binding read that list's
     * contents directly.
     */
    private List<CountryCode> dataSet = CountryCodesUtils.COUNTRY_CODES;
    private OnCountryCodeClickedListener listener;

    @Override
    public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country_code, parent, false);
        return new CountryCodeViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(CountryCodeViewHolder holder, int position) {

        // The local name aside, each position binds one CountryCode's code and name.
        CountryCode user = dataSet.get(position);
        holder.countryCode.setText(user.getCode());
        holder.countryName.setText(user.getName());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class CountryCodeViewHolder extends RecyclerView.ViewHolder {

        private TextView countryName;
        private TextView countryCode;

        public CountryCodeViewHolder(View itemView) {
            super(itemView);

            countryName = itemView.findViewById(R.id.rowCountryCodeName);
            countryCode = itemView.findViewById(R.id.rowCountryCodeCode);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so a recycled holder reports
                    // the entry its row shows now.
                    CountryCode rate = dataSet.get(getAdapterPosition());
                    if(rate != null){
                        // With a null listener, taps are ignored.
                        if(listener != null){
                            listener.countryCodeSelected(rate);
                        }
                    }
                }
            });
        }
    }

    public CountryCodesAdapter(OnCountryCodeClickedListener listener){
        this.listener = listener;
    }

    public interface OnCountryCodeClickedListener{
        void countryCodeSelected(CountryCode countryCode);
    }
}
