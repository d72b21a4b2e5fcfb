/*
 * Builds a list of selectable skill suggestions for a text description and marks which of them the
 * user already has locally. Two remote sources are queried in parallel and merged. Then one of two
 * things happens: if nothing is found, the local skills themselves are returned, or each
 * suggestion is flagged as matched and selected when a local skill has the same name. Remote
 * failures become empty lists, while failures of the local repository reach the subscriber.
 */
package com.stepstone.feature.skills.domain.interactor

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.models.SelectableSkill as SCSelectableSkillModel
import app.models.SkillModel
import com.stepstone.base.domain.interactor.SuggestionsByQueryUseCase
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import com.stepstone.feature.skills.domain.repository.RelatedSkillsRepository
import com.stepstone.feature.skills.domain.repository.SkillsLocalRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor

@InjectConstructor
class SCMatchRelatedSkillsWithProfileUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val featureResolver: FeatureResolver,
    private val skillsLocalRepository: SkillsLocalRepository,
    private val relatedSkillsRepository: RelatedSkillsRepository
) : SingleUseCase2<List<SCSelectableSkillModel>, String>(
    threadExecutor = threadExecutor,
    postExecutionThread = postExecutionThread,
    rxFactory = rxFactory
), SuggestionsByQueryUseCase {

    /**
     * A null description fails with IllegalArgumentException, and neither repository is called.
     */
    override fun buildUseCaseObservable(params: String?): Single<List<SCSelectableSkillModel>> {
        return params?.let { fetchRelatedSkillsWithProfile(description = it) }
            ?: missingParamsError()
    }

    private fun fetchRelatedSkillsWithProfile(description: String): Single<List<SCSelectableSkillModel>> {
        return getRelatedSkillsForDescription(description)
            .flatMap { relatedSkills -> resolveRelatedSkills(relatedSkills) }
    }

    private fun getRelatedSkillsForDescription(description: String): Single<List<SCSelectableSkillModel>> {
        return when {
            // When the SHOW_SKILLS flag is off or the description is "", no remote call is made.
            // The resulting empty list then sends resolveRelatedSkills to the local skills, so the
            // caller still receives the profile's own skills.
            isFeatureEnabled() && description.isNotEmpty() -> getRelatedSkillsWithFallback(description)
            else -> emptySkillsSingle()
        }
    }

    private fun isFeatureEnabled() = featureResolver.isEnabled(FeatureFlag.SHOW_SKILLS)

    private fun resolveRelatedSkills(relatedSkills: List<SCSelectableSkillModel>): Single<List<SCSelectableSkillModel>> {
        return when {
            // An empty suggestion list, whether from no results, remote errors or the guard above,
            // means the local skills are returned wrapped as selectable models. Those models are
            // not run through markProfileMatches.
            relatedSkills.isEmpty() -> getLocalSkillModels()
            else -> matchWithLocalSkills(relatedSkills)
        }
    }

    /**
     * Each source already turns its own error into an empty list. This catches anything left, such
     * as a failure inside zip or the merge.
     */
    private fun getRelatedSkillsWithFallback(description: String): Single<List<SCSelectableSkillModel>> =
        getRelatedSkills2(description)
            .onErrorResumeNext(emptySkillsSingle())

    /**
     * zip subscribes to both sources and combines them only after both have emitted. Because each
     * source falls back to an empty list, one failing source still lets the other's results
     * through.
     */
    private fun getRelatedSkills2(description: String): Single<List<SCSelectableSkillModel>> =
        Single.zip(
            getJd2RelatedSkills(description),
            getS2RelatedSkills(description),
            this::mergeDistinctSkills
        )

    /**
     * union keeps the jd2 order and then appends s2 elements not already present by equals. For
     * example, [A, B] and [B, C] give [A, B, C], and distinct turns the set back into a List.
     */
    private fun mergeDistinctSkills(
        jd2Skills: List<SCSelectableSkillModel>,
        s2Skills: List<SCSelectableSkillModel>
    ) = (jd2Skills union s2Skills).distinct()

    private fun getJd2RelatedSkills(description: String): Single<List<SCSelectableSkillModel>> {
        return relatedSkillsRepository.getJd2Skills(description = description)
            .onErrorResumeNext(emptySkillsSingle())
    }

    private fun getS2RelatedSkills(description: String): Single<List<SCSelectableSkillModel>> =
        relatedSkillsRepository.getSkills2Skills(description = description)
            .onErrorResumeNext(emptySkillsSingle())

    /**
     * Suggestions are compared against a fresh read of the local skills, so edits made since the
     * suggestions were fetched are taken into account.
     */
    private fun matchWithLocalSkills(relatedSkills: List<SCSelectableSkillModel>): Single<List<SCSelectableSkillModel>> =
        getLocalSkills2()
            .map { markProfileMatches(relatedSkills, it) }

    private fun markProfileMatches(
        relatedSkills: List<SCSelectableSkillModel>,
        profileSkills: List<SkillModel>
    ): List<SCSelectableSkillModel> {
        // apply changes the incoming objects in place and returns those same instances. isSelected
        // is overwritten to equal isMatched, which drops any earlier selection. For example,
        // suggestions [Kotlin, Java] with profile [Kotlin] give Kotlin matched and selected and
        // Java neither.
        return relatedSkills.map { related ->
            related.apply {
                isMatched = containsSkill(
                    relatedSkill = related.skill,
                    profileSkills = profileSkills
                )
                isSelected = isMatched
            }
        }
    }

    /**
     * Names are compared with ==, so the match is exact and case-sensitive: "kotlin" does not
     * match "Kotlin".
     */
    private fun containsSkill(relatedSkill: SkillModel, profileSkills: List<SkillModel>) =
        profileSkills.find { it.name == relatedSkill.name } != null

    private fun getLocalSkills2(): Single<List<SkillModel>> = skillsLocalRepository.getSkills()

    private fun getLocalSkillModels(): Single<List<SCSelectableSkillModel>> =
        getLocalSkills2()
            .map(::toRelatedSkillModels)

    private fun toRelatedSkillModels(localSkills: List<SkillModel>) = localSkills.map { skill ->
        SCSelectableSkillModel(skill)
    }

    /**
     * A new Single is built on each call. The empty list stands for "no suggestions" throughout
     * the fallbacks above.
     */
    private fun emptySkillsSingle() = Single.just(emptyList<SCSelectableSkillModel>())

    private fun <T> missingParamsError() = Single.error<T>(
        IllegalArgumentException("Job title params shouldn't be null")
    )
}
