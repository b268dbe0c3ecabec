/*
 * Presents a non-cancelable bottom sheet that asks the user to accept or reject cookies, with part
 * of the description turned into a tappable link. The constructor inflates and binds everything
 * immediately, so the sheet is complete before show(). Accept and reject report a boolean to the
 * optional CookiesListener and then hide the sheet. The link passes the policy link from
 * ExternalLinks to onTermsClicked.
 */
package pl.valritia.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.databinding.ViewCookiesBinding;

public class CookieBottomSheetDialog extends BottomSheetDialog {

    /**
     * Not final because it is assigned in init(), which the constructor calls.
     */
    private ViewCookiesBinding binding;
    private final CookiesListener listener;

    public CookieBottomSheetDialog(final Context context, final CookiesListener listener) {
        super(context, R.style.SheetDialog);
        this.listener = listener;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * hide() keeps the dialog and its window, unlike dismiss().
     */
    private void onCancelClicked() {
        if (listener != null) {
            listener.onButtonClicked(false);
        }
        hide();
    }


    private void onOkClicked() {
        if (listener != null) {
            listener.onButtonClicked(true);
        }
        hide();
    }

    private void init() {
        binding = ViewCookiesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside taps are ignored, leaving the two buttons as the only exits.
        this.setCancelable(false);
        bindView();
    }

    private void bindView() {
        binding.cookiesBtnCancel.setOnClickListener(view -> onCancelClicked());
        binding.cookiesBtnOk.setOnClickListener(view -> onOkClicked());
        final String fullDescription = getContext().getString(R.string.cookies_desc);
        final String boldedText = getContext().getString(R.string.cookies_terms);
        // cookies_desc is used as a format string whose placeholder receives cookies_terms, so the
        // link text appears verbatim inside the final description.
        final String description = String.format(
                fullDescription,
                boldedText
        );
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onTermsClicked(ExternalLinks.getPolicyLink(getContext().getResources()));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue3));
            }
        };
        final int[] startAndEndIndex = getStartAndEndIndex(description, boldedText);
        // Set before setText for two reasons: a ClickableSpan only gets taps with
        // LinkMovementMethod, and a TextView with a movement method stores its text as a
        // Spannable, which the cast below depends on.
        binding.cookiesTvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.cookiesTvDesc.setText(description);
        Spannable spans = (Spannable) binding.cookiesTvDesc.getText();
        spans.setSpan(clickableSpan, startAndEndIndex[0], startAndEndIndex[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Only the first occurrence is used. For example, description "Read our terms now" with
     * boldedText "terms" gives {9, 14}, an exclusive end as setSpan expects.
     */
    private int[] getStartAndEndIndex(final String description, final String boldedText) {
        final int[] startEndIndex = new int[2];
        startEndIndex[0] = description.indexOf(boldedText);
        startEndIndex[1] = startEndIndex[0] + boldedText.length();
        return startEndIndex;
    }

    /**
     * onTermsClicked receives the policy link built by ExternalLinks, whatever its parameter is
     * called.
     */
    public interface CookiesListener {
        void onButtonClicked(boolean isAccepted);

        void onTermsClicked(String title);
    }
}
