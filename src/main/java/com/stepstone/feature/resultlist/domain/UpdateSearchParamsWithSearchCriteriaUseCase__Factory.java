/*
 * Builds UpdateSearchParamsWithSearchCriteriaUseCase from SearchRepository, UserSessionStore,
 * RecentSearchRepository and SCCriterionMapper, plus ThreadExecutor, PostExecutionThread and
 * SCRxFactory. All seven are looked up in the requesting scope, and with no annotation flag set
 * and an unchanged target scope, no instance is cached, so each injection yields a new use case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.data.mapper.SCCriterionMapper;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.SearchRepository;
import app.repository.UserSessionStore;
import app.repository.RecentSearchRepository;

public final class UpdateSearchParamsWithSearchCriteriaUseCase__Factory implements Factory<UpdateSearchParamsWithSearchCriteriaUseCase> {

    @Override
    public UpdateSearchParamsWithSearchCriteriaUseCase createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // The four data-side dependencies are resolved first, in the constructor's order;
        // SCCriterionMapper is named fully qualified although it is imported.
        SearchRepository searchRepository = scope.getInstance(SearchRepository.class);
        UserSessionStore userSessionStore = scope.getInstance(UserSessionStore.class);
        RecentSearchRepository recentSearchRepository = scope.getInstance(RecentSearchRepository.class);
        SCCriterionMapper criterionMapper = scope.getInstance(com.stepstone.base.data.mapper.SCCriterionMapper.class);
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        // Seven parameters of seven distinct types, so a mismatch with the constructor's order is
        // a compile error.
        return new UpdateSearchParamsWithSearchCriteriaUseCase(searchRepository, userSessionStore, recentSearchRepository, criterionMapper, threadExecutor, postExecutionThread, rxFactory);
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
        // Returning the argument keeps the lookups above in the caller's scope.
        return scope;
    }

}
