/*
 * Shows a card entry form that requires number, expiry and CVV but not postal code or mobile
 * number. On confirm it passes the typed values to the presenter, which adds the card. The form is
 * configured in bindView, which runs from setContentView, so the binding's views are attached
 * before they are set up.
 */
package pl.valritia.ui.screen.payment.add_card_braintree;

import android.os.Bundle;
import android.view.View;

import com.braintreepayments.cardform.view.CardForm;

import pl.valritia.databinding.ActivityAddCardBraintreeBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class AddCardBraintreeActivity extends BaseActivity<AddCardBraintreePresenter, ActivityAddCardBraintreeBinding>
        implements AddCardBraintreeUi {

    @Override
    protected AddCardBraintreePresenter providePresenter(Router router, AppComponent appComponent) {
        return new AddCardBraintreePresenter(this, router, appComponent);
    }

    @Override
    protected ActivityAddCardBraintreeBinding getViewBinding() {
        return ActivityAddCardBraintreeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        // Setup is tied to attaching the content view rather than to onCreate, and each call of
        // this override configures the form and its click listener again.
        super.setContentView(view);
        bindView();
    }

    private void bindView() {
        final CardForm cardForm = binding.cardFormView;
        cardForm.cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .cardholderName(1)
                .postalCodeRequired(false)
                .mobileNumberRequired(false)
                .mobileNumberExplanation("SMS is required on this number")
                .actionLabel("Purchase")
                .setup(this);

        binding.creditCardFormConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is read when confirm is clicked, not at setup, so the latest input is
                // sent.
                presenter.addCard(cardForm.getCardNumber(), cardForm.getExpirationMonth(), cardForm.getExpirationYear(), cardForm.getCvv());
            }
        });
    }
}
