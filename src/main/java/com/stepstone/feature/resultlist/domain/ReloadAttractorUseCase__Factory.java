/*
 * Builds ReloadAttractorUseCase from the same seven dependency types the FetchSearchOffersUseCase
 * factory uses, in the same order: four result-list interactors, ThreadExecutor,
 * PostExecutionThread and SCRxFactory. Only the local names composeOffersInteractor and
 * composeFirstPageOffersInteractor differ. All lookups happen in the requesting scope; with no
 * flag set each injection creates a new use case, and whether the two use cases share interactor
 * instances depends on how those interactors are bound.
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

public final class ReloadAttractorUseCase__Factory implements Factory<ReloadAttractorUseCase> {

    @Override
    public ReloadAttractorUseCase createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // Interactor classes are named fully qualified although they are imported; both forms name
        // the same class.
        GetSearchOffersInteractor getSearchOffersInteractor = scope.getInstance(com.stepstone.feature.resultlist.domain.interactor.GetSearchOffersInteractor.class);
        ComposeSearchOffersInteractor composeOffersInteractor = scope.getInstance(com.stepstone.feature.resultlist.domain.interactor.ComposeSearchOffersInteractor.class);
        FetchAttractorInteractor fetchAttractorInteractor = scope.getInstance(com.stepstone.feature.resultlist.domain.interactor.FetchAttractorInteractor.class);
        ComposeResultListFirstPageInteractor composeFirstPageOffersInteractor = scope.getInstance(com.stepstone.feature.resultlist.domain.interactor.ComposeResultListFirstPageInteractor.class);
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        // Each argument's type is distinct, so the compiler enforces that these line up with the
        // constructor's parameters, and a reordered constructor fails to compile here instead of
        // miswiring.
        return new ReloadAttractorUseCase(getSearchOffersInteractor, composeOffersInteractor, fetchAttractorInteractor, composeFirstPageOffersInteractor, threadExecutor, postExecutionThread, rxFactory);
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
