/*
 * Supplies SCZenteToTrainingViewModel objects to the Toothpick injector by resolving each
 * collaborator from the scope and passing them by position to the constructor.
 * SCGetAnswersByTypeUseCase is requested four separate times, once for each of four constructor
 * slots. All five boolean hooks return false and getTargetScope returns its argument, so nothing
 * is cached and the requesting scope supplies every dependency.
 */
package com.stepstone.feature.salaryplanner.presentation.training.viewmodel;

import apply.ApplyBottomSheetViewAnimator;

import com.stepstone.base.util.SCUserProvider;
import com.stepstone.feature.salaryplanner.common.validation.SCFormValidator;
import com.stepstone.feature.salaryplanner.domain.answers.interactor.SCGetAnswersByTypeUseCase;
import com.stepstone.feature.salaryplanner.domain.answers.interactor.SCGetUniversityInstitutesAnswersUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.SCGetSurveyUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.SCStoreSurveyStepUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.SCStoreSurveyUseCase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SCZenteToTrainingViewModel on each call from eleven dependencies of the given
 * scope.
 */
public final class SCZenteToTrainingViewModel__Factory implements Factory<SCZenteToTrainingViewModel> {
  @Override
  public SCZenteToTrainingViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // These are four independent getInstance calls for the same type. Whether they yield one
    // shared object or four distinct ones depends on how that type is bound in the scope, not on
    // this method.
    SCGetAnswersByTypeUseCase sCGetAnswersByTypeUseCase = scope.getInstance(SCGetAnswersByTypeUseCase.class);
    SCGetAnswersByTypeUseCase sCGetAnswersByTypeUseCase1 = scope.getInstance(SCGetAnswersByTypeUseCase.class);
    SCGetAnswersByTypeUseCase sCGetAnswersByTypeUseCase2 = scope.getInstance(SCGetAnswersByTypeUseCase.class);
    SCGetAnswersByTypeUseCase sCGetAnswersByTypeUseCase3 = scope.getInstance(SCGetAnswersByTypeUseCase.class);
    SCGetUniversityInstitutesAnswersUseCase sCGetUniversityInstitutesAnswersUseCase = scope.getInstance(SCGetUniversityInstitutesAnswersUseCase.class);
    SCStoreSurveyUseCase sCStoreSurveyUseCase = scope.getInstance(SCStoreSurveyUseCase.class);
    SCStoreSurveyStepUseCase sCStoreSurveyStepUseCase = scope.getInstance(SCStoreSurveyStepUseCase.class);
    SCGetSurveyUseCase sCGetSurveyUseCase = scope.getInstance(SCGetSurveyUseCase.class);
    SCFormValidator sCFormValidator = scope.getInstance(SCFormValidator.class);
    SCUserProvider sCUserProvider = scope.getInstance(SCUserProvider.class);
    ApplyBottomSheetViewAnimator bottomSheetViewAnimator = scope.getInstance(ApplyBottomSheetViewAnimator.class);
    // Order matters more here than usual: the first four arguments share a type, so swapping any
    // two of them still compiles. Only their position tells the view model which slot each one
    // fills.
    return new SCZenteToTrainingViewModel(sCGetAnswersByTypeUseCase, sCGetAnswersByTypeUseCase1, sCGetAnswersByTypeUseCase2, sCGetAnswersByTypeUseCase3, sCGetUniversityInstitutesAnswersUseCase, sCStoreSurveyUseCase, sCStoreSurveyStepUseCase, sCGetSurveyUseCase, sCFormValidator, sCUserProvider, bottomSheetViewAnimator );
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

  /**
   * Returns the scope unchanged, so all eleven lookups run against the caller's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
