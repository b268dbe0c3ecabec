/*
 * Shows ProjectModel items in a RecyclerView, using ProjectDiff so submitted lists update only the
 * rows that changed.
 */
package pl.valritia.ui.screen.choose_project

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.valritia.databinding.ItChooseProjectBinding

class ChooseProjectAdapter(private val onItemChecked: (ProjectModel) -> Unit) : ListAdapter<ProjectModel, ProjectViewHolder>(ProjectDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val binding = ItChooseProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        // Each row receives the shared callback and reports its own project.
        holder.bind(getItem(position), onItemChecked)
    }
}
