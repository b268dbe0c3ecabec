/*
 * Lets the user pick a project from a searchable list. Typing in the search field sends each new
 * text to ProjectPresenter.onTextChanged, which answers through initProjects with the filtered
 * list. Tapping a row reports it through onProjectSelected. onCreate seeds the search field and
 * the selection with the project passed in the intent, and the save button asks the presenter to
 * close with the chosen project.
 */
package pl.valritia.ui.screen.project;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ActivityProjectBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.SelectableElement;
import pl.valritia.ui.adapters.VerticalItemDecoration;
import pl.valritia.ui.adapters.selectable.SelectableAdapter;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.FormElement;

public class ProjectActivity extends BaseActivity<ProjectPresenter, ActivityProjectBinding> implements ProjectUi {

    private RecyclerView rvProjects;
    private FormElement etSearch;
    /**
     * Created in onCreate; its click callback sends the tapped project string to the presenter as
     * the current choice.
     */
    private SelectableAdapter<String> adapter;
    private View rootLayout;
    private Drawable listDivider;
    private int margin;
    private View bottomSpace;
    /**
     * Only afterTextChanged is used, so the presenter receives the full text after every edit.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onTextChanged(s.toString());
        }
    };

    private void onSaveClicked() {
        presenter.onSaveClicked();
    }

    private void onBackClicked() {
        // Back is not blocked on this screen, so the toolbar arrow behaves like system back.
        onBackPressed();
    }

    @Override
    protected ProjectPresenter providePresenter(Router router, AppComponent appComponent) {
        return new ProjectPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout, rvProjects and the other fields used below are assigned in bindView from the
        // setContentView override, so they are null until that has run.
        setFullScreen(rootLayout);
        adapter = new SelectableAdapter<>(project -> presenter.onProjectSelected(project));
        rvProjects.setAdapter(adapter);
        rvProjects.setLayoutManager(new LinearLayoutManager(this));
        // The decoration spaces rows by the offset dimension and passes the list divider for both
        // of its drawable arguments.
        rvProjects.addItemDecoration(new VerticalItemDecoration(margin, 0, listDivider, listDivider));
        String currentProject = getIntent().getStringExtra("arg_selected_project");
        // The watcher is attached before the current project is written into the search field. Any
        // text change caused by that write therefore reaches the presenter and fills the list.
        confViews();
        presenter.onCurrentSelectedGained(currentProject);
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomSpace);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    protected ActivityProjectBinding getViewBinding() {
        return ActivityProjectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setSelectedProject(String currentProject) {
        adapter.setSelected(currentProject);
    }

    private void confViews() {
        etSearch.getTvValue().addTextChangedListener(textWatcher);
    }

    @Override
    public void initProjects(List<SelectableElement<String>> projects) {
        adapter.setItems(projects);
    }

    @Override
    public void setSearchedProject(String currentProject) {
        etSearch.setText(currentProject);
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        rvProjects = binding.projectsRv;
        etSearch = binding.projectsEtPhrase;
        bottomSpace = binding.projectsBottomMargin;

        listDivider = ResourcesCompat.getDrawable(getResources(), R.drawable.divider_list, getTheme());
        margin = getResources().getDimensionPixelOffset(R.dimen.offset);

        View projectsTvSave = binding.projectsTvSave;
        View projectsIvBack = binding.projectsIvBack;

        projectsTvSave.setOnClickListener(view -> onSaveClicked());
        projectsIvBack.setOnClickListener(view -> onBackClicked());
    }


}
