/*
 * Reactive contract for job details: Observable methods stream job lists, Single methods return
 * one job found by a string, and Completable methods change the saved jobs by id.
 */
package app.jobdetails.data

import com.stepstone.base.domain.model.JobDetailsModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface JobDetailsRepository {
    fun observeAllJobs(): Observable<List<JobDetailsModel>>
    fun getJobByName(name: String): Single<JobDetailsModel>
    fun observeSavedJobs(): Observable<List<JobDetailsModel>>
    fun saveJob(id: Int): Completable
    fun removeSavedJob(id: Int): Completable
    fun getJobByTitle(name: String): Single<JobDetailsModel>
    fun clearSavedJobs(): Completable
}
