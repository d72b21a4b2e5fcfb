/*
 * Supplies SCZenteToWelcomeViewModel objects to the Toothpick injector: createInstance pulls eight
 * collaborators from the scope in constructor order and passes them by position to a new view
 * model. All five boolean hooks return false and getTargetScope returns its argument. The injector
 * therefore caches nothing and resolves every dependency in the scope that asked.
 */
package com.stepstone.feature.salaryplanner.presentation.welcome.viewmodel;

import apply.ApplyBottomSheetViewAnimator;

import com.stepstone.base.util.SCUserProvider;
import com.stepstone.feature.salaryplanner.domain.answers.interactor.SCStoreAnswersUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.GetStoredSurveyUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.SCCreateSurveyUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.SCDeleteStoredSurveyUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.SCGetSurveyStepUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.SCStoreSurveyStepUseCase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SCZenteToWelcomeViewModel on each call from eight dependencies resolved in
 * the given scope.
 */
public final class SCZenteToWelcomeViewModel__Factory implements Factory<SCZenteToWelcomeViewModel> {
  @Override
  public SCZenteToWelcomeViewModel createInstance(Scope scope) {
    // All eight lookups use the scope returned here, which is the caller's own scope.
    scope = getTargetScope(scope);
    SCCreateSurveyUseCase sCCreateSurveyUseCase = scope.getInstance(SCCreateSurveyUseCase.class);
    SCStoreAnswersUseCase sCStoreAnswersUseCase = scope.getInstance(SCStoreAnswersUseCase.class);
    SCStoreSurveyStepUseCase sCStoreSurveyStepUseCase = scope.getInstance(SCStoreSurveyStepUseCase.class);
    SCDeleteStoredSurveyUseCase sCDeleteStoredSurveyUseCase = scope.getInstance(SCDeleteStoredSurveyUseCase.class);
    GetStoredSurveyUseCase getStoredSurveyUseCase = scope.getInstance(GetStoredSurveyUseCase.class);
    SCGetSurveyStepUseCase sCGetSurveyStepUseCase = scope.getInstance(SCGetSurveyStepUseCase.class);
    SCUserProvider sCUserProvider = scope.getInstance(SCUserProvider.class);
    ApplyBottomSheetViewAnimator bottomSheetViewAnimator = scope.getInstance(ApplyBottomSheetViewAnimator.class);
    // Arguments are matched by position against the constructor's parameters, so this order has to
    // follow that signature when either one changes.
    return new SCZenteToWelcomeViewModel(sCCreateSurveyUseCase, sCStoreAnswersUseCase, sCStoreSurveyStepUseCase, sCDeleteStoredSurveyUseCase, getStoredSurveyUseCase, sCGetSurveyStepUseCase, sCUserProvider, bottomSheetViewAnimator );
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

  /**
   * False means no scope annotation is recorded for the class, so the injector may create it in
   * any scope; getTargetScope below confirms this by returning its input.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
