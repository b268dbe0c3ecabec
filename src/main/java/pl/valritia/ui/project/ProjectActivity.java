/*
 * Lets the user pick one of their projects from a searchable list and returns the choice through
 * the presenter. onCreate wires the list click, the search watcher and the back header, then asks
 * the presenter for data. The presenter answers first with initProjects, which creates the
 * adapter. It then calls setSelectedProject, which marks the project passed in the
 * "arg_selected_project" extra.
 */
package pl.valritia.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import pl.valritia.R;
import pl.valritia.adapters.ProjectAdapter;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.views.headerback.NewBackHeaderView;

public class ProjectActivity extends BaseActivity<ProjectPresenter> implements ProjectUi {

	@BindView(R.id.projectList)
	ListView mListView;

	@BindView(R.id.projectSearchEt)
	EditText mEtSearch;

	@BindView(R.id.fragProjectBackHeader)
	NewBackHeaderView backHeader;

	private ProjectAdapter mAdapter;

	/**
	 * A back click behaves like the system back button; the close button does nothing here.
	 */
	private NewBackHeaderView.OnBackClickListener backHeaderListener = new NewBackHeaderView.OnBackClickListener() {
		@Override
		public void onBackClicked() {
			onBackPressed();
		}

		@Override
		public void onCloseClicked() {
		}
	};

	private AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
		// The chosen name is read from the row's ViewHolder tag rather than from its position, so
		// the pick matches what is shown even after filtering shrinks the list.
		ProjectAdapter.ViewHolder holder = (ProjectAdapter.ViewHolder) view.getTag();

		presenter.onProjectSelected(holder.mTvText.getText().toString());
	};

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit re-filters the adapter's rows with the full current search text.
			mAdapter.getFilter().filter(s);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initial focus goes to the back icon instead of the search field.
		backHeader.getBackIcon().requestFocus();

		final Intent intent = getIntent();
		final String selected = intent.getStringExtra("arg_selected_project");

		// confViews runs before the presenter call below, which builds the adapter through
		// initProjects.
		confViews();

		presenter.onCurrentSelectedGained(selected);
	}

	@Override
	public void setSelectedProject(String selected) {
		mAdapter.setSelectedProject(selected);
	}

	private void confViews() {
		mListView.setOnItemClickListener(onItemClickListener);
		mEtSearch.addTextChangedListener(textWatcher);
		backHeader.setListener(backHeaderListener);
	}

	@Override
	public void initProjects(String[] projects) {
		mAdapter = new ProjectAdapter(projects);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected ProjectPresenter providePresenter(Router router, AppComponent component) {
		return new ProjectPresenter(this, router, component);
	}

	@Override
	protected int provideLayoutRes() {
		return R.layout.activity_project;
	}
}
