/*
 * Creates GetRecentSearchFiltersUseCase from the same four dependency types as the recent-criteria
 * factory, in the same order, all looked up in the requesting scope. Nothing is cached, so every
 * request yields a new use case, while RecentSearchRepository is shared only if its own binding
 * makes it so.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;

public final class GetRecentSearchFiltersUseCase__Factory implements Factory<GetRecentSearchFiltersUseCase> {

    @Override
    public GetRecentSearchFiltersUseCase createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // Each type here is distinct, so the compiler checks that the arguments at the constructor
        // call below line up.
        RecentSearchRepository recentSearchRepository = scope.getInstance(RecentSearchRepository.class);
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        return new GetRecentSearchFiltersUseCase(recentSearchRepository, threadExecutor, postExecutionThread, rxFactory);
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
        // No redirection: the injector treats the caller's scope as this factory's home.
        return scope;
    }

}
