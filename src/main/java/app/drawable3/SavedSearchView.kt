/*
 * View contract whose only members of its own show and hide a loading indicator.
 */
package app.drawable3

import mvp.BaseView

interface SavedSearchView : BaseView {
    fun showLoading()
    fun hideLoading()
}
