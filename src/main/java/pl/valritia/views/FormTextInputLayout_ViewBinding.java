/*
 * Binding for FormTextInputLayout that only copies the offset_medium dimension into target.offset.
 * Every constructor funnels into the Context one, and unbind has nothing to release because no
 * views or listeners are bound.
 */
package pl.valritia.views;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import pl.valritia.R;

public class FormTextInputLayout_ViewBinding implements Unbinder {
  public FormTextInputLayout_ViewBinding(FormTextInputLayout target) {
    this(target, target.getContext());
  }

  @Deprecated
  public FormTextInputLayout_ViewBinding(FormTextInputLayout target, View source) {
    this(target, source.getContext());
  }

  public FormTextInputLayout_ViewBinding(FormTextInputLayout target, Context context) {
    target.offset = context.getResources().getDimensionPixelSize(R.dimen.offset_medium);
  }

  @Override
  public void unbind() {
  }
}
