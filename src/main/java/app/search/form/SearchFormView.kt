package app.search.form

import fragmentstate.ActivityResultListener
import android.view.View
import com.stepstone.base.screen.search.component.SCSearchFormComponent
import app.models.SearchCriteriaModel

/**
 * Every hook has an empty default, so implementations override only the callbacks they need.
 */
interface SearchFormView<CONTAINER> : ActivityResultListener, Observable {

    fun getView(): View?

    fun onSearchCriteriaChanged(search: SearchCriteriaModel) {}

    fun updateSearchCriteria(search : SearchCriteriaModel) {}

    fun setParentComponent(parentComponent: SCSearchFormComponent<*>) {}

    fun setContainer(stateContext: CONTAINER) {}
}
