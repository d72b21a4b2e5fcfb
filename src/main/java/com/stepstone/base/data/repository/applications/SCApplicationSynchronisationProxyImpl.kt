/*
 * Reconciles a locally stored listing with a server job application inside a Completable that does
 * its work only when subscribed. The work logs both sides, then picks one of two calls on the
 * synchronisation repository. With no remote application it writes nothing. A local listing that
 * has an apply status is updated from the remote item, and in every other case a new local
 * application is created from the remote item alone. An SQLException or any other exception from
 * the repository ends the Completable with that error.
 */
package com.stepstone.base.data.repository.applications

import com.stepstone.base.api.JobApplicationItem
import io.reactivex.Completable
import app.models.Listing
import java.sql.SQLException
import javax.inject.Inject
import timber.log.Timber

internal class SCApplicationSynchronisationProxyImpl @Inject
constructor(private val applicationSynchronisationRepository: SCApplicationSynchronisationRepository) : SCApplicationSynchronisationProxy {

    override fun synchronise(localApplication: Listing?, remoteApplication: JobApplicationItem?): Completable {
        // Deferring the work lets the subscriber choose the thread, which the debug log records by
        // name.
        return Completable.fromAction { runSynchronisation(localApplication, remoteApplication) }
    }

    @Throws(SQLException::class)
    private fun runSynchronisation(localApplication: Listing?, remoteApplication: JobApplicationItem?) {
        synchroniseApplication(localApplication, remoteApplication)
    }

    @Throws(SQLException::class)
    private fun synchroniseApplication(localApplication: Listing?, remoteApplication: JobApplicationItem?) {
        Timber.d("Synchronising localApplication: $localApplication (id: ${localApplication?.id}, serverId: ${localApplication?.serverId}  with remote application: $remoteApplication (serverId: ${remoteApplication?.serverId} on thread: ${Thread.currentThread().name}")
        // Example: remote null with any local listing completes without touching the database.
        if (remoteApplication != null) {
            // A null local listing and a listing whose applyStatus is null both take the create
            // branch, and in that case the local listing is not used.
            if (localApplication?.applyStatus != null) {
                updateLocalApplication(localApplication, remoteApplication)
            } else {
                createLocalApplication(remoteApplication)
            }
        }
    }

    @Throws(SQLException::class)
    private fun createLocalApplication(remoteApplication: JobApplicationItem) {
        applicationSynchronisationRepository.createApplication(remoteApplication)
    }

    @Throws(SQLException::class)
    private fun updateLocalApplication(localApplication: Listing, remoteApplication: JobApplicationItem) {
        applicationSynchronisationRepository.updateApplication(localApplication, remoteApplication)
    }
}
