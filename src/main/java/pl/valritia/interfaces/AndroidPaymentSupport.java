/*
 * Holds the activity, tip and cost for one external payment and manages the dialogs shown around
 * it. A caller turns a nonce into a PspRequest through getPspRequest, shows a progress dialog
 * while the request runs, and then calls either showPaymentInfoDialog or onPaymentError, both of
 * which dismiss the progress dialog first. The progress dialog and the info dialog each live in a
 * single field and are reused while open. resumeOrderStatusTracking and onRequestResultReady do
 * nothing here, and subclasses can override them.
 */
package pl.valritia.interfaces;

import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.AppCompatActivity;

import pl.valritia.R;
import pl.valritia.connection.PspRequest;
import pl.valritia.dialogs.PaymentInfoDialog;
import pl.valritia.dialogs.ProgressDialog;
import pl.melraro.dialogview.DialogView;

public class AndroidPaymentSupport {

    private ProgressDialog mProgressDialog;
    private PaymentInfoDialog mCurrentPaymentInfoDialog;
    private AppCompatActivity mainActivity;
    private float tip;
    private float cost;

    public AndroidPaymentSupport(AppCompatActivity activity, float tip,float cost) {
        this.mainActivity = activity;
        this.tip = tip;
        this.cost = cost;
    }

    public AppCompatActivity getMainActivity() {
        return mainActivity;
    }

    public PspRequest getPspRequest(String nonce) {
        final PspRequest.PspParams pspParams = new PspRequest.PspParams();
        pspParams.setAndroidPayNonce(nonce);
        // The tip goes into the request in hundredths, rounded to the nearest one, so 1.5f becomes
        // 150; cost is not put into the request.
        pspParams.setTip(Math.round(tip * 100));
        PspRequest pspRequest = new PspRequest(pspParams);
        return pspRequest;
    }

    public float getCost() {
        return cost;
    }

    public void onPaymentError(){
        dismissProgressDialog();
    }

    public void showPaymentInfoDialog(String title) {
        AppCompatActivity activity = getMainActivity();

        dismissProgressDialog();

        // An info dialog that is still open gets a new title and is reused rather than stacked;
        // the dismiss listener below clears the field so the next call builds a fresh one.
        if (mCurrentPaymentInfoDialog != null) {
            mCurrentPaymentInfoDialog.setTitle(title);
        } else {
            mCurrentPaymentInfoDialog = new PaymentInfoDialog(activity, title);
        }


        mCurrentPaymentInfoDialog.setOnDialogListener(new DialogView.OnDialogListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onDissmisDialog() {
                mCurrentPaymentInfoDialog = null;
            }
        });
        mCurrentPaymentInfoDialog.show();
        mCurrentPaymentInfoDialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void showProgressDialog(int text) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getMainActivity());
            // Taps outside or back cannot close it, so it goes away only through
            // dismissProgressDialog.
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(text);
        if (!mProgressDialog.isShown()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Dropping the reference makes the next showProgressDialog build a new dialog.
            mProgressDialog = null;
        }
    }

    public void resumeOrderStatusTracking() {
        //NOP by default
    }

    public void onRequestResultReady() {
        //NOP by default
    }

    public String getPaymentErrorString(){
        return getMainActivity().getResources().getString(R.string.external_payment_error);
    }
}
