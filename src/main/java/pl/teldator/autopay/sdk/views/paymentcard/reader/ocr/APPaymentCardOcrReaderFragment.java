/*
 * Reuses the library's card-scan fragment, hiding its manual-entry and powered-by links, swapping
 * its positioning hint text and tinting its progress bar white. The lifecycle runs onAttach,
 * onCreateView and then onActivityCreated, so the listener and progressBar are set before
 * onActivityCreated uses them. When the recognition core needs deploying or the camera permission
 * check fails, InitTask runs on the thread pool and the progress bar stays visible until it
 * finishes. InitTask holds the fragment only weakly, and a failure goes to the hosting activity
 * through InitInteractionListener.
 */
package pl.teldator.autopay.sdk.views.paymentcard.reader.ocr;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cards.pay.paycardsrecognizer.sdk.camera.RecognitionAvailabilityChecker;
import cards.pay.paycardsrecognizer.sdk.camera.RecognitionCoreUtils;
import cards.pay.paycardsrecognizer.sdk.camera.RecognitionUnavailableException;
import cards.pay.paycardsrecognizer.sdk.ndk.RecognitionCore;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardFragment;

import java.lang.ref.WeakReference;
import java.util.Objects;

import pl.teldator.autopay.sdk.R;

public final class APPaymentCardOcrReaderFragment extends ScanCardFragment {

    public InitInteractionListener listener;
    public ProgressBar progressBar;
    public InitTask initTask;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the listener fails here at attach time, as a
            // RuntimeException.
            listener = (InitInteractionListener) getActivity();
        } catch (ClassCastException e) {
            throw new RuntimeException("Parent must implement " + InteractionListener.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a context the fragment is detached, and neither the checks nor InitTask can run.
        if (getContext() == null) {
            return;
        }

        RecognitionAvailabilityChecker.Result res = RecognitionAvailabilityChecker.doCheck(getContext());
        // Initialisation runs only when the native core still has to be deployed or the permission
        // check failed; otherwise nothing starts here.
        if(
                RecognitionCoreUtils.isRecognitionCoreDeployRequired(getContext())
                        || res.isFailedOnCameraPermission()
        ) {

            // show progress bar
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // Cancelling an earlier task keeps at most one running; a cancelled AsyncTask does not
            // reach onPostExecute.
            if (initTask != null) {
                initTask.cancel(true);
            }
            initTask = new InitTask(this);
            initTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may return no view, in which case nothing is changed and progressBar
        // keeps its earlier value.
        if (view != null) {
            // Hide "Enter card number manually" link.
            View linkView = view.findViewById(R.id.wocr_tv_enter_card_number_id);
            linkView.setVisibility(View.GONE);

            // Hide "Powered by" link and replace the positioning hint text.
            View label = view.findViewById(R.id.wocr_card_recognition_view);
            if (label instanceof ViewGroup) {
                ViewGroup labelGroup = (ViewGroup) label;
                // Only direct children of the recognition view are checked for the powered-by link
                // and the hint text.
                for (int i = 0; i < labelGroup.getChildCount(); i++) {
                    View child = labelGroup.getChildAt(i);
                    if (child instanceof TextView) {
                        if (child.getId() == R.id.wocr_powered_by_paycards_link) {
                            child.setVisibility(View.GONE);
                        } else if (getContext() != null) {
                            TextView textView = (TextView) child;
                            // The text is replaced only when it equals the library's positioning
                            // hint, so other labels are left alone.
                            if (getContext().getString(R.string.wocr_hint_position_card_in_frame).contentEquals(textView.getText())) {
                                textView.setText(R.string.ap_payment_card_ocr_reader);
                            }
                        }
                    }
                }
            }

            // Tint progress bar white
            progressBar = view.findViewById(R.id.wocr_progress_bar);
            // 0xFFFFFFFF is opaque white; SRC_IN recolours the spinner and keeps its shape.
            progressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
        }
        return view;
    }

    public interface InitInteractionListener {
        void onInitLibraryFailed(Throwable th);
    }


    /**
     * Runs the availability check, the core deployment and the device-support check off the main
     * thread, and reports the result back on the main thread.
     */
    public static class InitTask extends AsyncTask<Void, Void, Throwable> {

        public final WeakReference<APPaymentCardOcrReaderFragment> fragmentRef;
        public final Context appContext;

        public InitTask(final APPaymentCardOcrReaderFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            // The fragment must still have a context here, which the check in onActivityCreated
            // ensures. The application context lets the task outlive the activity without holding
            // it.
            appContext = Objects.requireNonNull(fragment.getContext()).getApplicationContext();
        }

        @Override
        protected Throwable doInBackground(Void... voids) {
            try {
                RecognitionAvailabilityChecker.Result res = RecognitionAvailabilityChecker.doCheck(appContext);
                if (res.isFailed()) {
                    throw new RecognitionUnavailableException();
                }

                RecognitionCoreUtils.deployRecognitionCoreSync(appContext);
                if (!RecognitionCore.getInstance(appContext).isDeviceSupported()) {
                    throw new RecognitionUnavailableException();
                }

            } catch (RecognitionUnavailableException th) {
                return th;
            }

            return null;
        }

        @Override
        protected void onPostExecute(final Throwable th) {
            super.onPostExecute(th);

            // If check finished it's possible that associated fragment was destroyed
            APPaymentCardOcrReaderFragment fragment = fragmentRef.get();
            // The progress bar is hidden and a failure reported only when the fragment, its
            // progress bar and its listener all still exist. A successful run only hides the bar.
            if (fragment != null && fragment.progressBar != null && fragment.listener != null) {
                fragment.progressBar.setVisibility(View.GONE);
                if (th != null) {
                    fragment.listener.onInitLibraryFailed(th);
                }
            }
        }
    }
}
