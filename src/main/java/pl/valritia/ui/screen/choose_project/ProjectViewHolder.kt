/*
 * Binds one ProjectModel into a project row and sends taps on the whole row and on its checkbox to
 * the same callback.
 */
package pl.valritia.ui.screen.choose_project

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.valritia.databinding.ItChooseProjectBinding

class ProjectViewHolder(val viewBinding: ItChooseProjectBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(projectModel: ProjectModel, onItemChecked: (ProjectModel) -> Unit) {
        viewBinding.chooseProjectTitle.text = projectModel.title
        viewBinding.root.setOnClickListener {
            onItemChecked.invoke(projectModel)
        }
        if (projectModel.isNew) {
            viewBinding.chooseProjectNewText.visibility = View.VISIBLE
        } else {
            viewBinding.chooseProjectNewText.visibility = View.GONE
        }
        viewBinding.chooseProjectCheckbox.isChecked = projectModel.isSelected
        // The checkbox mirrors isSelected, but its click passes the model as bound, with the old
        // isSelected, so the callback must work out the new state.
        viewBinding.chooseProjectCheckbox.setOnClickListener {
            onItemChecked.invoke(projectModel)
        }
    }
}
