/*
 * Shows the dialog_progress layout: an indeterminate progress view with a fixed icon and a message
 * line that callers set and read through setMessage and getMessage.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.views.ProgressIndeterminateView;
import pl.melraro.dialogview.DialogView;

public class ProgressDialog extends DialogView {
    private ProgressIndeterminateView mProgressView;
    private TextView mTextView;


    /**
     * confViews runs right after the superclass constructor and uses mProgressView, so findViews
     * must have assigned it by then.
     */
    public ProgressDialog(Context context) {
        super(context);
        confViews();
    }

    @Override
    protected void findViews() {
        mProgressView = findViewById(R.id.progressView);
        mTextView = findViewById(R.id.progressText);
    }

    @Override
    protected void inflate() {
        inflate(R.layout.dialog_progress);
    }

    public void setMessage(String message) {
        mTextView.setText(message);
    }

    public void setMessage(int resId) {
        mTextView.setText(resId);
    }

    /**
     * Returns the text currently shown, including text that was set from a resource id.
     */
    public String getMessage() {
        return mTextView.getText().toString();
    }

    protected void confViews() {
        mProgressView.setIconRes(R.drawable.ic_taxi_waiting);
    }
}
