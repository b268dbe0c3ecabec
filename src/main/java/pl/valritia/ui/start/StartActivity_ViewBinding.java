/*
 * Binds StartActivity's annotated fields and click handlers against a view tree, and releases them
 * in unbind. The constructor looks up each view by id, assigns it to the activity's field,
 * attaches click listeners that call login, voucher and register, and loads the six strings from
 * the source view's resources. The clicked views are kept in this binder so unbind can detach
 * their listeners after the activity's view fields are nulled.
 */
package pl.valritia.ui.start;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View view7f0a00fc;

  private View view7f0a03d7;

  private View view7f0a00f3;

  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", MotionLayout.class);
    target.buttonsContainer = Utils.findRequiredView(source, R.id.activityStart_container, "field 'buttonsContainer'");
    // One lookup serves both the tvLogin field and the login click handler; findRequiredView
    // throws if the id is absent, naming the quoted field or method in the message.
    view = Utils.findRequiredView(source, R.id.activityStart_tvLogin, "field 'tvLogin' and method 'login'");
    target.tvLogin = Utils.castView(view, R.id.activityStart_tvLogin, "field 'tvLogin'", TextView.class);
    view7f0a00fc = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one, so a quick double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activityStart_tvTitle, "field 'tvTitle'", TextView.class);
    target.space = Utils.findRequiredView(source, R.id.activityStart_bottomSpace, "field 'space'");
    target.topPanel = Utils.findRequiredView(source, R.id.activityStart_topPanel, "field 'topPanel'");
    view = Utils.findRequiredView(source, R.id.fragStart_voucher, "method 'voucher'");
    view7f0a03d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityStart_btnRegister, "method 'register'");
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.register1 = res.getString(R.string.taxi_map_register_p1);
    target.register2 = res.getString(R.string.taxi_map_register_p2);
    target.firstTime1String = res.getString(R.string.actvitityStart_firstTime1);
    target.firstTime2String = res.getString(R.string.actvitityStart_firstTime2);
    target.login1String = res.getString(R.string.actvitityStart_login1);
    target.login2String = res.getString(R.string.actvitityStart_login2);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind fails fast instead of touching state that is already cleared; the string
    // fields stay assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.buttonsContainer = null;
    target.tvLogin = null;
    target.tvTitle = null;
    target.space = null;
    target.topPanel = null;

    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a03d7.setOnClickListener(null);
    view7f0a03d7 = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
  }
}
