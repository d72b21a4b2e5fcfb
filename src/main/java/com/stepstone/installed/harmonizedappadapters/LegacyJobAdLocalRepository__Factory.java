/*
 * Builds the LegacyJobAdLocalRepository from two job-ad use cases: one removes the saved status of
 * a job ad, the other synchronizes saved jobs. It reports singleton and scope annotations with the
 * root as target, so Toothpick creates it once and returns the same repository on later lookups.
 */
package com.stepstone.installed.harmonizedappadapters;

import com.stepstone.base.domain.interactor.RemoveSavedStatusForJobAdUseCase;
import com.stepstone.base.domain.interactor.SCSynchronizeSavedJobsUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyJobAdLocalRepository__Factory implements Factory<LegacyJobAdLocalRepository> {
  @Override
  public LegacyJobAdLocalRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // Argument order follows the constructor: the remove-saved-status use case first, then the
    // synchronize use case.
    return new LegacyJobAdLocalRepository(
        parentScope.getInstance(RemoveSavedStatusForJobAdUseCase.class),
        parentScope.getInstance(SCSynchronizeSavedJobsUseCase.class)
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public Scope getTargetScope(Scope scope) {
    // Both use cases are looked up at the root, so they need application-level bindings.
    return scope.getRootScope();
  }
}
