package app.repository

import com.stepstone.base.domain.model.WorkExperienceModel
import io.reactivex.Completable
import io.reactivex.Single

interface WorkExperienceRepository {

    fun getWorkExperience(): Single<List<WorkExperienceModel>>

    fun saveWorkExperience(workExperienceModel: WorkExperienceModel): Completable

    /**
     * Deletes by Int id, while save and update take the full model.
     */
    fun deleteWorkExperience(id: Int): Completable

    fun updateWorkExperience(workExperienceModel: WorkExperienceModel): Completable
}
