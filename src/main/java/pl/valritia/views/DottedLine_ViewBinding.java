/*
 * Fills a DottedLine's colour and dimension fields from resources when ButterKnife binds it. Every
 * constructor reduces to the one taking a Context, and the View variant uses only the source's
 * context.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import pl.valritia.R;

public class DottedLine_ViewBinding implements Unbinder {

  @UiThread
  public DottedLine_ViewBinding(DottedLine target) {
    this(target, target.getContext());
  }

  @UiThread
  @Deprecated
  public DottedLine_ViewBinding(DottedLine target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public DottedLine_ViewBinding(DottedLine target, Context context) {
    Resources res = context.getResources();
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.circleRadius = res.getDimensionPixelSize(R.dimen.offset_small);
    target.gap = res.getDimensionPixelSize(R.dimen.offset_medium_small);
  }

  /**
   * Nothing to release, since only resolved ints are written into the target.
   */
  @Override
  public void unbind() {
  }
}
