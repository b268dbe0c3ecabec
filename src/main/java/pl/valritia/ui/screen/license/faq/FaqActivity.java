/*
 * Builds an info screen with a back button, an app version line and four menu entries. Every
 * entry's click goes to FaqPresenter. The terms, FAQ and policy entries also pass a link from
 * ExternalLinks and the language code of the first configured locale. Click listeners are attached
 * in bindView, which runs from setContentView. onCreate then adjusts the layout for full screen
 * and fills in the version text.
 */
package pl.valritia.ui.screen.license.faq;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.ConfigurationCompat;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.databinding.ActivityFaqBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class FaqActivity extends BaseActivity<FaqPresenter, ActivityFaqBinding> implements FaqUi {
    private View rootLayout;

    @Override
    protected FaqPresenter providePresenter(Router router, AppComponent component) {
        return new FaqPresenter(this, router, component);
    }

    private void onCloseClicked() {
        presenter.onCloseClicked();
    }

    private void onLicenseClicked() {
        presenter.onLicenseClicked();
    }

    private void onTermsClicked() {
        // getLocales lists the current configuration's locales. get(0) takes the first, and
        // getLanguage gives its language code, such as "pl" for a Polish locale.
        String deviceLang = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();
        presenter.onTermsClicked(ExternalLinks.getTermsLink(getResources()),deviceLang);
    }

    @Override
    protected ActivityFaqBinding getViewBinding() {
        return ActivityFaqBinding.inflate(getLayoutInflater());
    }

    private void onFaqClicked() {
        String deviceLang = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();
        // Same locale lookup as for terms; only the link source and the presenter call differ.
        presenter.onFaqClicked(ExternalLinks.getFaqLink(getResources()),deviceLang);
    }

    private void onPolicyClicked() {
        String deviceLang = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();
        presenter.onPolicyClicked(ExternalLinks.getPolicyLink(getResources()),deviceLang);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(binding.rootLayout);
        // Runs after the full screen setup and takes both views straight from the binding.
        correctBottomMargin(binding.rootLayout, binding.activityFaqBottomMargin);
        confViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    private void confViews() {
        setPackageInfo();
    }

    private void setPackageInfo() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            // versionName and versionCode fill R.string.app_version in that order, so the format
            // must take the name first and the number second.
            int versionCode = pInfo.versionCode;
            binding.activityFaqFacAppVersion.setText(String.format(
                    getResources().getString(R.string.app_version), version, versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package name is not found; the version text is then
            // left unset.
            e.printStackTrace();
        }
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        binding.activityFaqIvBack.setOnClickListener(view -> onCloseClicked());
        binding.activityFaqMenuLicense.setOnClickListener(view -> onLicenseClicked());
        binding.activityFaqMenuTerms.setOnClickListener(view -> onTermsClicked());
        binding.activityFaqMenuFaq.setOnClickListener(view -> onFaqClicked());
        binding.activityFaqMenuPolicy.setOnClickListener(view -> onPolicyClicked());
    }
}
