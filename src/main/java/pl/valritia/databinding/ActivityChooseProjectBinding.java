/*
 * Wraps the activity_choose_project layout in an object with one final field per child view,
 * covering a button, texts, icons, a list, a progress bar and a search input. A caller either
 * inflates the layout, optionally adding it to a parent, or hands an existing view to bind; both
 * paths run the same eleven ID lookups. Only when every lookup succeeds does the private
 * constructor run, which gives every field a view from that single hierarchy. Unlike the other
 * bindings here, this one has no rootLayout field, so the top ConstraintLayout is reachable only
 * through getRoot.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.FormInput;

public final class ActivityChooseProjectBinding implements ViewBinding {
  /**
   * The top view of the layout is private and returned by getRoot as a ConstraintLayout, because
   * bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are assigned once in the constructor and never reassigned. Each one stays
   * bound to the view found under the same root.
   */
  @NonNull
  public final ButtonRb chooseProjectsButton;

  @NonNull
  public final TextView chooseProjectsEmptyList;

  @NonNull
  public final TextView chooseProjectsInfo;

  @NonNull
  public final ImageView chooseProjectsIvBack;

  @NonNull
  public final RecyclerView chooseProjectsList;

  @NonNull
  public final LinearProgressIndicator chooseProjectsLoading;

  @NonNull
  public final TextView chooseProjectsNoProjects;

  @NonNull
  public final ImageView chooseProjectsNoProjectsIcon;

  @NonNull
  public final FormInput chooseProjectsSearch;

  @NonNull
  public final TextView chooseProjectsTvFind;

  @NonNull
  public final TextView chooseProjectsTvTitle;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null.
   */
  private ActivityChooseProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRb chooseProjectsButton, @NonNull TextView chooseProjectsEmptyList,
      @NonNull TextView chooseProjectsInfo, @NonNull ImageView chooseProjectsIvBack,
      @NonNull RecyclerView chooseProjectsList,
      @NonNull LinearProgressIndicator chooseProjectsLoading,
      @NonNull TextView chooseProjectsNoProjects,
      @NonNull ImageView chooseProjectsNoProjectsIcon, @NonNull FormInput chooseProjectsSearch,
      @NonNull TextView chooseProjectsTvFind, @NonNull TextView chooseProjectsTvTitle) {
    this.rootView = rootView;
    this.chooseProjectsButton = chooseProjectsButton;
    this.chooseProjectsEmptyList = chooseProjectsEmptyList;
    this.chooseProjectsInfo = chooseProjectsInfo;
    this.chooseProjectsIvBack = chooseProjectsIvBack;
    this.chooseProjectsList = chooseProjectsList;
    this.chooseProjectsLoading = chooseProjectsLoading;
    this.chooseProjectsNoProjects = chooseProjectsNoProjects;
    this.chooseProjectsNoProjectsIcon = chooseProjectsNoProjectsIcon;
    this.chooseProjectsSearch = chooseProjectsSearch;
    this.chooseProjectsTvFind = chooseProjectsTvFind;
    this.chooseProjectsTvTitle = chooseProjectsTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and false. The result is detached, and its root
    // LayoutParams are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is false even when attachToParent is true. That keeps root equal
    // to the inflated top view, whereas attaching here would make inflate return parent, which
    // bind could not use.
    View root = inflater.inflate(R.layout.activity_choose_project, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, the same bind logic validates it.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Because
    // id is set before each search, it always identifies the lookup that failed.
    missingId: {
      id = R.id.choose_projects_button;
      // The lookup searches only below rootView, so the root's own ID is never matched.
      ButtonRb chooseProjectsButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsButton == null) {
        break missingId;
      }

      id = R.id.choose_projects_empty_list;
      TextView chooseProjectsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsEmptyList == null) {
        break missingId;
      }

      id = R.id.choose_projects_info;
      TextView chooseProjectsInfo = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsInfo == null) {
        break missingId;
      }

      id = R.id.choose_projects_ivBack;
      ImageView chooseProjectsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsIvBack == null) {
        break missingId;
      }

      id = R.id.choose_projects_list;
      RecyclerView chooseProjectsList = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsList == null) {
        break missingId;
      }

      id = R.id.choose_projects_loading;
      // LinearProgressIndicator comes from the Material Components library. It is found and typed
      // like the other views, and the declared type drives the unchecked cast inside
      // findChildViewById.
      LinearProgressIndicator chooseProjectsLoading = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsLoading == null) {
        break missingId;
      }

      id = R.id.choose_projects_no_projects;
      TextView chooseProjectsNoProjects = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsNoProjects == null) {
        break missingId;
      }

      id = R.id.choose_projects_no_projects_icon;
      ImageView chooseProjectsNoProjectsIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsNoProjectsIcon == null) {
        break missingId;
      }

      id = R.id.choose_projects_search;
      FormInput chooseProjectsSearch = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsSearch == null) {
        break missingId;
      }

      id = R.id.choose_projects_tvFind;
      TextView chooseProjectsTvFind = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsTvFind == null) {
        break missingId;
      }

      id = R.id.choose_projects_tvTitle;
      TextView chooseProjectsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsTvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top view has
      // another type. That would happen only after all eleven lookups had succeeded.
      return new ActivityChooseProjectBinding((ConstraintLayout) rootView, chooseProjectsButton,
          chooseProjectsEmptyList, chooseProjectsInfo, chooseProjectsIvBack, chooseProjectsList,
          chooseProjectsLoading, chooseProjectsNoProjects, chooseProjectsNoProjectsIcon,
          chooseProjectsSearch, chooseProjectsTvFind, chooseProjectsTvTitle);
    }
    // For example, if choose_projects_search and choose_projects_tvFind are both absent, only
    // choose_projects_search is reported, because it is checked first and the break skips the
    // rest.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException with the resolved resource name appended, so the
    // log shows which ID failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
