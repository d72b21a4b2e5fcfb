package com.stepstone.feature.skills.domain.repository

import io.reactivex.Completable

/**
 * Brings the stored skills and the server's in line.
 */
interface SkillsSynchronisationRepository {
    fun syncDeletedSkills(): Completable
    fun syncFromRemote(): Completable
    fun uploadLocalChanges(): Completable
}
