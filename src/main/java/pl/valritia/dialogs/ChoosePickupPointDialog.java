/*
 * Lists pickup points and reports the confirmed one to the listener given at construction. The
 * constructor binds the views and attaches the adapter, whose callback enables the right button.
 * The right button dismisses first and then forwards the adapter's selection, if there is one. The
 * left button only dismisses.
 */
package pl.valritia.dialogs;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import pl.valritia.R;
import pl.valritia.adapters.pickuppoints.PickupPointsAdapter;
import pl.valritia.data.PickupPoint;
import pl.melraro.dialogview.DialogView;

public class ChoosePickupPointDialog extends DialogView {

    @BindView(R.id.dialogButtonLeft)
    TextView mLeftOptionView;
    @BindView(R.id.dialogButtonRight)
    TextView mRightOptionView;
    @BindView(R.id.paymentList)
    ListView paymentList;

    private PickupPointsAdapter adapter;
    private OnPickupPointListener listener;

    public ChoosePickupPointDialog(Activity context, List<PickupPoint> pickupPoints, OnPickupPointListener listener) {
        super(context);
        this.listener = listener;
        initView(context, pickupPoints);
    }

    @Override
    protected void inflate() {
        inflate(R.layout.dialog_choose_pickuppoint);
    }

    @OnClick(R.id.dialogButtonLeft)
    void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.dialogButtonRight)
    void onConfirmClicked() {
        // The dialog is dismissed before the selection is read, and the listener is skipped when
        // nothing was selected.
        dismiss();
        PickupPoint point = adapter.getSelected();
        if (point != null) {
            listener.onPickupPointSelected(point);
        }
    }

    private void initView(Activity context, List<PickupPoint> pickupPoints) {
        ButterKnife.bind(this);
        // The callback lets the adapter switch the confirm button on; nothing in this class
        // switches it off again.
        adapter = new PickupPointsAdapter(pickupPoints, () -> mRightOptionView.setEnabled(true));
        paymentList.setAdapter(adapter);
    }

    public interface OnPickupPointListener {

        void onPickupPointSelected(PickupPoint pickupPoint);

    }
}
