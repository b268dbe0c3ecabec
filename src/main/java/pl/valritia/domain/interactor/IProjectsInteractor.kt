/*
 * Declares loading keyword-filtered business projects and creating a new one, each as an RxJava
 * Single.
 */
package pl.valritia.domain.interactor

import io.reactivex.Single
import pl.valritia.ui.screen.choose_project.ProjectAddModel
import pl.valritia.ui.screen.choose_project.ProjectModel

interface IProjectsInteractor {

    fun getProjects(keyword: String): Single<List<ProjectModel>>

    fun addBusinessProject(name: String): Single<ProjectAddModel>
}
