/*
 * Supplies SCGetUpdatedProfileUseCase to Toothpick. createInstance resolves the thread executor,
 * post-execution thread, Rx factory and user repository from the scope and hands them to the
 * constructor. Every annotation flag answers false, so each request yields a fresh, unscoped
 * instance.
 */
package com.stepstone.base.domain.interactor;

import app.repository.UserRepository;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUpdatedProfileUseCase__Factory implements Factory<SCGetUpdatedProfileUseCase> {
  @Override
  public SCGetUpdatedProfileUseCase createInstance(Scope scope) {
    // Lookups read from the scope that was passed in, because getTargetScope returns it as is.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    return new SCGetUpdatedProfileUseCase(threadExecutor, postExecutionThread, rxFactory, userRepository);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the given scope fits hasScopeAnnotation being false: no particular scope owns the
   * instance.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
