package com.stepstone.base.api

/** An e-mail alert to switch on at once: the alert, whether all its filters must match, and its job agent. */
data class ActiveEmailAlertApi(val id: String, val filtersMatchingAll: Boolean, val jobAgentId: String)
