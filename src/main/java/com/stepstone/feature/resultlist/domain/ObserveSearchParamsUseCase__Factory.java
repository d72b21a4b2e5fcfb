/*
 * Creates ObserveSearchParamsUseCase from UserSessionStore, the two executor types and
 * SCRxFactory, all resolved in the scope that asks. All flags are false and getTargetScope is the
 * identity, so each request builds a new use case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.UserSessionStore;

public final class ObserveSearchParamsUseCase__Factory implements Factory<ObserveSearchParamsUseCase> {

    @Override
    public ObserveSearchParamsUseCase createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // UserSessionStore is the only data dependency; the three lookups after it are the
        // threading and Rx helpers shared by the use-case factories in this package.
        UserSessionStore userSessionStore = scope.getInstance(UserSessionStore.class);
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        return new ObserveSearchParamsUseCase(userSessionStore, threadExecutor, postExecutionThread, rxFactory);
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
        // Identity target: no caching scope is chosen.
        return scope;
    }

}
