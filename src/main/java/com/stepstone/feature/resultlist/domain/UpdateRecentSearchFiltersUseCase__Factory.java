/*
 * Creates UpdateRecentSearchFiltersUseCase from RecentSearchRepository, UserSessionStore and
 * SCDateProvider plus the threading pair and SCRxFactory, all taken from the requesting scope. The
 * flags are all false and the target scope is the incoming one, so every request builds a new use
 * case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.core.common.os.SCDateProvider;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;
import app.repository.UserSessionStore;

public final class UpdateRecentSearchFiltersUseCase__Factory implements Factory<UpdateRecentSearchFiltersUseCase> {

    @Override
    public UpdateRecentSearchFiltersUseCase createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // RecentSearchRepository and UserSessionStore are the same types other factories in this
        // package request from their scopes.
        RecentSearchRepository recentSearchRepository = scope.getInstance(RecentSearchRepository.class);
        UserSessionStore userSessionStore = scope.getInstance(UserSessionStore.class);
        // SCDateProvider comes from the scope like the others, so whatever the scope binds for it
        // is what the use case gets.
        SCDateProvider dateProvider = scope.getInstance(com.stepstone.base.core.common.os.SCDateProvider.class);
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        // Six distinct parameter types keep this call type-checked against the constructor's
        // order.
        return new UpdateRecentSearchFiltersUseCase(recentSearchRepository, userSessionStore, dateProvider, threadExecutor, postExecutionThread, rxFactory);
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
