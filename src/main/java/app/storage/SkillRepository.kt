/*
 * Stores skills that carry a local id and a server id. Most reads and writes return RxJava Single
 * or Completable, and observeSkills gives an Observable stream. deleteSkillById,
 * updateSkillServerId, insertSkills and deleteSkillByServerId return their results directly.
 * markSkillDeleted takes a flag to set or clear the deleted mark.
 */
package app.storage

import model.Skill
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SkillRepository {
    fun getSkills(): Single<List<Skill>>
    /** Removes every stored skill; emits how many rows went. */
    fun deleteAllSkills(): Single<Int>
    fun deleteSkillById(localId: Long): Int
    fun insertSkill(skill: Skill): Single<Long>
    fun saveSkills(skills: MutableList<Skill>): Completable
    fun markSkillDeleted(localId: Long, markAsDeleted: Boolean): Single<Int>
    fun updateSkillServerId(localId: Long, serverId: String): Int
    fun getSkillsSync(): Single<List<Skill>>
    fun insertSkills(skill: List<Skill>): List<Long>
    fun getSkillsList(): Single<List<Skill>>
    fun observeSkills(): Observable<List<Skill>>
    fun getSkillsObservable(): Single<List<Skill>>
    fun deleteSkillByServerId(serverId: String, skillName: String): Int
}
