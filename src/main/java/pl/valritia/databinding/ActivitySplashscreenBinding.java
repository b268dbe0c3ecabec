/*
 * Wraps the activity_splashscreen layout. Each inflate overload inflates the layout and passes its
 * root to bind, which looks up the single animation view and casts the root to ConstraintLayout
 * before constructing the binding.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.valritia.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView activityOrderingAnimation;

  /**
   * Not found by id: this is the root view cast to ConstraintLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout splashScreenLayout;

  private ActivitySplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView activityOrderingAnimation,
      @NonNull ConstraintLayout splashScreenLayout) {
    this.rootView = rootView;
    this.activityOrderingAnimation = activityOrderingAnimation;
    this.splashScreenLayout = splashScreenLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. When asked, the root is
    // attached by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // The lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activityOrdering_animation;
      LottieAnimationView activityOrderingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingAnimation == null) {
        break missingId;
      }

      // findChildViewById does not match the root view, so the root is cast instead. A root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout splashScreenLayout = (ConstraintLayout) rootView;

      return new ActivitySplashscreenBinding((ConstraintLayout) rootView,
          activityOrderingAnimation, splashScreenLayout);
    }
    // Reached only when the animation view is missing. id still holds its resource id, which is
    // turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
