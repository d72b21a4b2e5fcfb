/*
 * Creates a LegacyAuthorizationServiceImpl from the use case that refreshes OAuth tokens when they
 * have expired and the NetworkKit type from the core package. All flags are false and the caller's
 * scope is the target, so every lookup builds a fresh instance.
 */
package com.stepstone.installed.harmonizedappadapters;

import com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase;

import core.NetworkKit;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyAuthorizationServiceImpl__Factory implements Factory<LegacyAuthorizationServiceImpl> {
  @Override
  public LegacyAuthorizationServiceImpl createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The NetworkKit requested here is core.NetworkKit, a different type from the
    // networkkit.NetworkKit that NetworkKitAdapter receives.
    return new LegacyAuthorizationServiceImpl(
        parentScope.getInstance(RefreshOAuthTokensIfExpiredUseCase.class),
        parentScope.getInstance(NetworkKit.class)
    );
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
