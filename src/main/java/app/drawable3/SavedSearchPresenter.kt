/*
 * Presenter bound to SavedSearchView that is told of each change to the search text.
 */
package app.drawable3

import mvp.BasePresenter2 as BasePresenter

interface SavedSearchPresenter : BasePresenter<SavedSearchView> {

    fun onSearchTextChanged(text: String)

}
