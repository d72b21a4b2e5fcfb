/*
 * Creates GetUpdatedApplyStatusListingUseCase from three repository-package dependencies (apply
 * status, listings and preferences) plus the threading pair and SCRxFactory. Every lookup targets
 * the requesting scope and nothing is cached, so each injection gets a new use case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ApplyStatusRepository;
import app.repository.ListingRepository;
import app.repository.PreferencesStore;

public final class GetUpdatedApplyStatusListingUseCase__Factory implements Factory<GetUpdatedApplyStatusListingUseCase> {

    @Override
    public GetUpdatedApplyStatusListingUseCase createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // The three repositories are resolved first because the constructor takes them first;
        // PreferencesStore is the same type the AttractorOffersRemoteRepository factory requests,
        // so both receive whatever that binding yields in their scope.
        ApplyStatusRepository applyStatusRepository = scope.getInstance(ApplyStatusRepository.class);
        ListingRepository listingRepository = scope.getInstance(ListingRepository.class);
        PreferencesStore preferencesStore = scope.getInstance(PreferencesStore.class);
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        // Six parameters of six distinct types, so an argument swap here is a compile error.
        return new GetUpdatedApplyStatusListingUseCase(applyStatusRepository, listingRepository, preferencesStore, threadExecutor, postExecutionThread, rxFactory);
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

}
