/*
 * Binds MoreOptionsActivity's annotated fields and click handlers to views of its layout, and
 * undoes that in unbind. Each required lookup fails when its id is missing from the layout. Clicks
 * reach the activity through debouncing listeners. The one-argument constructor binds against the
 * window's decor view.
 */
package pl.valritia.ui.more_options;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class MoreOptionsActivity_ViewBinding implements Unbinder {
	  /**
	   * Cleared by unbind, so a second unbind throws.
	   */
	  private MoreOptionsActivity target;

	  /**
	   * Clickable views are kept so unbind can remove their listeners.
	   */
	  private View silentView;
	  private View ivBackView;
	  private View saveView;

	  public MoreOptionsActivity_ViewBinding(MoreOptionsActivity target) {
		this(target, target.getWindow().getDecorView());
	  }

	  public MoreOptionsActivity_ViewBinding(final MoreOptionsActivity target, View source) {
		this.target = target;

		View view;
		target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
		target.fragMoreOptionsAnimals = Utils.findRequiredViewAsType(source, R.id.fragMoreOptionsAnimals, "field 'fragMoreOptionsAnimals'", SwitchCompat.class);
		// The silent switch is both a field and a click target, so it is found once and then cast
		// to SwitchCompat.
		view = Utils.findRequiredView(source, R.id.fragMoreOptionsSilent, "field 'scSilent' and method 'onSilentClicked'");
		target.scSilent = Utils.castView(view, R.id.fragMoreOptionsSilent, "field 'scSilent'", SwitchCompat.class);
		silentView = view;
		// The debouncing listener ignores further clicks until it re-enables itself, so a double
		// tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
		  @Override
		  public void doClick(View p0) {
			target.onSilentClicked();
		  }
		});
		target.etNote = Utils.findRequiredViewAsType(source, R.id.moreOptions_note, "field 'etNote'", EditText.class);
		target.checkBox = Utils.findRequiredViewAsType(source, R.id.moreOptions_note_save, "field 'checkBox'", CheckBox.class);
		target.saveLabel = Utils.findRequiredView(source, R.id.moreOptions_saveLabel, "field 'saveLabel'");
		target.loader = Utils.findRequiredView(source, R.id.moreOptions_progress, "field 'loader'");
		view = Utils.findRequiredView(source, R.id.moreOptions_ivBack, "method 'onCloseClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		  @Override
		  public void doClick(View p0) {
			target.onCloseClicked();
		  }
		});
		view = Utils.findRequiredView(source, R.id.moreOptions_tvSave, "method 'onSaveClicked'");
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		  @Override
		  public void doClick(View p0) {
			target.onSaveClicked();
		  }
		});
	  }

	  @Override
	  public void unbind() {
		MoreOptionsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so a repeated unbind fails fast.
		this.target = null;

		target.rootLayout = null;
		target.fragMoreOptionsAnimals = null;
		target.scSilent = null;
		target.etNote = null;
		target.checkBox = null;
		target.saveLabel = null;
		target.loader = null;

		// Removing the listeners stops the views from keeping a reference to the activity.
		silentView.setOnClickListener(null);
		silentView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		saveView.setOnClickListener(null);
		saveView = null;
	  }
}
