/*
 * Shows a raw text resource in one text view with clickable links. On creation, the activity reads
 * a resource id from its launching intent and hands it to the presenter. The presenter passes it
 * straight back through setData, which reads the resource into memory and sets it as the text.
 */
package pl.valritia.ui.license.content;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import java.io.InputStream;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;

public class LicenseContentActivity extends BaseActivity<LicenseContentPresenter> implements LicenseContentUi {

    @BindView(R.id.txtLicence)
    TextView mTxtLicences;

    @Override
    protected LicenseContentPresenter providePresenter(Router router, AppComponent dependencyComponent) {
        return new LicenseContentPresenter(this, router, dependencyComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_license_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        confViews();
        // The views must be configured before this call, because setData writes into the bound
        // text view. If the extra is missing, the id passed on is 0.
        presenter.onData(getIntent().getIntExtra("arg_license_arg_id", 0));
    }


    private void confViews() {
        mTxtLicences.setLinksClickable(true);
        mTxtLicences.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setData(int rawID) {
        try (InputStream is = getResources().openRawResource(rawID)) {
            byte[] b = new byte[is.available()];
            is.read(b);
            mTxtLicences.setText(new String(b));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
