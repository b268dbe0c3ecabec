/*
 * Shows a license text, held as an HTML raw resource, in a TextView whose links respond to taps.
 * On creation the presenter asks this activity to read the resource. The activity parses the bytes
 * as HTML and hands the result back to the presenter's setHTML, which rewrites the link spans and
 * returns a SpannableString through setText. The header back arrow calls onBackPressed.
 */
package pl.valritia.ui.license.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import java.io.InputStream;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.views.headerback.NewBackHeaderView;

public class LicenseActivity extends BaseActivity<LicensePresenter> implements LicenseUi {

    @BindView(R.id.txtLicences)
    TextView mTxtLicences;

    @BindView(R.id.fragLicContentHeader)
    NewBackHeaderView fragLicContentHeader;

    private NewBackHeaderView.OnBackClickListener onBackHeaderWithTabCheckInterface;


    @Override
    protected LicensePresenter providePresenter(Router router, AppComponent applicationComponent) {
        return new LicensePresenter(this, router, applicationComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_license;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // config views
        confViews();
        //focus patch
        fragLicContentHeader.getBackIcon().requestFocus();
    }

    /**
     * LinkMovementMethod is what lets clickable spans in the text receive taps; without it the
     * rewritten links would not fire.
     */
    private void confViews() {
        // licences
        mTxtLicences.setLinksClickable(true);
        mTxtLicences.setMovementMethod(LinkMovementMethod.getInstance());
        //toolbar back
        fragLicContentHeader.setListener(getBackListener());
    }

    /**
     * The whole resource is read into one buffer sized by available() and decoded with the
     * platform default charset. On any exception the stack trace is printed and setHTML is never
     * reached, so no text is set.
     */
    @Override
    public void readLicencesContentFromFile(int resId) {
        String licences = "";
        Resources res = getResources();
        try (InputStream in_s = res.openRawResource(resId)) {
            byte[] b = new byte[in_s.available()];
            in_s.read(b);
            licences = new String(b);
            Spanned p = Html.fromHtml(licences);
            presenter.setHTML(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setText(SpannableString text) {
        mTxtLicences.setText(text);
    }


    // ******************************************************************
    // HEADER

    protected NewBackHeaderView.OnBackClickListener getBackListener() {
        // The listener is created lazily on the first call and the same instance is returned on
        // later calls. Its close callback does nothing.
        if (onBackHeaderWithTabCheckInterface == null) {
            onBackHeaderWithTabCheckInterface = new NewBackHeaderView.OnBackClickListener() {

                @Override
                public void onCloseClicked() {

                }

                @Override
                public void onBackClicked() {
                    //close
                    onBackPressed();
                }
            };
        }
        return onBackHeaderWithTabCheckInterface;
    }
}
