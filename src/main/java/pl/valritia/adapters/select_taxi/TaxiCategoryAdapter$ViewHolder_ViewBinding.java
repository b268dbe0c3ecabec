/*
 * Copies views and resources from an inflated taxi category card layout into the fields of one
 * TaxiCategoryAdapter.ViewHolder, as the ButterKnife Unbinder contract requires. The constructor
 * fills every view, color and string field from the given root view. unbind later drops only the
 * view references, and it may run only once per binding.
 */
package pl.valritia.adapters.select_taxi;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class TaxiCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaxiCategoryAdapter.ViewHolder target;

  @UiThread
  public TaxiCategoryAdapter$ViewHolder_ViewBinding(TaxiCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the card layout for the id and casts the result to the given class. If
    // the id is missing or the view has a different type, it throws an exception that quotes the
    // field description.
    target.taxiCategoryIcon = Utils.findRequiredViewAsType(source, R.id.taxiCategoryIcon, "field 'taxiCategoryIcon'", ImageView.class);
    target.taxiCategoryTitle = Utils.findRequiredViewAsType(source, R.id.taxiCategoryTitle, "field 'taxiCategoryTitle'", TextView.class);
    target.taxiCategorySubTitle = Utils.findRequiredViewAsType(source, R.id.taxiCategorySubTitle, "field 'taxiCategorySubTitle'", TextView.class);
    target.taxiCategoryCardView = Utils.findRequiredViewAsType(source, R.id.taxiCategoryCardView, "field 'taxiCategoryCardView'", CardView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.taciCategory_tvPrice, "field 'tvPrice'", TextView.class);
    // imIcon and loadingView are declared as plain View, so no cast is needed. Only their
    // visibility is changed later.
    target.imIcon = Utils.findRequiredView(source, R.id.taxiCategory_ivIcon, "field 'imIcon'");
    target.loadingView = Utils.findRequiredView(source, R.id.categoryLoadingProgress, "field 'loadingView'");
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.taxiCategorySubTitle2, "field 'tvTitle2'", TextView.class);
    target.tvMaxPersons = Utils.findRequiredViewAsType(source, R.id.taxiCategory_tvPersons, "field 'tvMaxPersons'", TextView.class);

    // The colors come from the context of the inflated view, and each is stored as a resolved ARGB
    // int rather than a resource id.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.gray = ContextCompat.getColor(context, R.color.gray_light);
    target.yellow = ContextCompat.getColor(context, R.color.yellow);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.darkGray = ContextCompat.getColor(context, R.color.gray);
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.selected = res.getString(R.string.accessability_selected);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiCategoryAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are reset, so a second unbind call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are reset. The color ints and the selected string stay on the holder.
    target.taxiCategoryIcon = null;
    target.taxiCategoryTitle = null;
    target.taxiCategorySubTitle = null;
    target.taxiCategoryCardView = null;
    target.tvPrice = null;
    target.imIcon = null;
    target.loadingView = null;
    target.tvTitle2 = null;
    target.tvMaxPersons = null;
  }
}
