/*
 * Creates an SCDeleteWorkExperienceUseCase from four dependencies looked up in the Toothpick
 * scope: the thread executor, the post-execution thread, SCRxFactory and WorkExperienceRepository.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.WorkExperienceRepository;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCDeleteWorkExperienceUseCase__Factory implements Factory<SCDeleteWorkExperienceUseCase> {
  @Override
  public SCDeleteWorkExperienceUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCDeleteWorkExperienceUseCase target = new com.stepstone.base.domain.interactor.SCDeleteWorkExperienceUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(WorkExperienceRepository.class))
        ;
    return target;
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
  public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
