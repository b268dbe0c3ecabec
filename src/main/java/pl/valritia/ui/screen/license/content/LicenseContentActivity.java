/*
 * Displays one raw text resource chosen by the starting intent. onCreate reads the id extra and
 * gives it to the presenter, which calls setData back. setData loads the resource bytes and shows
 * them as plain, unparsed text. The text view is bound from setContentView, and confViews needs it
 * to be set already.
 */
package pl.valritia.ui.screen.license.content;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;

import pl.valritia.databinding.ActivityLicenseContentBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class LicenseContentActivity extends BaseActivity<LicenseContentPresenter, ActivityLicenseContentBinding> implements LicenseContentUi {
    private TextView mTxtLicences;

    @Override
    protected LicenseContentPresenter providePresenter(Router router, AppComponent component) {
        return new LicenseContentPresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        confViews();

        // A missing extra yields 0, which is passed on to the presenter unchanged.
        int contentResourceId = getIntent().getIntExtra("arg_license_arg_id", 0);
        presenter.onData(contentResourceId);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        bindView();
    }

    private void confViews() {
        mTxtLicences.setLinksClickable(true);
        mTxtLicences.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected ActivityLicenseContentBinding getViewBinding() {
        return ActivityLicenseContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setData(int resId) {
        Resources res = getResources();
        try (InputStream in_s = res.openRawResource(resId)) {

            // The buffer is sized from available() and filled in one read. The bytes are decoded
            // with the platform default charset.
            byte[] b = new byte[in_s.available()];
            in_s.read(b);

            // Unlike the licence list, no HTML parsing happens here, so any markup in the resource
            // shows as literal text.
            mTxtLicences.setText(new String(b));
        } catch (Exception e) {
            // Any failure to open or read is printed, and the text view keeps what it showed
            // before.
            e.printStackTrace();
        }
    }

    private void bindView() {
        mTxtLicences = binding.txtLicence;
    }
}
