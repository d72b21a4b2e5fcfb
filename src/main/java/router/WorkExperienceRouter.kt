package router

import androidx.lifecycle.LiveData
import com.stepstone.feature.workexperience.presentation.viewmodel.WorkExperienceViewModel.ScreenAction
import livedata.SingleLiveEvent
import toothpick.InjectConstructor

/**
 * Carries the work experience list's navigation requests (add, edit, confirm removal, close) from
 * its view model to the screen, each delivered once.
 */
@InjectConstructor
internal class WorkExperienceRouter {

    private val actions = SingleLiveEvent<ScreenAction>()

    val screenActions: LiveData<ScreenAction> get() = actions

    fun route(action: ScreenAction) {
        actions.value = action
    }
}
