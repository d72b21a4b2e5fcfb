/*
 * Creates the LegacyAccountDeletionLocalRepository from a SmartLockRepository and the log-out use
 * case, both resolved from the root scope. The singleton and scope flags are true and the target
 * is the root, so Toothpick keeps a single instance for the application.
 */
package com.stepstone.installed.harmonizedappadapters;

import com.stepstone.base.domain.interactor.SCLogOutUseCase;

import assistedlogin.SmartLockRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyAccountDeletionLocalRepository__Factory implements Factory<LegacyAccountDeletionLocalRepository> {
  @Override
  public LegacyAccountDeletionLocalRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    return new LegacyAccountDeletionLocalRepository(
        parentScope.getInstance(SmartLockRepository.class),
        parentScope.getInstance(SCLogOutUseCase.class)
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
    // Lookups go to the root, so a collaborator bound only in a child scope cannot be injected
    // into this repository.
    return scope.getRootScope();
  }
}
