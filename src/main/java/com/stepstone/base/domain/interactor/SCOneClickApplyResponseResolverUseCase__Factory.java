/*
 * Creates SCOneClickApplyResponseResolverUseCase from a Toothpick scope. It resolves the thread
 * executor, post-execution thread, Rx factory and OneClickApplyRepository, then calls the
 * constructor with them in that order. Each annotation flag is false, so the result is unscoped
 * and built anew for each request.
 */
package com.stepstone.base.domain.interactor;

import app.repository.OneClickApplyRepository;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCOneClickApplyResponseResolverUseCase__Factory implements Factory<SCOneClickApplyResponseResolverUseCase> {
  @Override
  public SCOneClickApplyResponseResolverUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    // The repository is resolved by its declared type, so the scope's binding for
    // OneClickApplyRepository determines the concrete instance.
    OneClickApplyRepository oneClickApplyRepository = targetScope.getInstance(OneClickApplyRepository.class);
    return new SCOneClickApplyResponseResolverUseCase(threadExecutor, postExecutionThread, rxFactory, oneClickApplyRepository);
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
   * This returns its argument, so the scope that asked is the one searched.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
