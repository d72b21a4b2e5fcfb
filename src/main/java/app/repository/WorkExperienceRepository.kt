package app.repository

import com.stepstone.base.domain.model.WorkExperienceModel
import io.reactivex.Completable as b_2
import io.reactivex.Single as v_2

interface WorkExperienceRepository {

    fun getWorkExperience(): v_2<List<WorkExperienceModel>>

    fun saveWorkExperience(workExperienceModel: WorkExperienceModel): b_2

    /**
     * Deletes by Int id, while save and update take the full model.
     */
    fun deleteWorkExperience(id: Int): b_2

    fun updateWorkExperience(workExperienceModel: WorkExperienceModel): b_2
}
