/*
 * Hosts the promo-code entry form: it binds the close button, the code field, the submit button
 * and a loader from the view binding, and it forwards taps to AddPromoCodePresenter. The presenter
 * then drives the screen back through the AddPromoCodeUi methods. It installs its own text watcher
 * on the code field, toggles the submit button, shows and hides the loader, and asks for the
 * confirmation alert when a code is already stored.
 */
package pl.valritia.ui.screen.promo_code.add;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import pl.valritia.R;
import pl.valritia.databinding.ActivityAddPromoCodeBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;

public class AddPromoCodeActivity extends BaseActivity<AddPromoCodePresenter, ActivityAddPromoCodeBinding> implements AddPromoCodeUi {

    private String TRY_AGAIN;

    private View rootLayout;
    private View loader;
    private Button submit;
    private CustomFormElement cfCode;

    @Override
    protected AddPromoCodePresenter providePresenter(Router router, AppComponent appComponent) {
        return new AddPromoCodePresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is non-null here only if super.onCreate has already gone through
        // setContentView(View), because bindView is what assigns it.
        setFullScreen(rootLayout);
    }

    /**
     * Looking up views here ties field assignment to the moment the content is attached, so every
     * view field below stays null until this override runs.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        submit = binding.activityPromoCodeAddSubmit;
        cfCode = binding.activityPromoCodeAddTvCode;
        loader = binding.activityPromoCodeAddLoader;

        TRY_AGAIN = getString(R.string.promotion_code_error);

        binding.activityPromoCodeAddIvClose.setOnClickListener((v) -> onCloseClicked());
        binding.activityPromoCodeAddSubmit.setOnClickListener((v) -> onSubmitClicked());
    }

    @Override
    protected ActivityAddPromoCodeBinding getViewBinding() {
        return ActivityAddPromoCodeBinding.inflate(getLayoutInflater());
    }

    private void onCloseClicked() {
        presenter.onCloseClicked();
    }

    private void onSubmitClicked() {
        // The text is sent as typed; the presenter decides whether to ask before replacing a
        // stored code.
        presenter.onSendClicked(cfCode.getText());
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }

    @Override
    public void setTextWatcher(TextWatcher textWatcher) {
        // The watcher is added rather than swapped, so each call stacks one more listener on the
        // same field.
        cfCode.getEdValue().addTextChangedListener(textWatcher);
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void showPromoCodeExists(FullScreenAlert.DialogListener dialogListener) {
        new FullScreenAlert.Builder(this).desc(R.string.promotion_code_dialog_desc)
                .title(R.string.promotion_code_dialog_title)
                .cancelLabel(R.string.common_cancel)
                .okLabel(R.string.promotion_code_confirm)
                .listener(dialogListener).build().show();
    }

}
