package app.search.form

import android.content.Intent
import android.view.View
import com.stepstone.base.screen.search.component.SCSearchFormComponent
import app.models.SearchCriteriaModel

/**
 * Every hook has an empty default, so implementations override only the callbacks they need.
 */
interface SearchFormView<CONTAINER> : Observable {

    fun getView(): View?

    fun onSearchCriteriaChanged(search: SearchCriteriaModel) {}

    fun updateSearchCriteria(search : SearchCriteriaModel) {}

    fun setParentComponent(parentComponent: SCSearchFormComponent<*>) {}

    fun setContainer(stateContext: CONTAINER) {}

    /** An activity result passed on by the form; returns whether this field consumed it. (Not named
     *  onActivityResult: a form field is a View, whose own hidden onActivityResult returns nothing.) */
    fun onFormActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
