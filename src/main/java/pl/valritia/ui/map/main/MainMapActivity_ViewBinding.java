/*
 * Connects MainMapActivity's view fields and click handlers to views looked up by id under a
 * source view, after the BaseMenuActivity binding has wired its own part of the screen. Each
 * lookup is required, so a missing id makes construction fail with a message naming the field or
 * method. The constructor also copies one colour and four pixel sizes from resources into the
 * activity. unbind undoes this: it nulls the view fields, detaches the four click listeners
 * through views held here, and then lets the base binding clear its part. A binding can be unbound
 * only once.
 */
package pl.valritia.ui.map.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.ui.base.menu.BaseMenuActivity_ViewBinding;
import pl.valritia.views.Banner;
import pl.valritia.views.InfoView;
import pl.valritia.views.PinUserView;

public class MainMapActivity_ViewBinding extends BaseMenuActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, which tells a repeat unbind apart from the first.
   */
  private MainMapActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View menuIconClickView;
  private View gpsIconClickView;
  private View addressClickView;
  private View selectTimeClickView;

  public MainMapActivity_ViewBinding(MainMapActivity target) {
    // With no source given, ids are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainMapActivity_ViewBinding(final MainMapActivity target, View source) {
    // The base binding runs first, so its fields and listeners are in place before this class's
    // own.
    super(target, source);

    this.target = target;

    target.pin = Utils.findRequiredViewAsType(source, R.id.activity_map_pinUser, "field 'pin'", PinUserView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.activity_map_ivMenuBackground, "field 'menuIcon' and method 'onMenuClicked'");
    target.menuIcon = Utils.castView(view, R.id.activity_map_ivMenuBackground, "field 'menuIcon'", ImageView.class);
    menuIconClickView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked();
      }
    });
    target.yellowDot = Utils.findRequiredView(source, R.id.activity_map_ivYellowDot, "field 'yellowDot'");
    target.redDot = Utils.findRequiredView(source, R.id.activity_map_ivRedDot, "field 'redDot'");
    view = Utils.findRequiredView(source, R.id.activity_map_ivGpsIcon, "field 'gpsIcon' and method 'onGpsClicked'");
    // gpsIcon is kept as a plain View, so unlike menuIcon it needs no cast.
    target.gpsIcon = view;
    gpsIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGpsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_map_tvDestinationAddress, "field 'tvAddress' and method 'onAddressClicked'");
    target.tvAddress = Utils.castView(view, R.id.activity_map_tvDestinationAddress, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_map_ivTime, "field 'selectTime' and method 'onTimeClicked'");
    target.selectTime = view;
    selectTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClicked();
      }
    });
    target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.activity_map_rvAddresses, "field 'rvAddresses'", RecyclerView.class);
    target.serviceUnavailable = Utils.findRequiredViewAsType(source, R.id.activity_map_serviceUnavailable, "field 'serviceUnavailable'", InfoView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.activity_map_banner, "field 'banner'", Banner.class);
    target.addressContainer = Utils.findRequiredView(source, R.id.activity_map_bottomCntainer, "field 'addressContainer'");
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.activity_map_bottomSpace, "field 'bottomSpace'", Space.class);
    target.bannerContainer = Utils.findRequiredView(source, R.id.activity_map_banner_container, "field 'bannerContainer'");
    target.loader = Utils.findRequiredView(source, R.id.activity_map_progress, "field 'loader'");
    target.rootLayout = Utils.findRequiredView(source, R.id.activity_map_rootLayout, "field 'rootLayout'");

    // Resources come from the source view's context, and getDimensionPixelSize rounds each
    // dimension to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.dimSmall = res.getDimensionPixelSize(R.dimen.offset_small);
    target.mapMargin = res.getDimensionPixelSize(R.dimen.offset_xhuge);
    target.dimRoute = res.getDimensionPixelSize(R.dimen.offset_medium_small);
    target.offset = res.getDimensionPixelSize(R.dimen.offset_medium_large);
  }

  @Override
  public void unbind() {
    MainMapActivity target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a partly finished unbind counts as done.
    this.target = null;

    target.pin = null;
    target.menuIcon = null;
    target.yellowDot = null;
    target.redDot = null;
    target.gpsIcon = null;
    target.tvAddress = null;
    target.selectTime = null;
    target.rvAddresses = null;
    target.serviceUnavailable = null;
    target.banner = null;
    target.addressContainer = null;
    target.bottomSpace = null;
    target.bannerContainer = null;
    target.loader = null;
    target.rootLayout = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    menuIconClickView.setOnClickListener(null);
    menuIconClickView = null;
    gpsIconClickView.setOnClickListener(null);
    gpsIconClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    selectTimeClickView.setOnClickListener(null);
    selectTimeClickView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
