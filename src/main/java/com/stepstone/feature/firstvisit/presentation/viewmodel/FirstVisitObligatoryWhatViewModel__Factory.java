/*
 * Toothpick factory that builds a FirstVisitObligatoryWhatViewModel, passing its single
 * constructor argument, a FirstVisitSettings, resolved from the given scope. getTargetScope
 * returns that scope unchanged. All five annotation flags are false, so the class is reported as
 * unscoped, with no singleton or releasable marking.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel;

import firstvisitdata.FirstVisitSettings;

import toothpick.Factory;
import toothpick.Scope;

public final class FirstVisitObligatoryWhatViewModel__Factory implements Factory<FirstVisitObligatoryWhatViewModel> {
  @Override public FirstVisitObligatoryWhatViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new FirstVisitObligatoryWhatViewModel(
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
