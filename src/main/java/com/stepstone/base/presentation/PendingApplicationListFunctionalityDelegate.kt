/*
 * A single hook that refreshes pending applications.
 */
package com.stepstone.base.presentation

interface PendingApplicationListFunctionalityDelegate {
    fun refreshPendingApplications()
}
