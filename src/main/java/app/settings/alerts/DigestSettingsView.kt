/*
 * View contract with one member of its own, setting the daily digest toggle.
 */
package app.settings.alerts

import mvp.BaseView

interface DigestSettingsView : BaseView {
    fun setDailyDigest(value: Boolean)
}
