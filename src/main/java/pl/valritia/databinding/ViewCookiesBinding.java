/*
 * Connects the view_cookies layout to typed fields: two project Button views, two Guidelines, a
 * plain helper View, a project HtmlTextView and a label. inflate builds and optionally attaches
 * the tree, then bind finds all seven children by id in a fixed order. It stops at the first
 * absent one with a NullPointerException naming it. The holder only keeps references and adds no
 * behaviour of its own.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.HtmlTextView;

public final class ViewCookiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cookiesBtnCancel;

  @NonNull
  public final Button cookiesBtnOk;

  @NonNull
  public final Guideline cookiesEndGuide;

  @NonNull
  public final View cookiesHelper;

  @NonNull
  public final Guideline cookiesStartGuide;

  @NonNull
  public final HtmlTextView cookiesTvDesc;

  @NonNull
  public final TextView cookiesTvLabel;

  private ViewCookiesBinding(@NonNull ConstraintLayout rootView, @NonNull Button cookiesBtnCancel,
      @NonNull Button cookiesBtnOk, @NonNull Guideline cookiesEndGuide,
      @NonNull View cookiesHelper, @NonNull Guideline cookiesStartGuide,
      @NonNull HtmlTextView cookiesTvDesc, @NonNull TextView cookiesTvLabel) {
    this.rootView = rootView;
    this.cookiesBtnCancel = cookiesBtnCancel;
    this.cookiesBtnOk = cookiesBtnOk;
    this.cookiesEndGuide = cookiesEndGuide;
    this.cookiesHelper = cookiesHelper;
    this.cookiesStartGuide = cookiesStartGuide;
    this.cookiesTvDesc = cookiesTvDesc;
    this.cookiesTvLabel = cookiesTvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCookiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes do not become LayoutParams. A caller adding
    // this view elsewhere must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCookiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false to get LayoutParams of the right type. The view is
    // attached only by the addView call that follows.
    View root = inflater.inflate(R.layout.view_cookies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCookiesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cookies_btnCancel;
      // Button here is the project's pl.valritia.ui.views class, not android.widget.Button. The
      // lookup's result is cast to it, so a platform Button under this id would throw
      // ClassCastException.
      Button cookiesBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (cookiesBtnCancel == null) {
        break missingId;
      }

      id = R.id.cookies_btnOk;
      Button cookiesBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (cookiesBtnOk == null) {
        break missingId;
      }

      id = R.id.cookies_endGuide;
      // Guidelines are views in the tree, so they are looked up and required like any other child.
      // If one is missing, binding fails even though it draws nothing.
      Guideline cookiesEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (cookiesEndGuide == null) {
        break missingId;
      }

      id = R.id.cookies_helper;
      // The helper is kept as a plain View, so any view class with this id is accepted and no
      // ClassCastException can come from this lookup.
      View cookiesHelper = ViewBindings.findChildViewById(rootView, id);
      if (cookiesHelper == null) {
        break missingId;
      }

      id = R.id.cookies_startGuide;
      Guideline cookiesStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (cookiesStartGuide == null) {
        break missingId;
      }

      id = R.id.cookies_tvDesc;
      // The description must be the project's HtmlTextView. A plain TextView with this id would
      // fail with ClassCastException, not with the missing-id message.
      HtmlTextView cookiesTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (cookiesTvDesc == null) {
        break missingId;
      }

      id = R.id.cookies_tvLabel;
      TextView cookiesTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cookiesTvLabel == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a root that is not a
      // ConstraintLayout surfaces only once every child is present.
      return new ViewCookiesBinding((ConstraintLayout) rootView, cookiesBtnCancel, cookiesBtnOk,
          cookiesEndGuide, cookiesHelper, cookiesStartGuide, cookiesTvDesc, cookiesTvLabel);
    }
    // id is left at the first lookup that failed. For example, if both buttons and the end guide
    // are found but the helper is not, the message names cookies_helper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
