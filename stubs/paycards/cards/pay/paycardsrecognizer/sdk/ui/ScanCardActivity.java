package cards.pay.paycardsrecognizer.sdk.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the PayCards recognizer's ScanCardActivity (not served), a plain stand-in for a
 * camera card reader: its subclass puts the scan fragment in; when the fragment reports that
 * recognition cannot start, the activity ends with RESULT_CANCELED.
 */
public class ScanCardActivity extends FragmentActivity implements ScanCardFragment.InteractionListener {

    @Override
    public void onInitLibraryFailed(Throwable throwable) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
