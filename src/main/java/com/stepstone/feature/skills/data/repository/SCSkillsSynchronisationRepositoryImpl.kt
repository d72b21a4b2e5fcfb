/*
 * Keeps the local skill table and the server in step through three Completable flows.
 * syncDeletedSkills removes each listed skill remotely and then locally. syncFromRemote writes the
 * remote list into the DAO and deletes local rows whose serverId the server does not return.
 * uploadLocalChanges looks each local skill up on the server by name and stores the returned
 * server id. Each flow fans out per skill, and the remote calls inside run synchronously within
 * Completable.fromAction.
 */
package com.stepstone.feature.skills.data.repository

import app.models.SkillModel
import app.storage.SkillRepository
import com.stepstone.feature.skills.data.mapper.SCSkillsMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import com.stepstone.feature.skills.domain.repository.SkillsRemoteRepository
import com.stepstone.feature.skills.domain.repository.SkillsSynchronisationRepository
import model.Skill
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCSkillsSynchronisationRepositoryImpl(
        private val skillsRemoteRepository: SkillsRemoteRepository,
        private val skillsDao: SkillRepository,
        private val skillsMapper: SCSkillsMapper) : SkillsSynchronisationRepository {

    override fun syncDeletedSkills(): Completable = skillsDao.getSkillsList().flatMapCompletable { buildUpdateAllCompletable(it) }

    /**
     * The map step makes the DAO writes as a side effect before zipWith pairs the remote list with
     * the local one. The difference is then flattened into one delete per skill, so a single
     * failed delete ends the whole Completable with an error.
     */
    override fun syncFromRemote(): Completable = fetchRemoteSkills()
            .map { syncRemoteSkillsStep(it) }
            .zipWith(fetchLocalSkills()) { remote, local -> filterLocalSkills(remote, local) }
            .toObservable()
            .flatMapIterable { toIterable(it) }
            .flatMapCompletable { deleteSkillStep(it) }

    override fun uploadLocalChanges(): Completable = fetchSyncLocalSkills().flatMapCompletable { buildUploadAllCompletable(it) }

    private fun toIterable(skills: List<Skill>): Iterable<Skill> = skills
    /**
     * Every entity's serverId must be non-null, because the !! throws otherwise and aborts the map
     * step of syncFromRemote.
     */
    private fun updateLocalServerIds(list: List<Skill>) = list.forEach { skillsDao.deleteSkillByServerId(it.serverId!!, it.name) }
    private fun syncRemoteSkillsStep(remote: List<SkillModel>) = syncRemoteSkills(remote)
    private fun deleteSkillStep(it: Skill) = deleteSkillById(it.localId!!)

    /**
     * Rows are passed to deleteSkillByServerId before insertSkills adds every remote entity. The
     * return inside the inline let exits syncRemoteSkills with the unchanged remote list.
     */
    private fun syncRemoteSkills(remote: List<SkillModel>): List<SkillModel> =
            skillsMapper.toEntities(remote).let {
                updateLocalServerIds(it)
                insertLocalSkills(it)
                return remote
            }

    /**
     * For example, remote serverIds a and b against local rows with a, c and null give the c and
     * null rows, unless some remote skill also has a null serverId.
     */
    private fun findSkillsMissingRemotely(remoteSkills: List<SkillModel>, localSkills: List<Skill>) =
            localSkills.filter { skill -> remoteSkills.none { it.serverId == skill.serverId } }

    private fun filterLocalSkills(remoteSkills: List<SkillModel>, localSkills: List<Skill>) =
            findSkillsMissingRemotely(remoteSkills, localSkills)

    private fun createUploadCompletable(skill: Skill): Completable =
            Completable.fromAction { uploadSkill(skill) }

    /**
     * Throws if the local row has no localId or the server returns no serverId, and that exception
     * fails the upload Completable for this skill.
     */
    private fun uploadSkill(skill: Skill) = getSkillByName(skill.name).run {
        updateServerId(skill.localId!!, this.serverId!!)
    }

    // Removes the skill remotely when it has a server id, then locally when it has a local id.
    private fun createLocalUpdateCompletable(skill: Skill): Completable =
            Completable.fromAction {
                with(skill) {
                    serverId?.run { deleteRemoteSkill(this) }
                    localId?.run { markSkillSynced(this) }
                }
            }

    /**
     * One upload per skill. An empty list passes no arguments to Completable.mergeArray.
     */
    private fun buildUploadAllCompletable(skills: List<Skill>): Completable =
            skills.map { createUploadCompletable(it) }.run {
                Completable.mergeArray(*this.toTypedArray())
            }

    private fun buildUpdateAllCompletable(skills: List<Skill>): Completable =
            skills.map { createLocalUpdateCompletable(it) }.run {
                // The updates are merged, so they are subscribed together, and the first error
                // ends the whole sync.
                Completable.mergeArray(*this.toTypedArray())
            }

    private fun markSkillSynced(localId: Long) = skillsDao.deleteSkillById(localId)
    private fun getSkillByName(name: String) = skillsRemoteRepository.getSkillByName(name)
    private fun deleteSkillById(skillId: Long) = Completable.fromAction { skillsDao.deleteSkillById(skillId) }
    private fun deleteRemoteSkill(skillId: String) = skillsRemoteRepository.deleteSkill(skillId)
    private fun updateServerId(localId: Long, remoteId: String) = skillsDao.updateSkillServerId(localId, remoteId)
    private fun fetchLocalSkills(): Single<List<Skill>> = skillsDao.getSkillsObservable()
    private fun fetchSyncLocalSkills(): Single<List<Skill>> = skillsDao.getSkillsSync()
    private fun fetchRemoteSkills(): Single<List<SkillModel>> = skillsRemoteRepository.getSkills()
    private fun insertLocalSkills(remoteSkills: List<Skill>): List<Long> = skillsDao.insertSkills(remoteSkills)

}
