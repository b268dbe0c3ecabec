/*
 * Binds the FAQ activity's version text and header fields, and attaches click listeners to the
 * three menu entries, each forwarding to the matching activity method. The menu views are kept in
 * fields so that unbind can detach their listeners.
 */
package pl.valritia.ui.license.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.headerback.NewBackHeaderView;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  private View menuLicenseView;

  private View menuTermsView;

  private View menuFaqView;

  public FaqActivity_ViewBinding(FaqActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // layout must already be set for the required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.facAppVersion, "field 'mTvAppVersion'", TextView.class);
    target.fragFaqHeader = Utils.findRequiredViewAsType(source, R.id.fragFaqHeader, "field 'fragFaqHeader'", NewBackHeaderView.class);
    view = Utils.findRequiredView(source, R.id.menuLicense, "method 'onLicenseClicked'");
    menuLicenseView = view;
    // The debouncing listener ignores rapid repeat clicks on the bound views, so one tap does not
    // trigger navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuTerms, "method 'onTermsClicked'");
    menuTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuFaq, "method 'onFaqClicked'");
    menuFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaqActivity target = this.target;
    // Unbinding twice throws. The target is cleared first, so any repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppVersion = null;
    target.fragFaqHeader = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    menuLicenseView.setOnClickListener(null);
    menuLicenseView = null;
    menuTermsView.setOnClickListener(null);
    menuTermsView = null;
    menuFaqView.setOnClickListener(null);
    menuFaqView = null;
  }
}
