/*
 * Reads and edits the education section of the user's profile over the network. getEducation sends
 * one record request, pulls the education and qualification lists out of its profile, and hands
 * both to the user mapper to build a single model. Save, update and delete each build their own
 * request from requestFactory and execute it when the returned Completable is subscribed. None of
 * these methods checks connectivity, so any exception from the request manager reaches subscribers
 * as an error.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.api.EducationApi
import com.stepstone.base.api.QualificationApi
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCEducationModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.EducationRepository

@Singleton
class UserEducationRepositoryImpl @Inject constructor(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val userMapper: SCUserMapper
) : EducationRepository {

    override fun getEducation(): Single<SCEducationModel> =
        Single.fromCallable { fetchEducationData(this) }.map { mapEducationModel(this, it) }

    override fun deleteEducation(id: Int): Completable = Completable.fromCallable { sendDeleteEducation(this, id) }

    override fun saveEducation(educationItemModel: SCEducationItemModel): Completable =
        Completable.fromCallable { sendAddEducation(this, educationItemModel) }

    override fun updateEducation(educationItemModel: SCEducationItemModel): Completable =
        Completable.fromCallable { sendUpdateEducation(this, educationItemModel) }

    /**
     * A missing data, profile or list yields an empty list, so the mapper always receives two
     * lists, even when the response has no profile.
     */
    private fun fetchEducationData(repository: UserEducationRepositoryImpl): Pair<List<EducationApi>, List<QualificationApi>> =
        repository.requestManager.execute(
            repository.requestFactory.createRecordRequest()
        ).let { response ->
            val educations = response.data
                ?.profile?.educations
                ?: emptyList()
            val qualifications = response.data
                ?.profile?.qualifications
                ?: emptyList()
            // Order matters here: first holds educations and second holds qualifications, and
            // mapEducationModel passes them to mapEducation in that order.
            educations to qualifications
        }

    private fun mapEducationModel(
        repository: UserEducationRepositoryImpl,
        pair: Pair<List<EducationApi>, List<QualificationApi>>
    ): SCEducationModel = repository.userMapper.mapEducation(pair.first, pair.second)

    private fun sendAddEducation(repository: UserEducationRepositoryImpl, educationItemModel: SCEducationItemModel) =
        repository.requestManager.execute(repository.requestFactory.createEducationRequest(educationItemModel))

    /**
     * Deletion is addressed only by the entry's id, wrapped in the factory's entity request.
     */
    private fun sendDeleteEducation(repository: UserEducationRepositoryImpl, id: Int) =
        repository.requestManager.execute(repository.requestFactory.createEntityRequest(id))

    private fun sendUpdateEducation(repository: UserEducationRepositoryImpl, educationItemModel: SCEducationItemModel) =
        repository.requestManager.execute(repository.requestFactory.createEducationUpdateRequest(educationItemModel))
}
