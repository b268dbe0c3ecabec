/*
 * Connects the three view fields of WebContentActivity to their layout views by id, and clears
 * them again on unbind, following ButterKnife's Unbinder contract.
 */
package pl.valritia.ui.webcontent;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.headerback.NewBackHeaderView;

public class WebContentActivity_ViewBinding implements Unbinder {
  private WebContentActivity target;

  public WebContentActivity_ViewBinding(WebContentActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebContentActivity_ViewBinding(WebContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is not in the layout or its view has another type, so
    // a layout change shows up at bind time.
    target.fragWebviewHeader = Utils.findRequiredViewAsType(source, R.id.fragWebviewHeader, "field 'fragWebviewHeader'", NewBackHeaderView.class);
    target.fragWebviewContent = Utils.findRequiredViewAsType(source, R.id.fragWebviewContent, "field 'fragWebviewContent'", WebView.class);
    target.webViewProgress = Utils.findRequiredViewAsType(source, R.id.webViewProgress, "field 'webViewProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebContentActivity target = this.target;
    // unbind works only once. The target is cleared on the first call, so a second call fails with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragWebviewHeader = null;
    target.fragWebviewContent = null;
    target.webViewProgress = null;
  }
}
