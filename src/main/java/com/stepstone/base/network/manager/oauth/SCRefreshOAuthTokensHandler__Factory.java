/*
 * Builds an SCRefreshOAuthTokensHandler for Toothpick by resolving its three collaborators from
 * the requesting scope and passing them to the constructor. Because getTargetScope returns the
 * scope it was given and every annotation flag is false, Toothpick treats the handler as unscoped
 * and does not cache one shared instance.
 */
package com.stepstone.base.network.manager.oauth;

import toothpick.Factory;
import toothpick.Scope;

public final class  SCRefreshOAuthTokensHandler__Factory implements Factory<com.stepstone.base.network.manager.oauth.SCRefreshOAuthTokensHandler> {
  @Override
  public com.stepstone.base.network.manager.oauth.SCRefreshOAuthTokensHandler createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run against targetScope, which here is the caller's own scope, so bindings installed
    // in a child scope take precedence over those of its parents.
    com.stepstone.base.network.manager.SCRequestExecutorProvider scRequestExecutorProvider =  targetScope.getInstance(com.stepstone.base.network.manager.SCRequestExecutorProvider.class);
    com.stepstone.base.network.manager.oauth.SCRefreshTokenExecutor scRefreshTokenExecutor =  targetScope.getInstance(com.stepstone.base.network.manager.oauth.SCRefreshTokenExecutor.class);
    auth.TimestampOfTokenRefreshHolder timestampOfTokenRefreshHolder =  targetScope.getInstance(auth.TimestampOfTokenRefreshHolder.class);
    // The argument order must match the handler's constructor, and the diamond lets the compiler
    // infer the handler's type argument from the declared return type.
    return new com.stepstone.base.network.manager.oauth.SCRefreshOAuthTokensHandler<>(
      scRequestExecutorProvider, scRefreshTokenExecutor, timestampOfTokenRefreshHolder    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // All five flags returning false mark the handler as unscoped, which fits getTargetScope not
    // moving to the root scope.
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
