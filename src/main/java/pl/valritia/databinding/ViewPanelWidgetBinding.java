/*
 * Gives callers typed references to the two icons, two text views and container of the
 * view_panel_widget layout, so nothing is looked up again after binding. Either inflate overload
 * builds the layout and hands its root to bind. bind resolves each child by id and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewPanelWidgetBinding implements ViewBinding {
  /**
   * This is the same object as panelWidgetMainContainer, because bind passes the cast root for
   * both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView panelWidgetIvLeftIcon;

  @NonNull
  public final ImageView panelWidgetIvRightIcon;

  @NonNull
  public final ConstraintLayout panelWidgetMainContainer;

  @NonNull
  public final TextView panelWidgetTvDesc;

  @NonNull
  public final TextView panelWidgetTvTitle;

  private ViewPanelWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView panelWidgetIvLeftIcon, @NonNull ImageView panelWidgetIvRightIcon,
      @NonNull ConstraintLayout panelWidgetMainContainer, @NonNull TextView panelWidgetTvDesc,
      @NonNull TextView panelWidgetTvTitle) {
    this.rootView = rootView;
    this.panelWidgetIvLeftIcon = panelWidgetIvLeftIcon;
    this.panelWidgetIvRightIcon = panelWidgetIvRightIcon;
    this.panelWidgetMainContainer = panelWidgetMainContainer;
    this.panelWidgetTvDesc = panelWidgetTvDesc;
    this.panelWidgetTvTitle = panelWidgetTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPanelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes take effect only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPanelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still yields layout params of the parent's type and returns
    // the layout root rather than parent; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_panel_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPanelWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed, e.g. a
      // missing right icon leaves R.id.panelWidget_ivRightIcon and the message ends in a name of
      // the form package:id/panelWidget_ivRightIcon.
      id = R.id.panelWidget_ivLeftIcon;
      ImageView panelWidgetIvLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (panelWidgetIvLeftIcon == null) {
        break missingId;
      }

      id = R.id.panelWidget_ivRightIcon;
      ImageView panelWidgetIvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (panelWidgetIvRightIcon == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so it needs no null check; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout panelWidgetMainContainer = (ConstraintLayout) rootView;

      id = R.id.panelWidget_tvDesc;
      TextView panelWidgetTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (panelWidgetTvDesc == null) {
        break missingId;
      }

      id = R.id.panelWidget_tvTitle;
      TextView panelWidgetTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelWidgetTvTitle == null) {
        break missingId;
      }

      return new ViewPanelWidgetBinding((ConstraintLayout) rootView, panelWidgetIvLeftIcon,
          panelWidgetIvRightIcon, panelWidgetMainContainer, panelWidgetTvDesc, panelWidgetTvTitle);
    }
    // This is reached only through a break; getResourceName turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
