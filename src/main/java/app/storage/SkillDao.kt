package app.storage

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.SelectArg
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredSkill
import com.stepstone.base.db.model.StoredSkill.Companion.DELETED
import com.stepstone.base.db.model.StoredSkill.Companion.NAME
import com.stepstone.base.db.model.StoredSkill.Companion.SERVER_ID
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import model.Skill

/**
 * The user's skills on the device. Shown skills are the rows not marked deleted; rows marked deleted wait
 * for the server to drop them, rows without a server id wait to be uploaded.
 */
@Singleton
class SkillDao @Inject constructor(databaseHelper: SCDatabaseHelper) :
    BaseDao<StoredSkill, Long>(databaseHelper.connectionSource, StoredSkill::class.java), SkillRepository {

    override fun getSkills(): Single<List<Skill>> = Single.fromCallable { shownSkills() }

    override fun deleteAllSkills(): Single<Int> = Single.fromCallable { deleteBuilder().delete() }

    override fun deleteSkillById(localId: Long): Int = deleteById(localId)

    override fun insertSkill(skill: Skill): Single<Long> = Single.fromCallable { insert(skill) }

    override fun saveSkills(skills: MutableList<Skill>): Completable =
        Completable.fromAction { callBatchTasks { skills.forEach { createOrUpdate(StoredSkill(it)) } } }

    override fun markSkillDeleted(localId: Long, markAsDeleted: Boolean): Single<Int> = Single.fromCallable {
        with(updateBuilder()) {
            updateColumnValue(DELETED, markAsDeleted)
            where().idEq(localId)
            update()
        }
    }

    override fun updateSkillServerId(localId: Long, serverId: String): Int = with(updateBuilder()) {
        updateColumnValue(SERVER_ID, SelectArg(serverId))
        where().idEq(localId)
        update()
    }

    override fun getSkillsSync(): Single<List<Skill>> = Single.fromCallable {
        queryBuilder().where().isNull(SERVER_ID).and().eq(DELETED, false).query().map { it.toModel() }
    }

    override fun insertSkills(skill: List<Skill>): List<Long> = callBatchTasks { skill.map { insert(it) } }

    override fun getSkillsList(): Single<List<Skill>> = Single.fromCallable { queryForEq(DELETED, true).map { it.toModel() } }

    override fun observeSkills(): Observable<List<Skill>> = Observable.create { emitter ->
        val observer = Dao.DaoObserver { emitter.onNext(shownSkills()) }
        registerObserver(observer)
        emitter.setCancellable { unregisterObserver(observer) }
        emitter.onNext(shownSkills())
    }

    override fun getSkillsObservable(): Single<List<Skill>> = Single.fromCallable {
        queryBuilder().where().isNotNull(SERVER_ID).query().map { it.toModel() }
    }

    override fun deleteSkillByServerId(serverId: String, skillName: String): Int = with(deleteBuilder()) {
        where().eq(SERVER_ID, SelectArg(serverId)).or().eq(NAME, SelectArg(skillName))
        delete()
    }

    private fun shownSkills(): List<Skill> = queryForEq(DELETED, false).map { it.toModel() }

    private fun insert(skill: Skill): Long = StoredSkill(skill).also { create(it) }.localId!!
}
