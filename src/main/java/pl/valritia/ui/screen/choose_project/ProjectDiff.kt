package pl.valritia.ui.screen.choose_project

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows stand for the same project when their ids match; a row is redrawn when any of its fields
 * changed, such as a toggled selection.
 */
class ProjectDiff : DiffUtil.ItemCallback<ProjectModel>() {

    override fun areItemsTheSame(oldItem: ProjectModel, newItem: ProjectModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ProjectModel, newItem: ProjectModel) = oldItem == newItem
}
