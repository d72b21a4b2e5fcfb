/*
 * Builds SCSetLanguageSettingsUseCase for the Toothpick injector from five scope dependencies: a
 * thread executor, a post-execution thread, an Rx factory, the language repository and a broadcast
 * sender. Every caching hook returns false and getTargetScope returns its argument, so each
 * request constructs a new use case.
 */
package com.stepstone.feature.settings.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.LanguageRepository;

import app.contracts.SendBroadcastService;

public final class SCSetLanguageSettingsUseCase__Factory implements Factory<SCSetLanguageSettingsUseCase> {
  @Override
  public SCSetLanguageSettingsUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The executor and the post-execution thread are ordinary scope bindings, so the use case
    // receives whatever instances the scope binds for those types.
    ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = scope.getInstance(SCRxFactory.class);
    LanguageRepository languageRepository = scope.getInstance(LanguageRepository.class);
    SendBroadcastService sendBroadcastService = scope.getInstance(SendBroadcastService.class);
    // Arguments are positional, so this order must match the constructor's parameter list.
    return new SCSetLanguageSettingsUseCase(threadExecutor, postExecutionThread, sCRxFactory, languageRepository, sendBroadcastService );
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
