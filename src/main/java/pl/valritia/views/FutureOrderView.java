/*
 * Scheduled-order card that inflates view_future_order into itself and, through ButterKnife.bind,
 * gets its child views and its edit and delete click handlers from FutureOrderView_ViewBinding.
 * Callers fill it through the setters and register a FutureOrderListener. Clicks are forwarded to
 * that listener and dropped while none is set. Every constructor runs init, so the setters are
 * usable right after construction.
 */
package pl.valritia.views;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.valritia.R;

/**
 * Summary of a scheduled order with edit and delete actions.
 */
public class FutureOrderView extends ConstraintLayout {
	//region ButterKnifeViews
	@BindView(R.id.viewFutureOrder_tvDate) TextView tvDate;
	@BindView(R.id.viewFutureOrder_tvStartAddress) TextView tvStartAddress;
	@BindView(R.id.viewFutureOrder_tvEndAddress) TextView tvEndAddress;
	@BindView(R.id.viewFutureOrder_ivTariffIcon) ImageView ivTariffIcon;
	@BindView(R.id.viewFutureOrder_tvDetails) TextView tvDetails;
	@BindView(R.id.viewFutureOrder_ivPaymentIcon) ImageView ivPaymentIcon;
	@BindView(R.id.viewFutureOrder_tvPaymentName) TextView tvPaymentName;
	@BindView(R.id.viewFutureOrder_btnEdit) TextView editButton;
	//endregion

	private FutureOrderListener listener;

	/**
	 * Bound by ButterKnife; the null check lets clicks arrive before setListener without crashing.
	 */
	@OnClick(R.id.viewFutureOrder_btnEdit)
	void onEditClicked() {
		if (null != listener) {
			listener.onEditClicked();
		}
	}

	/**
	 * The delete button maps to onCancelClicked on the listener.
	 */
	@OnClick(R.id.viewFutureOrder_btnDelete)
	void onDeleteClicked() {
		if (null != listener) {
			listener.onCancelClicked();
		}
	}

	public FutureOrderView(Context context) {
		super(context);
		init();
	}

	public FutureOrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FutureOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public FutureOrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		// Inflating with attachToRoot true adds the layout under this view, which bind(this) then
		// searches by id; the order matters because binding fails on missing ids.
		LayoutInflater.from(getContext()).inflate(R.layout.view_future_order, this, true);
		ButterKnife.bind(this);
	}

	public void setListener(FutureOrderListener listener) {
		this.listener = listener;
	}

	public void setStartAddress(String address) {
		tvStartAddress.setText(address);
	}

	public void setEndAddress(String address) {
		tvEndAddress.setText(address);
	}

	public void setDate(String date) {
		tvDate.setText(date);
	}

	public void setPaymentMethodName(String paymentMethodName){
		tvPaymentName.setText(paymentMethodName);
	}

	/**
	 * The int overload takes a string resource id, resolved by TextView.setText(int).
	 */
	public void setPaymentMethodName(int paymentMethodName){
		tvPaymentName.setText(paymentMethodName);
	}

	public void setPaymentIcon(int paymentIcon){
		ivPaymentIcon.setImageResource(paymentIcon);
	}

	/**
	 * Sets the tariff icon, not the payment icon, despite the parameter name.
	 */
	public void setIcon(int paymentIcon) {
		ivTariffIcon.setImageResource(paymentIcon);
	}

	public void setDetails(Spanned details) {
		tvDetails.setText(details);
	}

	/**
	 * Takes a View visibility constant such as VISIBLE or GONE.
	 */
	public void setPaymentIconVisibility(int visibility) {
		ivPaymentIcon.setVisibility(visibility);
	}

	/**
	 * A disabled button receives no click from touch, so onEditClicked is not reached while
	 * editing is off.
	 */
	public void setEditEnabled(boolean enabled) {
		editButton.setEnabled(enabled);
	}

	//
	// Interfaces
	//

	public interface FutureOrderListener {

		void onCancelClicked();

		void onEditClicked();
	}
}
