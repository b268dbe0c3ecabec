/*
 * Binds a Banner's child views, resources and click handlers by looking each view up under the
 * given source view and writing it into the Banner's package-visible fields. The constructor must
 * run before the Banner touches those fields. unbind() later clears them and detaches the three
 * click listeners. The `target` field doubles as the bound/unbound flag, so the object can be
 * unbound only once.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class Banner_ViewBinding implements Unbinder {
  private Banner target;

  /**
   * Kept apart from the Banner's own field so unbind() can still reach the view to remove its
   * listener after target.container has been set to null; tvButton and ivClose below are kept for
   * the same reason.
   */
  private View container;

  private View tvButton;

  private View ivClose;

  /**
   * Binds the Banner against itself, so its own view tree is searched for every id.
   */
  public Banner_ViewBinding(Banner target) {
    this(target, target);
  }

  public Banner_ViewBinding(final Banner target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the id is absent under source; the message names both the field
    // and the click method so the missing binding can be identified.
    view = Utils.findRequiredView(source, R.id.banner_container, "field 'container' and method 'onBannerClicked'");
    target.container = view;
    container = view;
    // The debouncing listener drops repeated taps that arrive before its reset, so a double tap
    // reaches onBannerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_button, "field 'tvButton' and method 'onButtonClicked'");
    // The same view serves as the untyped click target and, after the cast, as the TextView field;
    // a wrong view type fails here rather than on later use.
    target.tvButton = Utils.castView(view, R.id.banner_button, "field 'tvButton'", TextView.class);
    tvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.banner_desc, "field 'tvDesc'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.banner_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.banner_close, "field 'ivClose'", ImageView.class);
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.space = Utils.findRequiredViewAsType(source, R.id.banner_space, "field 'space'", Space.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.banner_background, "field 'background'", ImageView.class);

    Context context = source.getContext();
    Resources resources = context.getResources();
    // Dimensions are resolved to whole pixels for the current display density, so the Banner
    // receives ready-to-use int sizes.
    target.cornerRadius = resources.getDimensionPixelSize(R.dimen.offset_15dp);
    target.borderWidth = resources.getDimensionPixelSize(R.dimen.offset_xsmall);
    target.regularSpace = resources.getDimensionPixelSize(R.dimen.space);
    target.smallSpace = resources.getDimensionPixelSize(R.dimen.offset);

    // The arrow drawables come from the source's context so they match its theme.
    target.arrowUp = ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_upward_24);
    target.arrowDown = ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_downward_24);
  }

  @Override
  public void unbind() {
    Banner target = this.target;
    // A second unbind() call fails here because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvButton = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivLogo = null;
    target.ivClose = null;
    target.space = null;
    target.background = null;

		// Listeners are removed through the retained views, since the target's fields were already
		// cleared above.
		container.setOnClickListener(null);
    container = null;
		tvButton.setOnClickListener(null);
    tvButton = null;
		ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
