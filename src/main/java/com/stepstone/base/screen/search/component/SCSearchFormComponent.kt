package com.stepstone.base.screen.search.component

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.models.SearchCriteriaModel
import app.search.form.Observer
import app.search.form.SearchFormView

/**
 * Search form holding the form fields ([SearchFormView]s) laid out inside it. It keeps one
 * [SearchCriteriaModel]: every change of a field is written into it and reported to the change
 * observer; a new model is handed down to all fields.
 */
class SCSearchFormComponent<CONTAINER> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), Observer {

    var searchCriteriaModel: SearchCriteriaModel = SearchCriteriaModel.createDefault()
        private set

    private var onChangeObserver: Observer? = null

    /** While new criteria are handed down, a field's report of its new text is not read back. */
    private var updating = false

    @Suppress("UNCHECKED_CAST")
    private val formViews: List<SearchFormView<CONTAINER>>
        get() = mutableListOf<SearchFormView<*>>().also { collectFormViews(this, it) }.map { it as SearchFormView<CONTAINER> }

    private fun collectFormViews(group: ViewGroup, found: MutableList<SearchFormView<*>>) {
        for (i in 0 until group.childCount) {
            val child: View = group.getChildAt(i)
            if (child is SearchFormView<*>) {
                found.add(child)
            } else if (child is ViewGroup) {
                collectFormViews(child, found)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        formViews.forEach {
            it.setParentComponent(this)
            it.registerObserver(this)
        }
    }

    fun setContainer(container: CONTAINER) {
        formViews.forEach { it.setContainer(container) }
    }

    fun setOnChangeObserver(observer: Observer) {
        onChangeObserver = observer
    }

    fun setSearchCriteria(criteria: SearchCriteriaModel) {
        updateSearchCriteria(criteria)
    }

    fun updateSearchCriteria(search: SearchCriteriaModel) {
        searchCriteriaModel = search
        // Otherwise the first field's report would write the other fields' old texts into [search].
        updating = true
        formViews.forEach { it.updateSearchCriteria(search) }
        updating = false
    }

    override fun onChange() {
        if (updating) return
        formViews.forEach { it.onSearchCriteriaChanged(searchCriteriaModel) }
        onChangeObserver?.onChange()
    }

    // Overrides View's own onActivityResult (it returns nothing): the result goes to the first
    // form field that consumes it.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        formViews.any { it.onFormActivityResult(requestCode, resultCode, data) }
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable(KEY_SEARCH_CRITERIA, searchCriteriaModel)
    }

    fun restoreState(savedState: Bundle?) {
        (savedState?.getSerializable(KEY_SEARCH_CRITERIA) as? SearchCriteriaModel)?.let { updateSearchCriteria(it) }
    }

    private companion object {
        const val KEY_SEARCH_CRITERIA = "searchFormCriteria"
    }
}
