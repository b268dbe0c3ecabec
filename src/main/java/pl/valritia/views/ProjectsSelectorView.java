/*
 * A project picker row with a name label and a go-to label, inflated from a layout. setProject
 * stores the project and shows it, or a placeholder string if it is empty. When a project is set,
 * a long press on the name opens a StickyMenuHolder popup whose action clears the project and
 * restores the placeholder. setEnabled shows or hides the go-to label and enables or disables the
 * name. Both labels are exposed so callers can attach their own listeners.
 */
package pl.valritia.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.utils.StickyMenuHolder;

public class ProjectsSelectorView extends RelativeLayout {

	private TextView orderRateProjectName;

	private TextView orderRateProjectGoto;

	/**
	 * A new holder is created on each long press; it is kept in this field so the menu action can
	 * close its own popup.
	 */
	private StickyMenuHolder menuHolder;
	private String project;

	public static final String DATA_PROJECT_NAME = "DATA_PROJECT_NAME";
	public static final int REQUEST_PROJECT_CHANGE = 4930;

	public ProjectsSelectorView(Context context) {
		super(context);
		initViews(null, 0);
	}

	public ProjectsSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(attrs, 0);
	}

	public ProjectsSelectorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(attrs, defStyle);
	}


	private void initViews(AttributeSet attrs, int defStyle) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.view_projects_selector, this, true);
		findViews(view);
		confView();
	}

	private void findViews(View view) {
		orderRateProjectName = view.findViewById(R.id.orderRateProjectName);
		orderRateProjectGoto = view.findViewById(R.id.orderRateProjectGoto);
	}

	/**
	 * Only the two labels change: the go-to label is hidden when disabled, and the name's enabled
	 * state follows the argument.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (!enabled) {
			orderRateProjectGoto.setVisibility(GONE);
		} else {
			orderRateProjectGoto.setVisibility(VISIBLE);
		}
		orderRateProjectName.setEnabled(enabled);
	}

	private void confView() {
		// long press on a selected project offers clearing it
		orderRateProjectName.setOnLongClickListener(v -> {
			if (project != null) {
				menuHolder = new StickyMenuHolder(getContext(), orderRateProjectName, action -> {
					// The action clears the label and the field directly; the result matches
					// setProject(null).
					if (menuHolder != null) {
						menuHolder.closePopup();
					}
					orderRateProjectName.setText(R.string.frag_rate_project_empty);
					project = null;
				});
				menuHolder.showMenu();
				return true;
			} else {
				return false;
			}
		});
	}

	public TextView getOrderRateProjectName() {
		return orderRateProjectName;
	}

	public TextView getOrderRateProjectGoto() {
		return orderRateProjectGoto;
	}

	public void setProject(String project) {
		this.project = project;
		if (orderRateProjectName != null) {
			// Both null and "" show the frag_rate_project_empty string.
			if (!TextUtils.isEmpty(project)) {
				orderRateProjectName.setText(project);
			} else {
				orderRateProjectName.setText(R.string.frag_rate_project_empty);
			}
		}
	}

	public String getProject() {
		return project;
	}
}
