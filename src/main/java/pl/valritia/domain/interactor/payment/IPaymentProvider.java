/*
 * Contract for payment operations that need an AppCompatActivity: adding a card or PayPal, each
 * with an extra Completable argument, listing saved payment methods, and turning a
 * GooglePayRequest into a Single of String.
 */
package pl.valritia.domain.interactor.payment;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.GooglePayRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.PaymentData;

public interface IPaymentProvider {
    Completable addCard(AppCompatActivity activity, Completable completable, String cardNumber, String month, String year, String csc);

    Single<List<PaymentData>> loadAvailablePayments(AppCompatActivity activity);

    Completable addPayPal(AppCompatActivity activity, Completable completable);

    Single<String> createAndroidPayPayment(AppCompatActivity activity, GooglePayRequest googlePayRequest);
}
