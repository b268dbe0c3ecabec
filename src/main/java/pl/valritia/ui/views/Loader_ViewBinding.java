/*
 * Binding used by ButterKnife.bind(this) in the loader. It reads the two default dimensions as
 * pixel sizes from the context's resources into the loader's fields, and unbind does nothing
 * because no views or listeners are held.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import pl.valritia.R;

public final class Loader_ViewBinding implements Unbinder {

  public Loader_ViewBinding(Loader target) {
    this(target, target.getContext());
  }

  @Deprecated
  public Loader_ViewBinding(Loader target, View source) {
    this(target, source.getContext());
  }

  public Loader_ViewBinding(Loader target, Context context) {
    Resources res = context.getResources();
    target.defaultRadius = res.getDimensionPixelSize(R.dimen.offset_def_small);
    target.defaultDistance = res.getDimensionPixelSize(R.dimen.offset_medium_small);
  }

  @Override
  public void unbind() {
  }
}
