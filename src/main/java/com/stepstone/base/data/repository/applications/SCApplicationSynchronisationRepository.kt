package com.stepstone.base.data.repository.applications

import app.models.Listing
import com.stepstone.base.api.JobApplicationItem
import java.sql.SQLException

/** Writes a job application fetched from the server into the local database. */
internal interface SCApplicationSynchronisationRepository {

    /** Updates the stored [listing] with the apply status of [remoteApplication]. */
    @Throws(SQLException::class)
    fun updateApplication(listing: Listing, remoteApplication: JobApplicationItem)

    /** Stores [remoteApplication] as a new local application. */
    @Throws(SQLException::class)
    fun createApplication(remoteApplication: JobApplicationItem)
}
