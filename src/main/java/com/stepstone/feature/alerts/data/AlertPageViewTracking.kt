package com.stepstone.feature.alerts.data

/** Page views of the alert screens, by page name. */
interface AlertPageViewTracking {

    operator fun invoke(pageName: String)
}
