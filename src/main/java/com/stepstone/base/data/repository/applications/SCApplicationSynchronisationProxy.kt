package com.stepstone.base.data.repository.applications

import com.stepstone.base.api.JobApplicationItem
import io.reactivex.Completable as b_2
import app.models.Listing

internal interface SCApplicationSynchronisationProxy {
    /**
     * Both the local listing and the remote item may be null.
     */
    fun synchronise(localApplication: Listing?, remoteApplication: JobApplicationItem?): b_2
}
