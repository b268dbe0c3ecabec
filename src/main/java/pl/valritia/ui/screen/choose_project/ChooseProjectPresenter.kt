/*
 * Runs a project picker. Search text from the view goes through a debounced, filtered stream to
 * the projects interactor, and the results are reordered, marked as selected and pushed back to
 * ChooseProjectUi. setData records the destination and the first selection, and these drive the
 * title, the info text and the main button. onCreate starts the live search and loads the
 * unfiltered list. The fields screenDestination, selectedProject and projects are shared by the
 * click, search and selection handlers. The main button adds the typed phrase as a new project,
 * focuses the search field, or saves and closes; the default project is saved only for MENU.
 */
package pl.valritia.ui.screen.choose_project

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import pl.valritia.R
import pl.valritia.dependency.AppComponent
import pl.valritia.domain.interactor.IProjectsInteractor
import pl.valritia.domain.interactor.IUserInteractor
import pl.valritia.ui.router.Router
import pl.valritia.ui.screen.base.BasePresenter
import pl.valritia.ui.screen.base.rx.RxCall

class ChooseProjectPresenter(
    ui: ChooseProjectUi,
    router: Router,
    val component: AppComponent
) : BasePresenter<ChooseProjectUi>(ui, router, component) {

    companion object {
        private const val SEARCH_DELAY = 1000L
        private const val MIN_SEARCH_CHARS = 3
        private const val EMPTY_SEARCH = ""
        /**
         * Id of the synthetic row that getProjects inserts for the typed phrase; onMainButtonClick
         * checks for it to create a project instead of saving.
         */
        private const val NEW_PROJECT_ID = -21377312L
    }

    private val projectsInteractor = component.projectsInteractor()
    private val userInteractor = component.userInteractor()

    private var screenDestination: ChooseProjectDestination? = null
    private var selectedProject: ProjectModel? = null

    /**
     * Both flags are read once, when the presenter is built, so later changes to the current user
     * do not reach them.
     */
    private val isProjectRequired = userInteractor.currentUser.isProjectRequired
    private val isAllowsAddingProjects = userInteractor.currentUser.isAllowsAddingProjects
    /**
     * The list last shown; onItemSelected rebuilds the selection flags from it.
     */
    private var projects = emptyList<ProjectModel>()
    private var saveButtonText = R.string.activity_choose_project_save
    private var titleText = R.string.menu_business_projects

    /**
     * Receives each raw text from onSearch; searchObservable is the only consumer here.
     */
    private val inputObservable = PublishSubject.create<String>()

    /**
     * Allows letters, digits, space and a set of punctuation; isValidSearch accepts blank text
     * separately, since the + quantifier rejects an empty string.
     */
    private val searchPattern: Pattern =
        Pattern.compile("^[a-zA-Z0-9@#\\-_!&*()\\+|\\[\\]:>,.?/ ]+$")
    /**
     * A narrower character set than searchPattern; an empty phrase fails because of the +
     * quantifier.
     */
    private val addPattern: Pattern =
        Pattern.compile("^[a-zA-Z0-9_@#&*\$.\\-, ]+$")

    /**
     * Repeated identical texts are dropped, then the stream waits 1000 ms of quiet and keeps valid
     * phrases of at least 3 chars or exactly empty. For example "ab" is dropped, and "" passes and
     * reloads the full list. Loading is shown on the main thread and the request runs on io. The
     * later switchMap drops an older request's result once a newer phrase arrives. Errors become
     * RxError values, so one failure does not end the stream.
     */
    private val searchObservable = inputObservable
        .distinctUntilChanged()
        .debounce(SEARCH_DELAY, TimeUnit.MILLISECONDS)
        .filter {
            (it.length >= MIN_SEARCH_CHARS || it.isEmpty()) && isValidSearch(it)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            ui().showLoading(true)
        }
        .observeOn(Schedulers.io())
        .switchMap {
            // Passes the phrase through unchanged.
            Observable.just(it)
        }
        .switchMap { phrase ->
            getProjects(phrase).onErrorResumeNext { error ->
                Single.just(RxError(error))
            }.toObservable()
        }

    /**
     * Two subscriptions: the long-lived search stream, and a single load of the full list.
     */
    override fun onCreate() {
        super.onCreate()
        executor.execute(RxCall.create(searchObservable)
            .successConsumer {
                if (it is RxSuccess) {
                    showProjects(it.data)
                } else if (it is RxError) {
                    // A failed search shows the no-results state rather than keeping stale items.
                    showProjects(emptyList())
                }
            }
            .exceptionConsumer {
                it.printStackTrace()
                true
            })
        executor.execute(RxCall.create(getProjects(EMPTY_SEARCH))
            .successConsumer {
                if (it is RxSuccess) {
                    // start = true makes an empty first load show setEmptyProjects rather than
                    // setNoProjects; an error on this load leaves the screen unchanged.
                    showProjects(it.data, start = true)
                } else if (it is RxError) {
                }
            })
    }

    /**
     * The required check comes first. With nothing selected and a project required, the button
     * offers to add one. With nothing selected on TARIFF_ORDER or ORDER_RATE, it is hidden.
     * Otherwise it shows saveButtonText.
     */
    private fun setMainButton() {
        if (selectedProject == null && isProjectRequired) {
            ui().setButtonText(R.string.activity_choose_project_add_new)
        } else if (
            selectedProject == null && (
                    screenDestination == ChooseProjectDestination.TARIFF_ORDER ||
                            screenDestination == ChooseProjectDestination.ORDER_RATE
                    )
        ) {
            ui().setButtonText(saveButtonText)
            ui().setMainButtonVisible(false)
        } else {
            ui().setButtonText(saveButtonText)
        }
    }

    /**
     * MENU ignores the passed project and starts from the user's default. ORDER_RATE and HISTORY
     * leave saveButtonText as it already was. The title and the main button are applied after the
     * when, so every branch reaches them.
     */
    fun setData(destination: ChooseProjectDestination, project: ProjectModel?) {
        screenDestination = destination
        when (destination) {
            ChooseProjectDestination.MENU -> {
                ui().setInfo(R.string.activity_choose_project_default)
                selectedProject = userInteractor.currentUser.defaultProject
                saveButtonText = R.string.activity_choose_project_save
                titleText = R.string.menu_business_projects
            }
            ChooseProjectDestination.TARIFF -> {
                selectedProject = project
                saveButtonText = R.string.activity_choose_project_save
                if (isProjectRequired) {
                    ui().setInfo(R.string.activity_choose_project_required)
                }
                titleText = R.string.activity_choose_project_choose_project
            }
            ChooseProjectDestination.TARIFF_ORDER -> {
                selectedProject = project
                saveButtonText = R.string.activity_choose_project_save_and_order
                if (isProjectRequired) {
                    ui().setInfo(R.string.activity_choose_project_required)
                }
                titleText = R.string.activity_choose_project_choose_project
            }
            ChooseProjectDestination.ORDER_RATE -> {
                selectedProject = project
                titleText = R.string.activity_choose_project_choose_project
            }
            ChooseProjectDestination.HISTORY -> {
                selectedProject = project
                titleText = R.string.activity_choose_project_choose_project
            }
        }
        ui().setScreenTitle(titleText)
        setMainButton()
    }

    /**
     * Stores the list so that later selection toggles work on it, and always hides the loading
     * indicator.
     */
    private fun showProjects(projects: List<ProjectModel>, start: Boolean = false) {
        this.projects = projects
        ui().showLoading(false)
        if (projects.isNotEmpty()) {
            ui().setProjects(projects)
        } else {
            if (start) ui().setEmptyProjects() else ui().setNoProjects()
        }
    }

    /**
     * Moves the user's default project to the front when its id is in the list. For example [A, B,
     * D] with default D becomes [D, A, B]. With no default, or no match, the list is returned
     * unchanged.
     */
    private fun addDefaultProject(projects: List<ProjectModel>): List<ProjectModel> {
        val defaultProject = userInteractor.currentUser.defaultProject
        val defaultModel = projects.firstOrNull { it.id == defaultProject?.id }

        return if (defaultModel != null) {
            val mutableProjects = projects.toMutableList()
            mutableProjects.remove(defaultModel)
            mutableProjects.add(0, defaultModel)
            return mutableProjects.toList()
        } else {
            projects
        }
    }

    /**
     * Sets isSelected on the item whose id matches selectedProject; all other items are returned
     * as they are.
     */
    fun select(projects: List<ProjectModel>): List<ProjectModel> =
        projects.map {
            if (selectedProject != null && it.id == selectedProject!!.id)
                it.copy(isSelected = true) else it
        }

    private fun isValidSearch(phrase: String) =
        phrase.isBlank() || searchPattern.matcher(phrase).matches()

    private fun isValidAdd(phrase: String) = addPattern.matcher(phrase).matches()

    /**
     * The list is ordered in one of two ways. If the phrase is blank, or some title equals it
     * ignoring case ("abc" vs "ABC"), the default project is moved to the front. Otherwise a
     * new-project row for the phrase is put first, if the user may add projects. The selection
     * marks are applied last.
     */
    private fun getProjects(phrase: String): Single<RxResponse<List<ProjectModel>>> {
        // Clears any error on the main thread when the request is built.
        AndroidSchedulers.mainThread().scheduleDirect { ui().showError(null) }
        return projectsInteractor.getProjects(phrase).map {
            val projects = when {
                it.any { project -> project.title.lowercase() == phrase.lowercase() } -> {
                    addDefaultProject(it)
                }
                phrase.isBlank() -> {
                    addDefaultProject(it)
                }
                else -> {
                    it.toMutableList().also { list ->
                        if (isAllowsAddingProjects) {
                            // Selecting this row and pressing the main button creates a project
                            // with this title.
                            list.add(0, ProjectModel(NEW_PROJECT_ID, phrase, isNew = true))
                        }
                    }
                }
            }
            RxSuccess(select(projects))
        }
    }

    /**
     * Uses the current input text, not the selected row's title. On success the returned id
     * becomes the selection, and the flow continues to saving.
     */
    private fun addNewProject() {
        val inputText = ui().getInputText()
        if (isValidAdd(inputText)) {
            executor.execute(RxCall.create(projectsInteractor.addBusinessProject(inputText))
                .successConsumer {
                    selectedProject = ProjectModel(id = it.projectId, title = inputText)
                    saveProjectAsDefaultAndCloseScreen()
                }
                .exceptionConsumer {
                    it.printStackTrace()
                    false
                })
        } else {
            ui().showError(R.string.activity_choose_project_valid_error_add)
        }
    }

    /**
     * For MENU the selection is written into the current user and saved. The screen closes whether
     * the save succeeds or fails, and a null selection clears the stored project. Other
     * destinations close at once.
     */
    private fun saveProjectAsDefaultAndCloseScreen() {
        if (screenDestination == ChooseProjectDestination.MENU) {
            userInteractor.currentUser.projectId = selectedProject?.id
            userInteractor.currentUser.projectName = selectedProject?.title
            executor.execute(RxCall.create(userInteractor.saveCurrentUser())
                .successConsumer {
                    closeScreen()
                }
                .exceptionConsumer {
                    it.printStackTrace()
                    closeScreen()
                    false
                })
        } else {
            closeScreen()
        }
    }

    /**
     * The second argument is true only for TARIFF_ORDER.
     */
    private fun closeScreen() {
        ui().closeScreen(
            selectedProject,
            screenDestination == ChooseProjectDestination.TARIFF_ORDER
        )
    }

    fun onMainButtonClick() {
        // The new-project row is checked first, so it is never saved as an ordinary selection.
        if (selectedProject?.id == NEW_PROJECT_ID) {
            addNewProject()
        } else if (selectedProject == null && isProjectRequired) {
            ui().focusOnSearch(true)
        } else {
            saveProjectAsDefaultAndCloseScreen()
        }
    }

    fun onFindFocusChanged(hasFocus: Boolean) {
        // The main button is hidden while the search field has focus.
        ui().setMainButtonVisible(!hasFocus)
    }

    /**
     * Short or invalid text clears the list at once and sets or clears the error. The text is
     * still forwarded, and the stream's filter decides whether a request follows. For example "ab"
     * empties the list with no request.
     */
    fun onSearch(text: String) {
        val validSearch = isValidSearch(text)
        if (text.length < MIN_SEARCH_CHARS || !validSearch) {
            showProjects(emptyList())
        }
        ui().showError(if (!validSearch) R.string.activity_choose_project_valid_error_search else null)
        inputObservable.onNext(text)
    }

    /**
     * Tapping the selected item deselects it and updates the button as in setMainButton. Tapping
     * any other item selects it, shows the button and restores saveButtonText.
     */
    fun onItemSelected(item: ProjectModel) {
        selectedProject = if (item.isSelected) {
            if (isProjectRequired) {
                ui().focusOnSearch(false)
                ui().setButtonText(R.string.activity_choose_project_add_new)
            } else if (
                screenDestination == ChooseProjectDestination.TARIFF_ORDER ||
                screenDestination == ChooseProjectDestination.ORDER_RATE
            ) {
                ui().setMainButtonVisible(false)
            } else {
                ui().setButtonText(saveButtonText)
            }
            null
        } else {
            ui().setMainButtonVisible(true)
            ui().focusOnSearch(false)
            ui().setButtonText(saveButtonText)
            item
        }

        // At most one item stays selected: the tapped item flips its flag, and every other item is
        // cleared. Data class equality is used here, so all fields must match.
        showProjects(projects.map {
            it.copy(
                isSelected = (it == item && !it.isSelected)
            )
        })
    }
}
