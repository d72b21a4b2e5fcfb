/*
 * Creates UpdateRecentSearchShortcutUseCase from the threading pair, SCRxFactory,
 * AppShortcutService and RecentSearchRepository, all resolved in the requesting scope. Nothing is
 * cached, so each injection gets a new use case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;

import app.contracts.AppShortcutService;

public final class UpdateRecentSearchShortcutUseCase__Factory implements Factory<UpdateRecentSearchShortcutUseCase> {

    @Override
    public UpdateRecentSearchShortcutUseCase createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // Unlike most factories here, the infrastructure dependencies come first, matching this
        // constructor's parameter order; the repository is last.
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        // AppShortcutService is requested by its type from the app contracts package; which
        // implementation is returned depends on the scope's binding for it.
        AppShortcutService shortcutService = scope.getInstance(AppShortcutService.class);
        RecentSearchRepository recentSearchRepository = scope.getInstance(RecentSearchRepository.class);
        return new UpdateRecentSearchShortcutUseCase(threadExecutor, postExecutionThread, rxFactory, shortcutService, recentSearchRepository);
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
        // Identity target: the lookups above use the caller's scope.
        return scope;
    }

}
