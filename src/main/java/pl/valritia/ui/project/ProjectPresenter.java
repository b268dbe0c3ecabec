/*
 * Supplies the current user's project list to the picker screen, marks the preselected project,
 * and closes the screen with the picked name through the router.
 */
package pl.valritia.ui.project;

import pl.valritia.ValritiaApplication;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

public class ProjectPresenter extends BasePresenter<ProjectUi> {

	public ProjectPresenter(ProjectUi ui, Router router, AppComponent component) {
		super(ui, router, component);
	}

	public void onProjectSelected(String projet) {
		getRouter().closeProjectWithResult(projet);
	}

	public void onCurrentSelectedGained(String selected) {
		final String[] projects = ValritiaApplication.getUserManager().getUser().getProjects();
		ui().initProjects(projects);
		// This must follow initProjects, since the selection is set on the adapter that call
		// creates.
		ui().setSelectedProject(selected);
	}
}
