/*
 * Binds a FormElement's views and resources. The constructor looks up the value field, clean icon,
 * background image and container in source, stores them in the target's fields, and wires click
 * handlers that call back into the target. It also loads a padding dimension and three drawables
 * from source's context into the target. unbind reverses only the view part, once: it clears the
 * target fields and detaches the listeners, while the loaded resources stay on the target.
 */
package pl.valritia.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class FormElement_ViewBinding implements Unbinder {
  private FormElement target;

  private View valueView;

  private View cleanView;

  private View containerView;

  public FormElement_ViewBinding(FormElement target) {
    // Uses the element itself as the view root, so its subviews must already be inflated as its
    // children.
    this(target, target);
  }

  public FormElement_ViewBinding(final FormElement target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.form_element_value, "field 'tvValue' and method 'onElementClicked'");
    target.tvValue = Utils.castView(view, R.id.form_element_value, "field 'tvValue'", EditText.class);
    valueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onElementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.form_element_ivClean, "field 'ivClean' and method 'onCleanClicked'");
    // Stored as a plain View with no cast, unlike tvValue.
    target.ivClean = view;
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClicked();
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.form_element_background, "field 'ivBackground'", ImageView.class);
    // Both the container and the value field route to onElementClicked, so a tap on either behaves
    // the same.
    view = Utils.findRequiredView(source, R.id.form_element_container, "method 'onElementClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onElementClicked();
      }
    });

    Context context = source.getContext();
    target.padding = context.getResources().getDimensionPixelSize(R.dimen.offset_reg);
    target.focusedDrawableBackground = ContextCompat.getDrawable(context, R.drawable.shadow_edittext);
    target.focusedDrawable = ContextCompat.getDrawable(context, R.drawable.background_blue);
    target.nofocuseDrawable = ContextCompat.getDrawable(context, R.drawable.background_gray);
  }

  @Override
  public void unbind() {
    FormElement target = this.target;
    // A second unbind fails here rather than reaching the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.ivClean = null;
    target.ivBackground = null;

    valueView.setOnClickListener(null);
    valueView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
