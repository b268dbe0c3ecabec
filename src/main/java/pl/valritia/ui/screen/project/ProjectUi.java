/*
 * Callbacks that ProjectPresenter uses to fill the project list, mark the selected project and set
 * the search field's text.
 */
package pl.valritia.ui.screen.project;

import java.util.List;

import pl.valritia.ui.adapters.SelectableElement;
import pl.valritia.ui.screen.base.BaseUi;

public interface ProjectUi extends BaseUi {

    void setSelectedProject(String currentProject);

    void initProjects(List<SelectableElement<String>> projects);

    void setSearchedProject(String currentProject);

}
