/*
 * Gives Toothpick a way to build SCUpdateEducationUseCase. It resolves the executor pair, the Rx
 * factory and an EducationRepository from the requested scope and passes all four to the
 * constructor.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.EducationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SCUpdateEducationUseCase__Factory implements Factory<SCUpdateEducationUseCase> {
  /**
   * A missing binding for any of these types stops creation at that lookup, and the later lookups
   * are not attempted.
   */
  @Override
  public SCUpdateEducationUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    EducationRepository educationRepository = toothpickParentScope.getInstance(EducationRepository.class);
    return new SCUpdateEducationUseCase(threadExecutor, postExecutionThread, rxFactory, educationRepository);
  }

  /**
   * No redirection to a parent or child scope happens here.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
