/*
 * A full-screen variant of the library's card-scan activity that hosts
 * APPaymentCardOcrReaderFragment instead of the default fragment. The activity must implement the
 * fragment's InitInteractionListener, because the fragment casts its activity to that type in
 * onAttach.
 */
package pl.teldator.autopay.sdk.views.paymentcard.reader.ocr;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardFragment;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardRequest;

public final class APPaymentCardOcrReaderActivity extends ScanCardActivity implements APPaymentCardOcrReaderFragment.InitInteractionListener {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate installs any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The base class always gets a non-null bundle, an empty one on first start; the check
        // below still uses the original value.
        super.onCreate(savedInstanceState != null ? savedInstanceState : new Bundle());


        // After recreation the fragment manager restores the existing fragment, so a fragment is
        // added only on first creation.
        if (savedInstanceState == null) {
            final ScanCardFragment scanCardFragment = new APPaymentCardOcrReaderFragment();

            if(getIntent() != null && getIntent().getBooleanExtra("isCardownerNameHidden", false)) {

                // Built only when the "isCardownerNameHidden" extra is true. The request is stored
                // under the key string the base activity uses for its scan request; otherwise the
                // fragment has no arguments.
                ScanCardRequest scanCardRequest = new ScanCardRequest(
                        true, true, false, false
                );

                Bundle arguments = new Bundle();
                arguments.putParcelable("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.SCAN_CARD_REQUEST", scanCardRequest);
                scanCardFragment.setArguments(arguments);

            }

            // commitNow attaches the fragment at once, so its view is in android.R.id.content
            // before insets are requested below.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, scanCardFragment, "ScanCardFragment")
                    .setCustomAnimations(0,0)
                    .commitNow();

            ViewCompat.requestApplyInsets(findViewById(android.R.id.content));
        }
    }
}
