/*
 * Shows the help menu: a header with a back button, the app version, and three entries for
 * license, terms and FAQ. Clicks on those entries go to the presenter. The terms and FAQ handlers
 * also pass a localized link and the language code of the device's first configured locale. The
 * version text and the back listener are set up once in onCreate, and then focus moves to the
 * header's back icon.
 */
package pl.valritia.ui.license.faq;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.views.headerback.NewBackHeaderView;

public class FaqActivity extends BaseActivity<FaqPresenter> implements FaqUi {

    @BindView(R.id.fragFaqHeader)
    NewBackHeaderView fragFaqHeader;
    @BindView(R.id.facAppVersion)
    TextView mTvAppVersion;

    private NewBackHeaderView.OnBackClickListener onBackHeaderWithTabCheckInterface;

    @Override
    protected FaqPresenter providePresenter(Router router, AppComponent dependencyComponent) {
        return new FaqPresenter(this, router, dependencyComponent);
    }

    @OnClick(R.id.menuLicense)
    void onLicenseClicked() {
        presenter.onLicenseClicked();
    }

    @OnClick(R.id.menuTerms)
    void onTermsClicked() {
        // The first locale in the configuration list is the user's top preference, and only its
        // language code, such as "en", is forwarded.
        Locale currentLocale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        presenter.onTermsClicked(ExternalLinks.getTermsLink(getResources()), currentLocale.getLanguage());
    }

    @OnClick(R.id.menuFaq)
    void onFaqClicked() {
        Locale currentLocale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        presenter.onFaqClicked(ExternalLinks.getFaqLink(getResources()), currentLocale.getLanguage());
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_faq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        confViews();

        // Gives initial focus to the back icon, so key navigation starts there.
        fragFaqHeader.getBackIcon().requestFocus();
    }

    private void confViews() {
        fragFaqHeader.setListener(getBackListener());
        setPackageInfo();
    }

    private void setPackageInfo() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = info.versionName;

            int versionCode = info.versionCode;
            // The app_version string is filled with the version name and then the numeric version
            // code, in that order, e.g. "2.1" and 21.
            mTvAppVersion.setText(String.format(getResources().getString(R.string.app_version), version, versionCode));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the back listener on first use and returns the same instance afterwards. Close
     * clicks are ignored, and back clicks act like the system back button.
     */
    protected NewBackHeaderView.OnBackClickListener getBackListener() {
        if (onBackHeaderWithTabCheckInterface == null) {
            onBackHeaderWithTabCheckInterface = new NewBackHeaderView.OnBackClickListener() {
                @Override
                public void onCloseClicked() {}

                @Override
                public void onBackClicked() {
                    onBackPressed();
                }
            };
        }
        return onBackHeaderWithTabCheckInterface;
    }
}
