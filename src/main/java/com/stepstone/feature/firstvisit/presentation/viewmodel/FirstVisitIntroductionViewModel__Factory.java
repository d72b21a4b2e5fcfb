/*
 * Toothpick factory that builds a FirstVisitIntroductionViewModel by resolving an
 * SCGetUserInfoSyncUseCase and then a FirstVisitSettings from the given scope and passing them to
 * the constructor in that order. getTargetScope returns the scope unchanged, so dependencies come
 * from whatever scope the caller passes in. All five annotation flags are false, so the class is
 * reported as unscoped, with no singleton or releasable marking.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel;

import com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase;

import firstvisitdata.FirstVisitSettings;

import toothpick.Factory;
import toothpick.Scope;

public final class FirstVisitIntroductionViewModel__Factory implements Factory<FirstVisitIntroductionViewModel> {
  @Override public FirstVisitIntroductionViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new FirstVisitIntroductionViewModel(
        targetScope.getInstance(SCGetUserInfoSyncUseCase.class),
        targetScope.getInstance(FirstVisitSettings.class)
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
