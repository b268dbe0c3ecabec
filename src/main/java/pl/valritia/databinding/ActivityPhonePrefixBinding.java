/*
 * Holds typed references to the views of the activity_phone_prefix layout, so callers reach them
 * without their own id lookups. Either inflate overload turns the layout resource into a view tree
 * and passes its root to bind. bind looks up each of the seven child views by id and builds the
 * instance only when all are found; otherwise it throws, naming the first id that is absent. The
 * instance is immutable once built, and getRoot returns the ConstraintLayout that callers show or
 * add to a container.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.FormInput;
import pl.valritia.ui.views.Loader;

public final class ActivityPhonePrefixBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FormInput activityPhonePrefixFiSearch;

  @NonNull
  public final ImageView activityPhonePrefixIvEmpty;

  @NonNull
  public final Loader activityPhonePrefixProgress;

  @NonNull
  public final RecyclerView activityPhonePrefixRvItems;

  @NonNull
  public final ImageView activityPhonePrefixTvBack;

  @NonNull
  public final TextView activityPhonePrefixTvEmpty;

  @NonNull
  public final TextView activityPhonePrefixTvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the fields are final, so the references never change afterwards.
   */
  private ActivityPhonePrefixBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormInput activityPhonePrefixFiSearch, @NonNull ImageView activityPhonePrefixIvEmpty,
      @NonNull Loader activityPhonePrefixProgress, @NonNull RecyclerView activityPhonePrefixRvItems,
      @NonNull ImageView activityPhonePrefixTvBack, @NonNull TextView activityPhonePrefixTvEmpty,
      @NonNull TextView activityPhonePrefixTvTitle) {
    this.rootView = rootView;
    this.activityPhonePrefixFiSearch = activityPhonePrefixFiSearch;
    this.activityPhonePrefixIvEmpty = activityPhonePrefixIvEmpty;
    this.activityPhonePrefixProgress = activityPhonePrefixProgress;
    this.activityPhonePrefixRvItems = activityPhonePrefixRvItems;
    this.activityPhonePrefixTvBack = activityPhonePrefixTvBack;
    this.activityPhonePrefixTvEmpty = activityPhonePrefixTvEmpty;
    this.activityPhonePrefixTvTitle = activityPhonePrefixTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; suited to an activity content view.
   */
  @NonNull
  public static ActivityPhonePrefixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root get layout params for that container; when attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPhonePrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate would otherwise return the parent
    // instead of the layout root, and bind needs the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_phone_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as the ids sit under rootView; the root
   * itself must be a ConstraintLayout or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static ActivityPhonePrefixBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup; a null result breaks out of this labelled
    // block with id still holding the failed lookup's id, which skips the return.
    missingId: {
      id = R.id.activityPhonePrefix_fiSearch;
      FormInput activityPhonePrefixFiSearch = ViewBindings.findChildViewById(rootView, id);
      if (activityPhonePrefixFiSearch == null) {
        break missingId;
      }

      id = R.id.activityPhonePrefix_ivEmpty;
      ImageView activityPhonePrefixIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityPhonePrefixIvEmpty == null) {
        break missingId;
      }

      id = R.id.activityPhonePrefix_progress;
      Loader activityPhonePrefixProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityPhonePrefixProgress == null) {
        break missingId;
      }

      id = R.id.activityPhonePrefix_rvItems;
      RecyclerView activityPhonePrefixRvItems = ViewBindings.findChildViewById(rootView, id);
      if (activityPhonePrefixRvItems == null) {
        break missingId;
      }

      id = R.id.activityPhonePrefix_tvBack;
      ImageView activityPhonePrefixTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPhonePrefixTvBack == null) {
        break missingId;
      }

      id = R.id.activityPhonePrefix_tvEmpty;
      TextView activityPhonePrefixTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityPhonePrefixTvEmpty == null) {
        break missingId;
      }

      id = R.id.activityPhonePrefix_tvTitle;
      TextView activityPhonePrefixTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPhonePrefixTvTitle == null) {
        break missingId;
      }

      return new ActivityPhonePrefixBinding((ConstraintLayout) rootView,
          activityPhonePrefixFiSearch, activityPhonePrefixIvEmpty, activityPhonePrefixProgress,
          activityPhonePrefixRvItems, activityPhonePrefixTvBack, activityPhonePrefixTvEmpty,
          activityPhonePrefixTvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a name
    // such as activityPhonePrefix_fiSearch rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because lookups after it are never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
