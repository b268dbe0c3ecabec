/*
 * Serializable state of one project row: id, title, selection, new flag.
 */
package pl.valritia.ui.screen.choose_project

import java.io.Serializable

data class ProjectModel(
    val id: Long,
    val title: String,
    val isSelected: Boolean = false,
    val isNew: Boolean = false
) : Serializable
