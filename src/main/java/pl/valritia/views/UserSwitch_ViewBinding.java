/*
 * Connects a UserSwitch to its layout. It finds the two background views and two icons by id,
 * routes clicks on the backgrounds to the switch's click handlers, and fills the colour and
 * elevation fields from resources. The clicked views are kept in their own fields so unbind can
 * still detach their listeners after the target's fields are cleared.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class UserSwitch_ViewBinding implements Unbinder {
  private UserSwitch target;

  private View privateView;
  private View businessView;

  public UserSwitch_ViewBinding(UserSwitch target) {
    this(target, target);
  }

  public UserSwitch_ViewBinding(final UserSwitch target, View source) {
    this.target = target;

    View privateBackgroundView;
    privateBackgroundView = Utils.findRequiredView(source, R.id.account_switch_private, "field 'privateBackground' and method 'onPrivateClicked'");
    target.privateBackground = privateBackgroundView;
    privateView = privateBackgroundView;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run, so
    // a quick double tap reaches onPrivateClicked once.
    privateBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateClicked();
      }
    });
    View businessBackgroundView;
    businessBackgroundView = Utils.findRequiredView(source, R.id.account_switch_business, "field 'businessBackground' and method 'onBusinessClicked'");
    target.businessBackground = businessBackgroundView;
    businessView = businessBackgroundView;
    businessBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessClicked();
      }
    });
    target.tvBusinessIco = Utils.findRequiredViewAsType(source, R.id.account_switch_business_ico, "field 'tvBusinessIco'", ImageView.class);
    target.tvPrivateIco = Utils.findRequiredViewAsType(source, R.id.account_switch_private_ico, "field 'tvPrivateIco'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.yellowColor = ContextCompat.getColor(context, R.color.yellow_zone);
    target.grayColor = ContextCompat.getColor(context, R.color.gray_6);
    // getDimensionPixelSize converts the dimension to whole pixels, the unit setElevation uses.
    target.elevation = res.getDimensionPixelSize(R.dimen.elevation);
  }

  @Override
  public void unbind() {
    UserSwitch target = this.target;
    // A second unbind throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privateBackground = null;
    target.businessBackground = null;
    target.tvBusinessIco = null;
    target.tvPrivateIco = null;


    // Detached so the views stop calling into a target whose fields are now null.
    privateView.setOnClickListener(null);
    privateView = null;
    businessView.setOnClickListener(null);
    businessView = null;
  }
}
