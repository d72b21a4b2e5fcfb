package app.repository

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCEducationModel
import io.reactivex.Completable as b_2
import io.reactivex.Single as v_2

interface EducationRepository {

    fun getEducation(): v_2<SCEducationModel>

    fun saveEducation(educationItemModel: SCEducationItemModel): b_2

    /**
     * Deletion takes an Int id, while save and update take the full item model.
     */
    fun deleteEducation(id: Int): b_2

    fun updateEducation(educationItemModel: SCEducationItemModel): b_2
}
