/*
 * Wraps the id assigned to a newly added business project.
 */
package pl.valritia.ui.screen.choose_project

data class ProjectAddModel(
    val projectId: Long
)
