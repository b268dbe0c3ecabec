/*
 * Shows the marketing and cookie consent screen. Three switches mirror the consents that
 * MarketingAgreementPresenter loads, and the save, back and delete controls forward to it. The
 * presenter drives the view back through the MarketingAgreementUi methods: it sets the switches,
 * progress, the delete button and the delete confirmation dialog. Listeners and the cookie text
 * are wired in bindView, which runs from setContentView. The cookie switch's full text starts
 * collapsed and can be expanded, and its wording carries a tappable link that opens the privacy
 * policy through the presenter.
 */
package pl.valritia.ui.screen.marketing;

import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.databinding.ActivityMarketingAgreementBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class MarketingAgreementActivity extends BaseActivity<MarketingAgreementPresenter, ActivityMarketingAgreementBinding>
        implements MarketingAgreementUi {

    /**
     * Whether the full cookie text is shown; it starts false to match the collapsed text and flips
     * on each toggle tap.
     */
    private boolean expanded;

    private void onSaveClicked() {
        // Passes the state of all three switches; the presenter decides which ones changed and
        // need sending.
        presenter.sendRodo(binding.activityAgreementRodo2Switch.isChecked(), binding.activityAgreementRodo3Switch.isChecked(), binding.activityAgreementRodo4Switch.isChecked());
    }

    private void onBackClicked() {
        presenter.onBackClicked();
    }

    @Override
    protected MarketingAgreementPresenter providePresenter(Router router, AppComponent appComponent) {
        return new MarketingAgreementPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityMarketingAgreementBinding getViewBinding() {
        return ActivityMarketingAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(binding.rootLayout);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Listeners and the cookie text are wired every time a content view is set, right after
        // the layout is attached, not in onCreate.
        bindView();
    }

    @Override
    public void showProgress() {
        binding.activityAgreementProgress.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.activityAgreementProgress.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void setRodo2SwitchChecked(boolean checked) {
        binding.activityAgreementRodo2Switch.setChecked(checked);
    }

    @Override
    public void setRodo4SwitchChecked(boolean checked) {
        binding.activityAgreementRodo4Switch.setChecked(checked);
    }

    @Override
    public void setRodo3SwitchChecked(boolean checked) {
        binding.activityAgreementRodo3Switch.setChecked(checked);
    }

    private void bindView() {
        prepareCookieAgreement();
        binding.activityAgreementTvSave.setOnClickListener(v -> onSaveClicked());
        binding.activityAgreementIvBack.setOnClickListener(v -> onBackClicked());
        // Each tap inverts expanded and updates three things together: the full text's visibility,
        // the toggle label and its leading arrow icon, so they never disagree.
        binding.activityAgreementRodo4Toogle.setOnClickListener(v -> {
            expanded = !expanded;
            binding.activityAgreementRodo4Full.setVisibility(expanded ? View.VISIBLE : View.GONE);
            binding.activityAgreementRodo4Toogle.setText(expanded ? R.string.user_data_cookie_hide : R.string.user_data_cookie_show);
            binding.activityAgreementRodo4Toogle.setCompoundDrawablesWithIntrinsicBounds(expanded ? R.drawable.baseline_expand_less_blue3 : R.drawable.baseline_expand_more_blue3, 0, 0, 0);
        });
        // The tap only asks the presenter, which shows the confirmation dialog before anything is
        // deleted.
        binding.activityAgreementTvDelete.setOnClickListener(v -> presenter.onDeleteClicked());
    }

    @Override
    public void showConfirmDeleteDialog(final FullScreenAlert.DialogListener listener) {
        // The listener comes from the presenter, so OK and cancel handling live there; this method
        // only builds and shows the dialog.
        new FullScreenAlert.Builder(this)
                .title(R.string.user_data_delete_popup_title)
                .desc(R.string.user_data_delete_popup_desc)
                .cancelLabel(R.string.common_cancel)
                .okLabel(R.string.user_data_delete_popup_ok)
                .listener(listener)
                .build()
                .show();
    }

    private void prepareCookieAgreement() {
        String cookieAgrement = getString(R.string.cookies_desc);
        String termsAgreement = getString(R.string.cookies_terms);
        // The description resource is used as a format pattern with the terms text as its
        // argument, so the terms wording ends up inside the sentence and can be found again to
        // place the link.
        String textWithKey = String.format(cookieAgrement, termsAgreement);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                presenter.goToPrivacyPolicy(ExternalLinks.getPolicyLink(getResources()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(MarketingAgreementActivity.this, R.color.blue3));
            }
        };

        int[] indexes = getStartAndEndIndex(textWithKey, termsAgreement);

        // LinkMovementMethod makes the span react to taps and makes the TextView hold its text as
        // a Spannable, which the cast below relies on.
        binding.activityAgreementRodo4Full.setMovementMethod(LinkMovementMethod.getInstance());
        binding.activityAgreementRodo4Full.setText(textWithKey);
        ((Spannable) binding.activityAgreementRodo4Full.getText()).setSpan(clickableSpan, indexes[0], indexes[1],
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns {start, end} of the first occurrence of termsAgreement, with end exclusive as
     * setSpan expects. For the text "Read the terms here" and the terms "terms", start is 9 and
     * end is 14. The terms string must occur in the text, because indexOf yields -1 when it does
     * not.
     */
    private int[] getStartAndEndIndex(String textWithKey, String termsAgreement) {
        int[] indexes = new int[2];
        int start = textWithKey.indexOf(termsAgreement);
        indexes[0] = start;
        int end = start + termsAgreement.length();
        indexes[1] = end;
        return indexes;
    }

    @Override
    public void setDeleteAccountVisibility(int visiility) {
        binding.activityAgreementTvDelete.setVisibility(visiility);
    }
}
