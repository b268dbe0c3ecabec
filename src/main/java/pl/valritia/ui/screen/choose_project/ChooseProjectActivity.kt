/*
 * Shows a searchable list of projects so the user can pick one, and returns the pick to the caller
 * as an activity result. The caller builds the launch intent with newIntent. onCreate reads the
 * destination and the optional current project back from that intent and hands them to the
 * presenter, then wires up the list, search field, back arrow and main button. User events go to
 * ChooseProjectPresenter, which drives the screen through the ChooseProjectUi overrides here.
 * closeScreen ends the flow with RESULT_OK, the chosen project and a start flag.
 */
package pl.valritia.ui.screen.choose_project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import pl.valritia.R
import pl.valritia.databinding.ActivityChooseProjectBinding
import pl.valritia.dependency.AppComponent
import pl.valritia.ui.adapters.VerticalItemDecoration
import pl.valritia.ui.router.Router
import pl.valritia.ui.screen.base.BaseActivity
import pl.valritia.ui.views.FormElement
import pl.valritia.utils.KeyboardUtils

class ChooseProjectActivity : BaseActivity<ChooseProjectPresenter, ActivityChooseProjectBinding>(), ChooseProjectUi {

    /**
     * The lambda reads presenter only when an item is tapped, not when the adapter is constructed.
     */
    val adapter = ChooseProjectAdapter { presenter.onItemSelected(it) }

    override fun providePresenter(router: Router, component: AppComponent) = ChooseProjectPresenter(this, router, component)

    override fun getViewBinding() = ActivityChooseProjectBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A hard cast, so launching without this extra throws; newIntent always sets it.
        val destination = intent.getSerializableExtra(DESTINATION_FROM) as ChooseProjectDestination
        // A safe cast, so a missing or null project arrives as null rather than throwing.
        val project = intent.getSerializableExtra("arg_project") as? ProjectModel
        presenter.setData(destination, project)
        binding.chooseProjectsIvBack.setOnClickListener { finish() }
        binding.chooseProjectsList.adapter = adapter
        binding.chooseProjectsList.addItemDecoration(
            VerticalItemDecoration(
                0,
                ContextCompat.getDrawable(this, R.drawable.divider_list)
            )
        )
        binding.chooseProjectsSearch.getEditTextWithCorners().listener = object : FormElement.FormListener {
            override fun onTextChanged(s: String?) {
                // Null text is dropped, and trimming keeps surrounding spaces out of the search
                // query.
                s?.let { presenter.onSearch(it.trim()) }
            }
        }
        binding.chooseProjectsButton.setOnClickListener { presenter.onMainButtonClick() }
        binding.chooseProjectsSearch.editText.setOnFocusChangeListener { v, hasFocus ->
            presenter.onFindFocusChanged(hasFocus)
        }
        // With no animator, each submitted list replaces the rows without change animations.
        binding.chooseProjectsList.itemAnimator = null
    }

    override fun showLoading(loading: Boolean) {
        binding.chooseProjectsLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setInfo(@StringRes text: Int) {
        binding.chooseProjectsInfo.visibility = View.VISIBLE
        binding.chooseProjectsInfo.text = getString(text)
    }

    override fun setScreenTitle(@StringRes title: Int) {
        binding.chooseProjectsTvTitle.setText(title)
    }

    /**
     * Hides both empty-state views first, so a non-empty result clears whichever state the last
     * search left showing.
     */
    override fun setProjects(projects: List<ProjectModel>) {
        binding.chooseProjectsEmptyList.visibility = View.GONE
        binding.chooseProjectsNoProjectsIcon.visibility = View.GONE
        binding.chooseProjectsNoProjects.visibility = View.GONE
        adapter.submitList(projects)
    }

    override fun setEmptyProjects() {
        binding.chooseProjectsEmptyList.visibility = View.VISIBLE
        adapter.submitList(emptyList())
    }

    override fun setNoProjects() {
        binding.chooseProjectsNoProjects.visibility = View.VISIBLE
        binding.chooseProjectsNoProjectsIcon.visibility = View.VISIBLE
        adapter.submitList(emptyList())
    }

    override fun showError(@StringRes text: Int?) {
        if (text != null) {
            binding.chooseProjectsSearch.setError(text)
        } else {
            binding.chooseProjectsSearch.cleanError()
        }
    }

    override fun setMainButtonVisible(isVisible: Boolean) {
        binding.chooseProjectsButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setButtonText(@StringRes text: Int) {
        binding.chooseProjectsButton.setText(text)
    }

    override fun getInputText(): String = binding.chooseProjectsSearch.editText.text.toString()

    /**
     * Disabling moves focus to the root view so the search field loses focus before the keyboard
     * is hidden.
     */
    override fun focusOnSearch(enable: Boolean) {
        if (enable) {
            binding.chooseProjectsSearch.requestFocus()
            KeyboardUtils.showSoftKeyboard(this, binding.chooseProjectsSearch.editText)
        } else {
            binding.root.requestFocus()
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * The result reuses the "arg_project" key from the launch intent, and project may be null.
     */
    override fun closeScreen(project: ProjectModel?, start: Boolean) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("arg_project", project)
            putExtra("arg_start", start)
        })
        finish()
    }

    companion object {
        /**
         * The mirror of onCreate's reads: destination is required, while project may be null.
         */
        fun newIntent(context: Context, destination: ChooseProjectDestination, project: ProjectModel?) =
            Intent(context, ChooseProjectActivity::class.java).apply {
                putExtra(DESTINATION_FROM, destination)
                putExtra("arg_project", project)
            }

        const val DESTINATION_FROM = "DESTINATION_FROM"
    }
}
