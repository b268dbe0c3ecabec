/*
 * Fills ProjectActivity's annotated fields by looking up the list, the search field and the back
 * header under a root view. unbind clears these references again.
 */
package pl.valritia.ui.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.headerback.NewBackHeaderView;

public class ProjectActivity_ViewBinding implements Unbinder {
	private ProjectActivity target;

	public ProjectActivity_ViewBinding(ProjectActivity target) {
		// Without a root, lookups start at the window's decor view, so the content view must be
		// set first.
		this(target, target.getWindow().getDecorView());
	}

	public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
		this.target = target;

		target.mListView = Utils.findRequiredViewAsType(source, R.id.projectList, "field 'mListView'", ListView.class);
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.projectSearchEt, "field 'mEtSearch'", EditText.class);
		target.backHeader = Utils.findRequiredViewAsType(source, R.id.fragProjectBackHeader, "field 'backHeader'", NewBackHeaderView.class);
	}

	@Override
	public void unbind() {
		ProjectActivity target = this.target;
		// Calling unbind twice throws, because target is nulled on the first call.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mListView = null;
		target.mEtSearch = null;
		target.backHeader = null;
	}
}
