/*
 * View contract that sets the title text and shows a message string.
 */
package app.settings.alerts

import mvp.BaseView

interface TitleEditView : BaseView {
    fun showMessage(message: String)
    fun setTitle(value: String)
}
