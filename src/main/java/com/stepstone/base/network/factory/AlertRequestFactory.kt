/*
 * Builds a DeleteJobAlertRequest for a given alert id, each time with a new holder that pairs the
 * current search locale component with the default host component.
 */
package com.stepstone.base.network.factory

import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder
import request.DeleteJobAlertRequest
import toothpick.InjectConstructor
import javax.inject.Singleton

@Singleton
@InjectConstructor
class AlertRequestFactory(
    private val defaultHostRequestComponent: SCDefaultHostRequestComponent,
    private val currentLocaleRequestComponent: SCCurrentSearchLocaleRequestComponent
) {
    /**
     * Uses the same locale and host pairing as SCRequestFactory.createDeleteJobAlertRequest, so
     * both factories build equivalent delete requests.
     */
    private fun localeHostPair() = RequestComponentsHolder(currentLocaleRequestComponent, defaultHostRequestComponent)

    fun createAlertRequest(alertId: String) = DeleteJobAlertRequest(localeHostPair(), alertId)
}
