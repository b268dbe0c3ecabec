/*
 * Loads the user's project names and filters them for the search phrase. When the user is allowed
 * to add projects, it may also offer the phrase as a new, tagged project. The chosen name is held
 * until save returns it as the result.
 */
package pl.valritia.ui.screen.project;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.adapters.SelectableElement;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.TextUtils;

public class ProjectPresenter extends BasePresenter<ProjectUi> {

    private static final int MAX_PROJECT_NAME = 100;

    private final IUserInteractor userInteractor;
    private String project;
    private String[] projects;

    public ProjectPresenter(ProjectUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.userInteractor = appComponent.userInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initProjects();
    }

    public void initProjects() {
        projects = userInteractor.getCurrentUserProjects();
        // A null list becomes empty so onTextChanged can stream it without a null check.
        if (projects == null) {
            projects = new String[0];
        }
    }

    public void onSaveClicked() {
        // project stays null until a row is tapped, so saving without a selection passes null.
        getRouter().closeProjectWithResult(project);
    }

    public void onTextChanged(String phrase) {
        // Matching is a case-insensitive substring test: phrase "al" on ["Alpha", "Beta"] keeps
        // only "Alpha".
        List<SelectableElement<String>> elements = Stream.of(projects)
                .filter(project -> project.toLowerCase().contains(phrase.toLowerCase()))
                .map(project -> new SelectableElement<>(project, project))
                .toList();

        if (userInteractor.getCurrentUser().isAllowsAddingProjects()) {
            String preparedPhrase = preparePhrase(phrase);
            // The cleaned phrase goes to the top with the new-project tag only if no listed label
            // equals it ignoring case. For example, typing "alpha" while "Alpha" is listed adds
            // nothing.
            if (TextUtils.isNotEmpty(preparedPhrase) && !com.annimon.stream.Stream.of(elements).anyMatch(element -> element.getLabel().equalsIgnoreCase(preparedPhrase))) {
                SelectableElement<String> element = new SelectableElement<>(preparedPhrase, preparedPhrase);
                element.addTag(R.string.new_projet_tag);
                elements.add(0, element);
            }
        }
        ui().initProjects(elements);
    }

    private String preparePhrase(String phrase) {
        if (TextUtils.isNotEmpty(phrase)) {
            // Trims, turns newlines into spaces, then cuts to MAX_PROJECT_NAME characters: " a\nb
            // " becomes "a b". Input that fails TextUtils.isNotEmpty gives null.
            String preparedPhrase = phrase.trim().replaceAll("\n", " ");
            if (preparedPhrase.length() > MAX_PROJECT_NAME) {
                return preparedPhrase.substring(0, MAX_PROJECT_NAME);
            } else {
                return preparedPhrase;
            }
        }
        return null;
    }

    public void onCurrentSelectedGained(String currentProject) {
        ui().setSearchedProject(currentProject);
        ui().setSelectedProject(currentProject);
    }

    public void onProjectSelected(String project) {
        this.project = project;
    }
}
