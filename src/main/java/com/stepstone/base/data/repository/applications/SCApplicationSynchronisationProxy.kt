/*
 * Contract for reconciling one local listing with one server job application, deferred as a
 * Completable.
 */
package com.stepstone.base.data.repository.applications

import com.stepstone.base.api.JobApplicationItem
import io.reactivex.Completable
import app.models.Listing

internal interface SCApplicationSynchronisationProxy {
    fun synchronise(localApplication: Listing?, remoteApplication: JobApplicationItem?): Completable
}
