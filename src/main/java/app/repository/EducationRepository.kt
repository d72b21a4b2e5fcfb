/*
 * Declares education data access. The read returns the whole SCEducationModel, writes take one
 * SCEducationItemModel, and deletion takes only its Int id.
 */
package app.repository

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCEducationModel
import io.reactivex.Completable
import io.reactivex.Single

interface EducationRepository {

    fun getEducation(): Single<SCEducationModel>

    fun saveEducation(educationItemModel: SCEducationItemModel): Completable

    fun deleteEducation(id: Int): Completable

    fun updateEducation(educationItemModel: SCEducationItemModel): Completable
}
