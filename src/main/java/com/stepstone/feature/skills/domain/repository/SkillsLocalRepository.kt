/*
 * Declares the device-side skill store. It offers a one-off read or an observed stream, a bulk
 * save and clearing, and single changes keyed by local id or by the new skill's name.
 */
package com.stepstone.feature.skills.domain.repository

import app.models.SkillModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The profile's skills as stored on the device.
 */
interface SkillsLocalRepository {
    fun getSkills(): Single<List<SkillModel>>
    fun observeSkills(): Observable<List<SkillModel>>
    fun saveSkills(skills: List<SkillModel>): Completable
    fun clearAll(): Single<Int>
    fun deleteSkillById(localId: Long): Single<Int>
    fun addSkill(newSkill: String): Single<Long>
}
