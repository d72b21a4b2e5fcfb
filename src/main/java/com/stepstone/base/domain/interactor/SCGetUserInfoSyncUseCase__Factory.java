/*
 * Constructs SCGetUserInfoSyncUseCase from a Toothpick scope. It needs only a UserRepository, and
 * all flags are false, so a new unscoped instance is built for each request.
 */
package com.stepstone.base.domain.interactor;

import app.repository.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUserInfoSyncUseCase__Factory implements Factory<SCGetUserInfoSyncUseCase> {
  @Override
  public SCGetUserInfoSyncUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    // If the repository cannot be resolved, the failure from getInstance propagates and no use
    // case is created.
    return new SCGetUserInfoSyncUseCase(userRepository);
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
