/*
 * Builds a WorkExperienceViewModel from two use cases that fetch and delete work experience, a
 * WorkExperienceRouter and a WorkExperienceRepository, all looked up in the scope the request
 * arrives from. No scope or singleton flag is set, so the injector creates a fresh view model on
 * every request.
 */
package com.stepstone.feature.workexperience.presentation.viewmodel;

import com.stepstone.base.domain.interactor.SCDeleteWorkExperienceUseCase;
import com.stepstone.base.domain.interactor.SCGetWorkExperienceUseCase;

import toothpick.Factory;
import toothpick.Scope;

import router.WorkExperienceRouter;

import app.repository.WorkExperienceRepository;

public final class WorkExperienceViewModel__Factory implements Factory<WorkExperienceViewModel> {
  @Override
  public WorkExperienceViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCGetWorkExperienceUseCase scGetWorkExperienceUseCase = targetScope.getInstance(SCGetWorkExperienceUseCase.class);
    SCDeleteWorkExperienceUseCase scDeleteWorkExperienceUseCase = targetScope.getInstance(SCDeleteWorkExperienceUseCase.class);
    // Like the other lookups, this one searches the requesting scope and then its parents. A
    // router bound in an activity scope is found only when the view model is requested from that
    // scope or a child of it.
    WorkExperienceRouter workExperienceRouter = targetScope.getInstance(WorkExperienceRouter.class);
    WorkExperienceRepository workExperienceRepository = targetScope.getInstance(WorkExperienceRepository.class);
    // Arguments follow the constructor's parameter order.
    WorkExperienceViewModel workExperienceViewModel = new WorkExperienceViewModel(scGetWorkExperienceUseCase, scDeleteWorkExperienceUseCase, workExperienceRouter, workExperienceRepository);
    return workExperienceViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
