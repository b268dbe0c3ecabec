/*
 * Shows the bundled licence list. A raw HTML resource is read and parsed into styled text, then
 * passed to the presenter, which rewrites the links and returns the text through setText. The
 * views are looked up in bindView, which runs from setContentView. onCreate's later steps need
 * that to have happened first.
 */
package pl.valritia.ui.screen.license.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;

import pl.valritia.databinding.ActivityLicenseBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class LicenseActivity extends BaseActivity<LicensePresenter, ActivityLicenseBinding> implements LicenseUi {
    private TextView mTxtLicences;
    private View mActivitylicenseIvclose;
    private View rootLayout;

    private void onCloseClicked() {
        onBackPressed();
    }

    @Override
    protected LicensePresenter providePresenter(Router router, AppComponent component) {
        return new LicensePresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is set only in bindView, so it is null here if setContentView has not run
        // yet.
        setFullScreen(rootLayout);
        confViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        bindView();
    }

    private void confViews() {
        // LinkMovementMethod makes the spans later shown by setText respond to taps. Without it,
        // the presenter's link callbacks would never fire.
        mTxtLicences.setLinksClickable(true);
        mTxtLicences.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected ActivityLicenseBinding getViewBinding() {
        return ActivityLicenseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void readLicencesContentFromFile(int resId) {
        Resources res = getResources();
        try (InputStream in_s = res.openRawResource(resId)) {

            // The buffer is sized from available() and filled in a single read. The bytes are
            // decoded with the platform default charset before HTML parsing.
            byte[] b = new byte[in_s.available()];
            in_s.read(b);

            Spanned content = Html.fromHtml(new String(b));

            // The text is shown only through this round trip: the presenter replaces the link
            // spans and calls setText back.
            presenter.setHTML(content);
        } catch (Exception e) {
            // On any failure the error is printed and the text view keeps its previous text.
            e.printStackTrace();
        }
    }

    @Override
    public void setText(SpannableString spannedContent) {
        mTxtLicences.setText(spannedContent);
    }

    private void bindView() {
        mTxtLicences = binding.activityLicenseTvContent;
        rootLayout = binding.rootLayout;
        mActivitylicenseIvclose = binding.activityLicenseIvClose;

        mActivitylicenseIvclose.setOnClickListener(view -> onCloseClicked());
    }
}
