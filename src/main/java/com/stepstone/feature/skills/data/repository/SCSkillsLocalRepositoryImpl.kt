/*
 * Exposes the local skill store to the domain layer and converts between DAO Skill rows and
 * SkillModel with SCSkillsMapper in both directions. Reads come back as a one-shot Single or an
 * Observable stream, and writes pass straight to the DAO.
 */
package com.stepstone.feature.skills.data.repository

import app.models.SkillModel
import app.storage.SkillRepository
import com.stepstone.feature.skills.data.mapper.SCSkillsMapper
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Singleton
import com.stepstone.feature.skills.domain.repository.SkillsLocalRepository
import model.Skill
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCSkillsLocalRepositoryImpl(
        private val skillsDao: SkillRepository,
        private val skillsMapper: SCSkillsMapper) : SkillsLocalRepository {


    override fun getSkills(): Single<List<SkillModel>> = skillsDao.getSkills().map { mapAllSkills(it) }

    override fun observeSkills(): Observable<List<SkillModel>> = skillsDao.observeSkills().map { mapObservedSkills(it) }

    private fun mapAllSkills(skills: List<Skill>) = skillsMapper.toDomains(skills)
    private fun mapObservedSkills(skills: List<Skill>) = skillsMapper.toDomains(skills)

    override fun saveSkills(skills: List<SkillModel>) = skillsDao.saveSkills(skillsMapper.toEntities(skills).toMutableList())

    override fun clearAll() = skillsDao.deleteAllSkills()

    /**
     * The row is flagged as deleted through markSkillDeleted with true and is not removed by this
     * call.
     */
    override fun deleteSkillById(localId: Long) = skillsDao.markSkillDeleted(localId, true)

    /**
     * The new row carries only the name, and its ids are left to Skill's defaults. The Single
     * emits the Long that the DAO insert returns.
     */
    override fun addSkill(newSkill: String): Single<Long> = skillsDao.insertSkill(Skill(name = newSkill))

}
