/*
 * Implements IProjectsInteractor by delegating to IUserService and reshaping its responses into UI
 * models.
 */
package pl.valritia.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import pl.valritia.data.toModel
import pl.valritia.domain.network.services.user.IUserService
import pl.valritia.ui.screen.choose_project.ProjectAddModel
import pl.valritia.ui.screen.choose_project.ProjectModel

class ProjectsInteractor @Inject constructor(
    private val userService: IUserService
) : IProjectsInteractor {

    override fun getProjects(keyword: String): Single<List<ProjectModel>> =
        userService.getBusinessProjects(keyword)
            .map {
                // Each project in the response is converted through toModel, and an empty response
                // list yields an empty list.
                it.projects.map { it.toModel() }
            }

    override fun addBusinessProject(name: String): Single<ProjectAddModel> =
        userService.addBusinessProject(name)
            .map { ProjectAddModel(it.projectId) }

}
