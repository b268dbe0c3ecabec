/*
 * Calls the project presenter makes: fill the list first, then mark the selection.
 */
package pl.valritia.ui.project;

import pl.valritia.ui.base.BaseUi;

public interface ProjectUi extends BaseUi {
	void initProjects(String[] projects);

	void setSelectedProject(String selected);
}
