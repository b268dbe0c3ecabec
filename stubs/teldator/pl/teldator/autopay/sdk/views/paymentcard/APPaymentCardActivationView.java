/*
 * Wires the pay button only after both setData and setCallback have run, in either order: each
 * calls setupPayButtonListener, which returns early while the callback or gateway is missing or
 * the gateway reports isInvalid. A click runs isCardValid, which sets or clears an error on each
 * of the three fields, and, when all pass, gives the callback only the gateway and its id under
 * APTransactionData.GATEWAY_ID. The scan button goes through showCardOcrReader, and setCardData
 * fills the number and expiry from an Intent that carries the scanner's extras.
 */
package pl.teldator.autopay.sdk.views.paymentcard;

import autopay.internal.core.impl.common.utils.ThemeUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import pl.teldator.autopay.sdk.Autopay;
import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.base.APPaymentMethodView;
import pl.teldator.autopay.sdk.views.paymentcard.reader.ocr.APPaymentCardOcrReaderActivity;

/**
 * Stand-in for the payment SDK's (Autopay) card form for a card that recurring payments will
 * charge: number, expiry (MM/YY) and CVC, each checked before the button hands the activating
 * transaction's parameters to the callback. The card itself goes to no gateway: there is none here.
 */
public final class APPaymentCardActivationView extends APPaymentMethodView {

    public AppCompatTextView activationText;
    public EditText cardNumber;
    public EditText expiry;
    public EditText cvv;
    public APGateway gateway;
    public APConfig config;
    public APPaymentCardActivationViewCallback callback;

    public APPaymentCardActivationView(Context context) {
        super(context);
    }

    public APPaymentCardActivationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_payment_card_activation, this);
    }

    @Override
    public void initViews() {
        findViews();
        activationText = findViewById(R.id.ap_activation_text);
        cardNumber = findViewById(R.id.ap_card_number);
        expiry = findViewById(R.id.ap_card_expiry);
        cvv = findViewById(R.id.ap_card_cvv);
        findViewById(R.id.ap_scan_button).setOnClickListener(v -> showCardOcrReader());
    }

    @Override
    public void applyAttributes(Context context, AttributeSet attrs) {
    }

    public void setActivationText(String text) {
        if (text == null || text.isEmpty()) { return; }
        activationText.setText(text);
    }

    public void setData(APGateway gateway, APConfig config) {
        ThemeUtils.checkGateways(Collections.singletonList(gateway), Arrays.asList(
                APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD, APGateway.APGatewayTypeEnum.CARD));
        this.gateway = gateway;
        this.config = config;
        setupPayButtonListener();
    }

    public void setCallback(APPaymentCardActivationViewCallback callback) {
        ThemeUtils.requireNonNull(callback);
        this.callback = callback;
        setupPayButtonListener();
    }

    public void setupPayButtonListener() {
        if (callback == null || gateway == null || gateway.isInvalid()) { return; }
        setPayButtonOnClickListener(v -> {
            if (isCardValid()) {
                HashMap<String, String> paymentData = new HashMap<>();
                paymentData.put(APTransactionData.GATEWAY_ID, Long.toString(gateway.getGatewayId()));
                callback.onPayClick(gateway, paymentData);
            }
        });
    }

    /**
     * Marks each wrong field and tells whether all three are right.
     */
    public boolean isCardValid() {
        boolean number = isNumberValid(cardNumber.getText().toString());
        boolean date = isExpiryValid(expiry.getText().toString(), Calendar.getInstance());
        boolean code = cvv.getText().toString().matches("\\d{3,4}");
        cardNumber.setError(number ? null : getContext().getString(R.string.ap_card_number_invalid));
        expiry.setError(date ? null : getContext().getString(R.string.ap_card_expiry_invalid));
        cvv.setError(code ? null : getContext().getString(R.string.ap_card_cvv_invalid));
        return number && date && code;
    }

    /**
     * 12 to 19 digits (spaces aside) that pass the Luhn check.
     */
    public static boolean isNumberValid(String number) {
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d{12,19}")) { return false; }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * MM/YY, valid through the end of that month.
     */
    public static boolean isExpiryValid(String expiry, Calendar now) {
        if (!expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) { return false; }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }

    /**
     * Opens the card scanner, asking for the camera first; the host calls this again once it is
     * granted.
     */
    public void showCardOcrReader() {
        Activity activity = getActivity();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, Autopay.CAMERA_PERMISSION_REQUEST_CODE);
        } else {
            activity.startActivityForResult(new Intent(activity, APPaymentCardOcrReaderActivity.class), Autopay.CARD_OCR_READER_REQUEST_CODE);
        }
    }

    /**
     * Fills the form from the scanner's answer: extras cardNumber, expiryMonth and expiryYear.
     */
    public void setCardData(Intent data) {
        String number = data.getStringExtra("cardNumber");
        if (number != null) {
            cardNumber.setText(number);
        }
        String month = data.getStringExtra("expiryMonth");
        String year = data.getStringExtra("expiryYear");
        if (month != null && year != null) {
            expiry.setText(month + "/" + year);
        }
    }
}
