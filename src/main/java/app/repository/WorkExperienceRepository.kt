package app.repository

import com.stepstone.base.domain.model.WorkExperienceModel
import io.reactivex.Completable
import io.reactivex.Single

interface WorkExperienceRepository {

    fun getWorkExperience(): Single<List<WorkExperienceModel>>

    fun updateWorkExperience(workExperienceModel: WorkExperienceModel): Completable

    /**
     * Deletes by Int id, while create and update take the full model.
     */
    fun deleteWorkExperience(id: Int): Completable

    fun createWorkExperience(workExperienceModel: WorkExperienceModel): Completable
}
