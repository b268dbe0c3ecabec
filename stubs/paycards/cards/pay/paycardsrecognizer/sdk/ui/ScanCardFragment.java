package cards.pay.paycardsrecognizer.sdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import pl.valritia.R;

/**
 * Stand-in for the PayCards recognizer's ScanCardFragment (not served), a plain stand-in for a
 * camera card reader: it shows the scan screen's frame (layout wocr_fragment_scan_card) and
 * recognises nothing; whether recognition can start is told by RecognitionAvailabilityChecker.
 */
public class ScanCardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wocr_fragment_scan_card, container, false);
    }

    /** What the host activity is told. */
    public interface InteractionListener {

        void onInitLibraryFailed(Throwable throwable);
    }
}
