/*
 * Binds OrderRateActivity's annotated fields to views found by id in the layout, and fills its
 * dimension, float and string fields from resources. It also attaches click listeners that forward
 * submit, project selector and close taps to the activity's methods. The constructor does all
 * lookups at once. unbind then clears the fields and listeners and may be called only once.
 */
package pl.valritia.ui.order_rate;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.valritia.R;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ProjectsSelectorView;
import pl.valritia.views.TaxiDataViewV2;

public class OrderRateActivity_ViewBinding implements Unbinder {
  private OrderRateActivity target;

  /**
   * Keeps the three clickable views separately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View submitButton;
  private View projectsSelector;
  private View close;

  public OrderRateActivity_ViewBinding(OrderRateActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRateActivity_ViewBinding(final OrderRateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.taxiDataView = Utils.findRequiredViewAsType(source, R.id.fragmentRate_taxiDetails, "field 'taxiDataView'", TaxiDataViewV2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragmentRate_submit, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = Utils.castView(view, R.id.fragmentRate_submit, "field 'submitButton'", CustomButton.class);
    submitButton = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on submit does not
    // call onSubmitClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.fragmentRate_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.fragmentRate_etComment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragmentRate_projectSelector, "field 'projectsSelector' and method 'onProjectClicked'");
    target.projectsSelector = Utils.castView(view, R.id.fragmentRate_projectSelector, "field 'projectsSelector'", ProjectsSelectorView.class);
    projectsSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProjectClicked();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.fragmentRate_img, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredView(source, R.id.fragmentRate_taxiTitle, "field 'title'");
    target.rateTitle = Utils.findRequiredViewAsType(source, R.id.fragmentRate_tvScore, "field 'rateTitle'", TextView.class);
    target.tvImprove = Utils.findRequiredView(source, R.id.fragOrderDetailsEdit_tvImprove, "field 'tvImprove'");
    target.container = Utils.findRequiredView(source, R.id.fragmentRate_container, "field 'container'");
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.fragOrderDetailsEdit_chips, "field 'chipGroup'", ChipGroup.class);
    target.imageContainer = Utils.findRequiredView(source, R.id.fragmentRate_imgContainer, "field 'imageContainer'");
    target.scroll = Utils.findRequiredView(source, R.id.fragmentRate_scroll, "field 'scroll'");
    view = Utils.findRequiredView(source, R.id.fragmentRate_close, "field 'ivClose' and method 'onCloseCLicked'");
    target.ivClose = Utils.castView(view, R.id.fragmentRate_close, "field 'ivClose'", ImageView.class);
    this.close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseCLicked();
      }
    });

    // Resources come from the source view's context. offset is converted to whole pixels, ratio is
    // read as a float, and toImprove is read as a string.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.offset = res.getDimensionPixelSize(R.dimen.offset_xxxlarge_huge);
    target.ratio = Utils.getFloat(context, R.dimen.img_ratio);
    target.toImprove = res.getString(R.string.order_rate_improve);
  }

  @Override
  public void unbind() {
    OrderRateActivity target = this.target;
    // A second unbind call fails here because the target was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxiDataView = null;
    target.submitButton = null;
    target.ratingBar = null;
    target.etComment = null;
    target.projectsSelector = null;
    target.image = null;
    target.title = null;
    target.rateTitle = null;
    target.tvImprove = null;
    target.container = null;
    target.chipGroup = null;
    target.imageContainer = null;
    target.scroll = null;
    target.ivClose = null;

    // Removes the listeners so these views no longer call into the activity after unbinding.
    submitButton.setOnClickListener(null);
    submitButton = null;
    projectsSelector.setOnClickListener(null);
    projectsSelector = null;
    close.setOnClickListener(null);
    close = null;
  }
}
