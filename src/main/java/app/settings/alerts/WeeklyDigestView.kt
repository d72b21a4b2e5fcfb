/*
 * View contract for the weekly digest toggle and for showing or hiding progress.
 */
package app.settings.alerts

import mvp.BaseView

interface WeeklyDigestView : BaseView {

    fun setWeeklyDigest(value: Boolean)

    fun showProgress()

    fun hideProgress()

}
