/*
 * Shows a dialog with a scrollable list of country codes and reports the one the user taps. The
 * adapter's callback passes the chosen CountryCode to the listener given to the constructor, if
 * there is one, and then always dismisses the dialog. confViews attaches the adapter and a
 * vertical LinearLayoutManager to the list and sets the container's height to a third of the
 * screen height.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.R;
import pl.valritia.adapters.CountryCodesAdapter;
import pl.valritia.data.CountryCode;
import pl.melraro.dialogview.DialogView;

public class SelectCountryCodeDialog extends DialogView {

    private OnCountryItemClickedListener countryClickedListener;

    private RecyclerView list;
    private CountryCodesAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout selectCountryCodeContainer;

    private CountryCodesAdapter.OnCountryCodeClickedListener cListener =
            new CountryCodesAdapter.OnCountryCodeClickedListener() {
        @Override
        public void countryCodeSelected(CountryCode cc) {
            if (countryClickedListener != null) {
                countryClickedListener.onItemClicked(cc);
            }
            dismiss();
        }
    };

    public interface OnCountryItemClickedListener {
        void onItemClicked(CountryCode cc);
    }

    /**
     * confViews uses list and selectCountryCodeContainer, which are assigned only in findViews. So
     * findViews must already have run inside super(context) before this line is reached.
     */
    public SelectCountryCodeDialog(Context context, OnCountryItemClickedListener listener) {
        super(context);
        countryClickedListener = listener;
        confViews();
    }

    @Override
    protected void findViews() {
        list = (RecyclerView)findViewById(R.id.selectCountryCode);
        selectCountryCodeContainer = (RelativeLayout)findViewById(R.id.selectCountryCodeContainer);
    }

    @Override
    protected void inflate() {
        inflate(R.layout.dialog_choose_country_code);
    }

    protected void confViews() {
        adapter = new CountryCodesAdapter(cListener);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mLayoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(mLayoutManager);

        fixHeight();
    }

    /**
     * Writes a third of the display height, in pixels, into the container's existing layout
     * params; on a 1920-pixel-high screen that is 640. If no WindowManager is returned, the height
     * is left untouched.
     */
    private void fixHeight() {
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            ViewGroup.LayoutParams adjusted = selectCountryCodeContainer.getLayoutParams();
            adjusted.height = screenSize.y / 3;
        }
    }
}
