/*
 * Holds typed references to the children of the activity_more_options layout, including the
 * included loader, which is wrapped in its own binding. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up each required child by ID in a fixed order and calls
 * the private constructor only when every lookup succeeded. A missing child makes bind throw a
 * NullPointerException naming that resource, so a layout edit that drops or renames an ID fails
 * when binding rather than later when a field is used.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.EditTextWithFont;
import pl.valritia.ui.views.TextViewWithFont;

public final class ActivityMoreOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root view for this and for rootLayout, so both
   * fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat fragMoreOptionsAnimals;

  @NonNull
  public final SwitchCompat fragMoreOptionsSilent;

  @NonNull
  public final ImageView moreOptionsIvBack;

  @NonNull
  public final View moreOptionsLine1;

  @NonNull
  public final View moreOptionsLine2;

  @NonNull
  public final EditTextWithFont moreOptionsNote;

  @NonNull
  public final CheckBox moreOptionsNoteSave;

  /**
   * Binding of the included loader layout rather than a plain view; the loader's inner views are
   * reached through this object's own fields.
   */
  @NonNull
  public final ViewLoaderBinding moreOptionsProgress;

  @NonNull
  public final TextView moreOptionsSaveLabel;

  @NonNull
  public final TextViewWithFont moreOptionsTvAnimals;

  @NonNull
  public final TextViewWithFont moreOptionsTvNoteInfo;

  @NonNull
  public final TextView moreOptionsTvSave;

  @NonNull
  public final TextViewWithFont moreOptionsTvSilent;

  @NonNull
  public final TextView moreOptionsTvTitle;

  /**
   * Not looked up by ID: it is the root itself, cast once in bind and stored alongside rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivityMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat fragMoreOptionsAnimals, @NonNull SwitchCompat fragMoreOptionsSilent,
      @NonNull ImageView moreOptionsIvBack, @NonNull View moreOptionsLine1,
      @NonNull View moreOptionsLine2, @NonNull EditTextWithFont moreOptionsNote,
      @NonNull CheckBox moreOptionsNoteSave, @NonNull ViewLoaderBinding moreOptionsProgress,
      @NonNull TextView moreOptionsSaveLabel, @NonNull TextViewWithFont moreOptionsTvAnimals,
      @NonNull TextViewWithFont moreOptionsTvNoteInfo, @NonNull TextView moreOptionsTvSave,
      @NonNull TextViewWithFont moreOptionsTvSilent, @NonNull TextView moreOptionsTvTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.fragMoreOptionsAnimals = fragMoreOptionsAnimals;
    this.fragMoreOptionsSilent = fragMoreOptionsSilent;
    this.moreOptionsIvBack = moreOptionsIvBack;
    this.moreOptionsLine1 = moreOptionsLine1;
    this.moreOptionsLine2 = moreOptionsLine2;
    this.moreOptionsNote = moreOptionsNote;
    this.moreOptionsNoteSave = moreOptionsNoteSave;
    this.moreOptionsProgress = moreOptionsProgress;
    this.moreOptionsSaveLabel = moreOptionsSaveLabel;
    this.moreOptionsTvAnimals = moreOptionsTvAnimals;
    this.moreOptionsTvNoteInfo = moreOptionsTvNoteInfo;
    this.moreOptionsTvSave = moreOptionsTvSave;
    this.moreOptionsTvSilent = moreOptionsTvSilent;
    this.moreOptionsTvTitle = moreOptionsTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // false here and done by hand below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_more_options, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from this layout; it stores each found view in the new object and
   * keeps nothing else.
   */
  @NonNull
  public static ActivityMoreOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched; reaching the return inside means all fourteen lookups found a view.
    missingId: {
      id = R.id.fragMoreOptionsAnimals;
      SwitchCompat fragMoreOptionsAnimals = ViewBindings.findChildViewById(rootView, id);
      if (fragMoreOptionsAnimals == null) {
        break missingId;
      }

      id = R.id.fragMoreOptionsSilent;
      SwitchCompat fragMoreOptionsSilent = ViewBindings.findChildViewById(rootView, id);
      if (fragMoreOptionsSilent == null) {
        break missingId;
      }

      id = R.id.moreOptions_ivBack;
      ImageView moreOptionsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsIvBack == null) {
        break missingId;
      }

      id = R.id.moreOptions_line1;
      View moreOptionsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsLine1 == null) {
        break missingId;
      }

      id = R.id.moreOptions_line2;
      View moreOptionsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsLine2 == null) {
        break missingId;
      }

      id = R.id.moreOptions_note;
      EditTextWithFont moreOptionsNote = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsNote == null) {
        break missingId;
      }

      id = R.id.moreOptions_note_save;
      CheckBox moreOptionsNoteSave = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsNoteSave == null) {
        break missingId;
      }

      // The include is first found as a plain View so that, if it is absent, this method reports
      // it with its own ID before wrapping it below.
      id = R.id.moreOptions_progress;
      View moreOptionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsProgress == null) {
        break missingId;
      }
      ViewLoaderBinding binding_moreOptionsProgress = ViewLoaderBinding.bind(moreOptionsProgress);

      id = R.id.moreOptions_saveLabel;
      TextView moreOptionsSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsSaveLabel == null) {
        break missingId;
      }

      id = R.id.moreOptions_tvAnimals;
      TextViewWithFont moreOptionsTvAnimals = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsTvAnimals == null) {
        break missingId;
      }

      id = R.id.moreOptions_tvNoteInfo;
      TextViewWithFont moreOptionsTvNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsTvNoteInfo == null) {
        break missingId;
      }

      id = R.id.moreOptions_tvSave;
      TextView moreOptionsTvSave = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsTvSave == null) {
        break missingId;
      }

      id = R.id.moreOptions_tvSilent;
      TextViewWithFont moreOptionsTvSilent = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsTvSilent == null) {
        break missingId;
      }

      id = R.id.moreOptions_tvTitle;
      TextView moreOptionsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsTvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for; a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityMoreOptionsBinding((ConstraintLayout) rootView, fragMoreOptionsAnimals,
          fragMoreOptionsSilent, moreOptionsIvBack, moreOptionsLine1, moreOptionsLine2,
          moreOptionsNote, moreOptionsNoteSave, binding_moreOptionsProgress, moreOptionsSaveLabel,
          moreOptionsTvAnimals, moreOptionsTvNoteInfo, moreOptionsTvSave, moreOptionsTvSilent,
          moreOptionsTvTitle, rootLayout);
    }
    // Only the first missing view is named: if both moreOptions_note and moreOptions_tvTitle were
    // absent, the block breaks at moreOptions_note, and getResourceName turns that integer ID into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
