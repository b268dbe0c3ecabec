/*
 * The view contract the presenter drives. Text setters take resource ids, showError(null) clears
 * the error, and closeScreen returns the chosen project.
 */
package pl.valritia.ui.screen.choose_project

import pl.valritia.ui.screen.base.BaseUi

interface ChooseProjectUi : BaseUi {

    fun setScreenTitle(title: Int)
    fun setButtonText(text: Int)
    fun setInfo(text: Int)
    fun setProjects(projects: List<ProjectModel>)
    fun setEmptyProjects()
    fun setNoProjects()
    fun setMainButtonVisible(isVisible: Boolean)
    fun showError(text: Int?)
    fun focusOnSearch(enable: Boolean)
    fun showLoading(loading: Boolean)
    fun getInputText(): String
    fun closeScreen(project: ProjectModel?, start: Boolean)
}
