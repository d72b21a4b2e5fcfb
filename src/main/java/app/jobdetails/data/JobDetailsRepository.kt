package app.jobdetails.data

import com.stepstone.base.domain.model.JobDetailsModel
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2

interface JobDetailsRepository {
    fun observeAllJobs(): o_2<List<JobDetailsModel>>
    fun getJobByName(name: String): v_2<JobDetailsModel>
    fun observeSavedJobs(): o_2<List<JobDetailsModel>>
    fun saveJob(id: Int): b_2
    fun removeSavedJob(id: Int): b_2
    fun getJobByTitle(name: String): v_2<JobDetailsModel>
    fun clearSavedJobs(): b_2
}
