/*
 * View contract whose two members of its own show and dismiss a dialog.
 */
package app.settings.alerts

import mvp.BaseView

interface DialogView : BaseView {
    fun showDialog()
    fun dismissDialog()
}
