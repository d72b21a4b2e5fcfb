/*
 * Toothpick module that maps each skills domain interface to its concrete class, so code in a
 * scope that installs this module gets these implementations when it injects the interfaces. Six
 * repository interfaces are bound to their data-layer implementations. Five generic use-case
 * interfaces from the base package are bound to skill-specific use cases. Other use cases in this
 * package are not bound here; because they are concrete @InjectConstructor classes, they can still
 * be injected by class.
 */
package com.stepstone.feature.skills.di

import com.stepstone.feature.skills.data.repository.SCRelatedSkillsRepositoryImpl
import com.stepstone.feature.skills.data.repository.SCSkillsLocalRepositoryImpl
import com.stepstone.feature.skills.data.repository.SCSkillsRemoteRepositoryImpl
import com.stepstone.feature.skills.data.repository.SCSkillsSynchronisationRepositoryImpl
import com.stepstone.feature.skills.data.service.SCSkillsEventTrackingRepositoryImpl
import com.stepstone.feature.skills.data.service.SCSkillsPageViewTrackingRepositoryImpl
import com.stepstone.feature.skills.domain.repository.RelatedSkillsRepository
import com.stepstone.feature.skills.domain.repository.SkillsEventTrackingRepository
import com.stepstone.feature.skills.domain.repository.SkillsLocalRepository
import com.stepstone.feature.skills.domain.repository.SkillsPageViewTrackingRepository
import com.stepstone.feature.skills.domain.repository.SkillsRemoteRepository
import com.stepstone.feature.skills.domain.repository.SkillsSynchronisationRepository
import com.stepstone.base.domain.interactor.BooleanResultUseCase
import com.stepstone.base.domain.interactor.FeatureFlagUseCase
import com.stepstone.base.domain.interactor.ListResultUseCase
import com.stepstone.base.domain.interactor.SuggestionsByQueryUseCase
import com.stepstone.base.domain.interactor.VoidCommandUseCase
import com.stepstone.feature.skills.domain.interactor.SCCheckIfSkillsPresentUseCase
import com.stepstone.feature.skills.domain.interactor.SCMatchRelatedSkillsWithProfileUseCase
import com.stepstone.feature.skills.domain.interactor.SCSkillsListAddLocalUseCase
import com.stepstone.feature.skills.domain.interactor.SCSkillsSynchronisationUseCase
import com.stepstone.feature.skills.domain.interactor.SCSkillsClearAllUseCase
import toothpick.config.Module

class SCSkillsFeatureModule : Module() {
    /**
     * The bindings are registered while the module is constructed, so they are all in place before
     * the module is installed into a scope.
     */
    init {
        configureBindings()
    }

    private fun configureBindings() {
        // The two tracking implementations carry @Singleton, and the bindings here do not change
        // that annotation.
        bind(SkillsEventTrackingRepository::class.java)
            .to(SCSkillsEventTrackingRepositoryImpl::class.java)
        bind(SkillsPageViewTrackingRepository::class.java)
            .to(SCSkillsPageViewTrackingRepositoryImpl::class.java)
        bind(SkillsRemoteRepository::class.java)
            .to(SCSkillsRemoteRepositoryImpl::class.java)
        bind(SkillsLocalRepository::class.java)
            .to(SCSkillsLocalRepositoryImpl::class.java)
        bind(SkillsSynchronisationRepository::class.java)
            .to(SCSkillsSynchronisationRepositoryImpl::class.java)
        bind(RelatedSkillsRepository::class.java)
            .to(SCRelatedSkillsRepositoryImpl::class.java)
        // These generic interfaces carry no skills types in their names. In a scope with this
        // module, injecting VoidCommandUseCase yields the clear-all use case.
        // SuggestionsByQueryUseCase yields the related-skills matcher, and ListResultUseCase
        // yields the list saver. FeatureFlagUseCase yields the presence check, and
        // BooleanResultUseCase yields the synchronisation use case. A second module that binds the
        // same interface in the same scope could clash with these.
        bind(VoidCommandUseCase::class.java)
            .to(SCSkillsClearAllUseCase::class.java)
        bind(SuggestionsByQueryUseCase::class.java)
            .to(SCMatchRelatedSkillsWithProfileUseCase::class.java)
        bind(ListResultUseCase::class.java)
            .to(SCSkillsListAddLocalUseCase::class.java)
        bind(FeatureFlagUseCase::class.java)
            .to(SCCheckIfSkillsPresentUseCase::class.java)
        bind(BooleanResultUseCase::class.java)
            .to(SCSkillsSynchronisationUseCase::class.java)
    }
}
