/*
 * Binds a list row layout: a title, a leading icon, a switch, a trailing next arrow and a Barrier,
 * all under a ConstraintLayout root. The inflate overloads create
 * R.layout.view_list_element_with_icon and pass its root to bind. bind first takes the root itself
 * as histFutureOrderData and then finds the five children by ID. It returns a binding, or throws a
 * NullPointerException naming the first missing child. Because histFutureOrderData and getRoot
 * refer to the same object, a change made through either affects the whole row.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class ViewListElementWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from an ID lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout histFutureOrderData;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing; it is
   * still required, so its absence makes bind fail.
   */
  @NonNull
  public final Barrier listElementBarier;

  @NonNull
  public final ImageView listElementIcon;

  @NonNull
  public final SwitchCompat listElementSwitch;

  /**
   * TextViewWithFont is a project view class; the implicit cast during lookup means the layout
   * must declare that class under R.id.listElementTitle.
   */
  @NonNull
  public final TextViewWithFont listElementTitle;

  @NonNull
  public final ImageView listElementViewNext;

  private ViewListElementWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout histFutureOrderData, @NonNull Barrier listElementBarier,
      @NonNull ImageView listElementIcon, @NonNull SwitchCompat listElementSwitch,
      @NonNull TextViewWithFont listElementTitle, @NonNull ImageView listElementViewNext) {
    this.rootView = rootView;
    this.histFutureOrderData = histFutureOrderData;
    this.listElementBarier = listElementBarier;
    this.listElementIcon = listElementIcon;
    this.listElementSwitch = listElementSwitch;
    this.listElementTitle = listElementTitle;
    this.listElementViewNext = listElementViewNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListElementWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; it must be non-null when attachToParent is
   * true, since addView is then called on it.
   */
  @NonNull
  public static ViewListElementWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_element_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListElementWithIconBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of a missing-view message.
    missingId: {
      // The root layout itself is the histFutureOrderData view.
      ConstraintLayout histFutureOrderData = (ConstraintLayout) rootView;

      // Lookups run in the order barrier, icon, switch, title, next arrow; if both the icon and
      // the title are missing, the message names listElementIcon.
      id = R.id.listElement_barier;
      Barrier listElementBarier = ViewBindings.findChildViewById(rootView, id);
      if (listElementBarier == null) {
        break missingId;
      }

      id = R.id.listElementIcon;
      ImageView listElementIcon = ViewBindings.findChildViewById(rootView, id);
      if (listElementIcon == null) {
        break missingId;
      }

      id = R.id.listElement_switch;
      SwitchCompat listElementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listElementSwitch == null) {
        break missingId;
      }

      id = R.id.listElementTitle;
      TextViewWithFont listElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (listElementTitle == null) {
        break missingId;
      }

      id = R.id.listElementView_next;
      ImageView listElementViewNext = ViewBindings.findChildViewById(rootView, id);
      if (listElementViewNext == null) {
        break missingId;
      }

      // The same cast already succeeded at the top of the block, so it cannot fail here.
      return new ViewListElementWithIconBinding((ConstraintLayout) rootView, histFutureOrderData,
          listElementBarier, listElementIcon, listElementSwitch, listElementTitle,
          listElementViewNext);
    }
    // The name comes from the ID that failed last, for example the switch's ID when the barrier
    // and icon were found but the switch was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
