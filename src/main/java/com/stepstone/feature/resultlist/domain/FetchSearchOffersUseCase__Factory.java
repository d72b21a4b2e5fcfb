/*
 * Assembles FetchSearchOffersUseCase from four result-list interactors, the two threading
 * components and SCRxFactory, all resolved from the requesting scope. The interactors are fetched
 * by fully qualified name but are the same classes as the imports. No flag is set and the target
 * scope is the incoming one, so every injection builds a new use case with new lookups; whether
 * the interactors themselves are shared depends on their own bindings.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;
import com.stepstone.feature.resultlist.domain.interactor.ComposeResultListFirstPageInteractor;
import com.stepstone.feature.resultlist.domain.interactor.ComposeSearchOffersInteractor;
import com.stepstone.feature.resultlist.domain.interactor.FetchAttractorInteractor;
import com.stepstone.feature.resultlist.domain.interactor.GetSearchOffersInteractor;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class FetchSearchOffersUseCase__Factory implements Factory<FetchSearchOffersUseCase> {

    @Override
    public FetchSearchOffersUseCase createInstance(Scope scope) {
        // getTargetScope returns its argument, so lookups happen in the caller's scope; changing
        // getTargetScope would move them as well.
        scope = getTargetScope(scope);
        GetSearchOffersInteractor getSearchOffersInteractor = scope.getInstance(com.stepstone.feature.resultlist.domain.interactor.GetSearchOffersInteractor.class);
        ComposeSearchOffersInteractor composeSearchOffersInteractor = scope.getInstance(com.stepstone.feature.resultlist.domain.interactor.ComposeSearchOffersInteractor.class);
        FetchAttractorInteractor fetchAttractorInteractor = scope.getInstance(com.stepstone.feature.resultlist.domain.interactor.FetchAttractorInteractor.class);
        ComposeResultListFirstPageInteractor composeResultListFirstPageInteractor = scope.getInstance(com.stepstone.feature.resultlist.domain.interactor.ComposeResultListFirstPageInteractor.class);
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        // Arguments follow the constructor's order; the four interactor types and the three
        // infrastructure types all differ, so a swap fails to compile rather than miswiring.
        return new FetchSearchOffersUseCase(getSearchOffersInteractor, composeSearchOffersInteractor, fetchAttractorInteractor, composeResultListFirstPageInteractor, threadExecutor, postExecutionThread, rxFactory);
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
