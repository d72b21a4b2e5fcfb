package com.stepstone.base.data.repository.applications

import com.stepstone.base.api.JobApplicationItem
import app.models.Listing
import fp.b_2

internal interface SCApplicationSynchronisationProxy {
    /**
     * Both the local listing and the remote item may be null.
     */
    fun synchronise(localApplication: Listing?, remoteApplication: JobApplicationItem?): b_2
}
