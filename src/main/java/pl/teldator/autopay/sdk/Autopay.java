package pl.teldator.autopay.sdk;

import a.a.a.a.b.a_2;
import a.a.a.a.b.c;
import a.a.a.a.b.e;
import a.a.a.a.b.g;
import a.a.a.a.b.h;

import android.app.Activity;
import android.webkit.URLUtil;

import com.google.android.gms.tasks.OnCompleteListener;

import pl.teldator.autopay.sdk.callbacks.APBaseCallback;
import pl.teldator.autopay.sdk.callbacks.APGatewayListCallback;
import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.views.base.APBaseView;
import pl.teldator.autopay.sdk.views.blik.APBlikView;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;
import pl.teldator.autopay.sdk.views.transaction.APTransactionView;

/**
 * Every public operation validates its arguments and throws APConfigurationException before any
 * work reaches taskManager.
 */
public final class Autopay {
    /**
     * Fixed request codes. Keep them distinct from each other and from the codes the host app
     * uses.
     */
    public static final int GOOGLE_PAY_REQUEST_CODE = 9101;
    public static final int CARD_OCR_READER_REQUEST_CODE = 9102;

    public static final int CAMERA_PERMISSION_REQUEST_CODE = 9200;
    public static final int CARD_NFC_ENABLE_REQUEST_CODE = 9201;

    /**
     * Assigned only in the constructor, so it is non-null on every constructed instance.
     */
    public g taskManager;

    /**
     * Class constructor.
     * @param config Autopay configuration.
     * @throws APConfigurationException in case of invalid configuration data.
     */
    public Autopay(APConfig config) throws APConfigurationException {
        // Rejected before g is built, so no half-configured instance exists.
        if (config == null) {
            throw new APConfigurationException("APConfig cannot be null");
        }

        taskManager = new g(config);
    }

    /**
     * Method for getting Autopay SDK version.
     * @return String version in major.minor.patch format.
     */
    public static String getSdkVersion() {
        // A literal, so it changes only when edited by hand.
        return "3.4.6";
    }

    /**
     * A finishing or destroyed Activity counts as invalid, the same as null.
     */
    public static boolean areGooglePayParamsInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean areParamsInvalid(APBaseCallback callback, String url, APBaseView baseView) {
        // The URL must be non-null, non-empty and accepted by URLUtil.isValidUrl.
        return callback == null || isUrlInvalid(url) || baseView == null;
    }

    public static boolean areTransactionStatusParamsInvalid(APBaseCallback callback, String orderId) {
        // An empty orderId is rejected the same as null.
        return callback == null || orderId == null || orderId.isEmpty();
    }

    public static void continueTransaction(
        APTransactionCallback callback,
        String url,
        APTransactionView transactionView
    ) throws APConfigurationException {
        if (areParamsInvalid(callback, url, transactionView)) {
            // throwConfigurationException always throws, so setData runs only with valid
            // arguments.
            throwConfigurationException("APTransactionCallback | URL | APTransactionView");
        }

        transactionView.setData(url, callback);
    }

    public static boolean isUrlInvalid(String url) {
        return url == null || url.isEmpty() || !URLUtil.isValidUrl(url);
    }

    /**
     * The message lists every checked argument, not the one that failed.
     */
    public static void throwConfigurationException(String name) throws APConfigurationException {
        throw new APConfigurationException("Invalid configuration -> One of objects: " + name + " is null.");
    }

    public static boolean areGooglePayParamsInvalid(Activity activity, OnCompleteListener<Boolean> listener) {
        return activity == null || activity.isFinishing() || activity.isDestroyed() || listener == null;
    }

    public static boolean areParamsInvalid(APBaseCallback callback, APTransactionData data) {
        return callback == null || data == null;
    }

    public static boolean areParamsInvalid(APBaseCallback callback, APTransactionData data, APBaseView baseView) {
        return callback == null || data == null || baseView == null;
    }

    public static boolean areGatewayListParamsInvalid(APBaseCallback callback) {
        return callback == null;
    }

    public static boolean areGatewayListParamsInvalid(APBaseCallback callback, APBaseView baseView) {
        return callback == null || baseView == null;
    }

    /**
     * Method checks if it is possible to pay with Google Pay in your environment.
     * @param activity current Activity.
     * @param listener results listener.
     */
    public void verifyGooglePayIsReady(Activity activity, final OnCompleteListener<Boolean> listener) throws APConfigurationException {
        if (areGooglePayParamsInvalid(activity, listener)) {
            throwConfigurationException("Activity | OnCompleteListener");
        }

        taskManager.a(activity, listener);
    }

    /**
     * Method for showing a GooglePay payment window.
     * @param activity current Activity.
     */
    public void showGooglePayLayout(Activity activity) throws APConfigurationException {
        if (areGooglePayParamsInvalid(activity)) {
            throwConfigurationException("Activity");
        }

        taskManager.a(activity);
    }

    /**
     * Method for getting available payment gateways from Autopay.
     * @param callback success and failure callback.
     */
    public void getGatewayList(APGatewayListCallback callback) throws APConfigurationException {
        if (areGatewayListParamsInvalid(callback)) {
            throwConfigurationException("APGatewayListCallback");
        }

        taskManager.a(new c(taskManager.a, callback));
    }

    /**
     * Method for getting available payment gateways from Autopay.
     * @param callback success and failure callback.
     * @param categoriesView Autopay view with gateway categories.
     */
    public void getGatewayList(APGatewayListCallback callback, APGatewayCategoriesView categoriesView)
            throws APConfigurationException {
        if (areGatewayListParamsInvalid(callback, categoriesView)) {
            throwConfigurationException("APGatewayListCallback | APGatewayCategoriesView");
        }

        taskManager.a(new c(taskManager.a, callback, categoriesView));
    }

    /**
     * Method for handling BLIK transactions.
     * @param callback success and failure callback.
     * @param data transaction data.
     */
    public void startBlikTransaction(APTransactionCallback callback, APTransactionData data)
            throws APConfigurationException {
        if (areParamsInvalid(callback, data)) {
            throwConfigurationException("APTransactionCallback | APTransactionData");
        }

        // Only the key's presence is checked, not its value. Without the key the transaction is
        // refused before any task is queued.
        if(!data.getParams().containsKey("AuthorizationCode")) {
            throw new APConfigurationException("Missing AuthorizationCode in TransactionData.");
        }

        taskManager.a(new a_2(taskManager.a, callback, data));
    }

    /**
     * Method for handling BLIK transactions.
     * @param callback success and failure callback.
     * @param data transaction data.
     * @param blikView Autopay view with blik form.
     */
    public void startBlikTransaction(APTransactionCallback callback, APTransactionData data, APBlikView blikView)
            throws APConfigurationException {
        if (areParamsInvalid(callback, data, blikView)) {
            throwConfigurationException("APTransactionCallback | APTransactionData | APBlikView");
        }

        if(!data.getParams().containsKey("AuthorizationCode")) {
            throw new APConfigurationException("Missing AuthorizationCode in TransactionData.");
        }

        taskManager.a(new a_2(taskManager.a, callback, data, blikView));
    }

    /**
     * Method for handling transactions.
     * @param callback success and failure callback.
     * @param data transaction data.
     * @param transactionView Autopay transaction view.
     */
    public void startTransaction(APTransactionCallback callback, APTransactionData data, APTransactionView transactionView)
            throws APConfigurationException {
        if (areParamsInvalid(callback, data, transactionView)) {
            throwConfigurationException("APTransactionCallback | APTransactionData | APTransactionView");
        }

        // Unlike the BLIK calls, no AuthorizationCode is required here.
        taskManager.a(new e(taskManager.a, callback, data, transactionView));
    }

    /**
     * Method for getting transaction status.
     * @param callback success and failure callback.
     * @param orderId order Id.
     */
    public void getTransactionStatus(APTransactionCallback callback, String orderId) throws APConfigurationException {
        if (areTransactionStatusParamsInvalid(callback, orderId)) {
            throwConfigurationException("APTransactionCallback | OrderId");
        }

        taskManager.a(new h(taskManager.a, callback, orderId));
    }
}
