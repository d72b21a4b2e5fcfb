/*
 * Lets data binding read, set and watch the criteria held by a search form component.
 */
package app.search.form

import androidx.databinding.InverseBindingListener
import com.stepstone.base.screen.search.component.SCSearchFormComponent
import app.models.SearchCriteriaModel

fun SCSearchFormComponent<*>.setSearchCriteria(criteria : SearchCriteriaModel?) {
    // Null criteria are ignored, and criteria equal to the current model cause no update.
    criteria?.let {
        if(this.searchCriteriaModel != criteria) {
            updateSearchCriteria(it)
        }
    }
}

fun SCSearchFormComponent<*>.getSearchCriteria() = searchCriteriaModel

fun SCSearchFormComponent<*>.bindAttrChangedListener(attrChanged : InverseBindingListener) {
    setOnChangeObserver(object: Observer {
        override fun onChange(){
             attrChanged.onChange()
        }
    })
}
