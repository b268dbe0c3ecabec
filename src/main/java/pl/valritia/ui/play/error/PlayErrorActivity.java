/*
 * Shows a payment error with cancel and retry buttons. onCreate passes the order details and an
 * optional error message from the intent to the presenter. The presenter picks one of two setters:
 * a price message built from the bound format string, or the given text. Both paths end in
 * setPlayDefaultError, so the text and its accessibility announcement are set in one place.
 */
package pl.valritia.ui.play.error;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;

/**
 * Activity showed when Play payment error occurs
 *
 */
public class PlayErrorActivity extends BaseActivity<PlayErrorPresenter> implements PlayErrorUi {

    @BindString(R.string.fragment_play_payment_error_info)String errorInfo;
    @BindView(R.id.fragPlayErrorInfo) TextView fragPlayErrorInfo;

    @OnClick(R.id.fragPlayErrorCancel) void cancelAction(){
        presenter.onCancelClicked();
    }

    @OnClick(R.id.fragPlayErrorAgain) void againAction(){
        presenter.onRetryClicked();
    }

    @Override protected PlayErrorPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PlayErrorPresenter(this, router, appComponent);
    }

    @Override protected int provideLayoutRes() {
        return R.layout.activity_play_error;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent dto_data_error extra yields null, which the presenter treats like an empty
        // string by falling back to the price message.
        OrderDetailsDTO orderDetailsDTO = (OrderDetailsDTO) getIntent().getSerializableExtra("dto_data");
        String error = getIntent().getStringExtra("dto_data_error");
        presenter.onNewData(orderDetailsDTO,error);
    }

    @Override
    public void setPlayPaymentError(String price) {
        // The price is substituted into the format specifiers of the bound string resource.
        setPlayDefaultError(String.format(errorInfo, price));
    }

    @Override
    public void setPlayDefaultError(String message) {
        fragPlayErrorInfo.setText(message);
        //support for devices that have TalkBack or other accessibility services enabled
        fragPlayErrorInfo.announceForAccessibility(message);
    }

    @Override public void onBackPressed() {
        // back navigation is blocked
    }

}
