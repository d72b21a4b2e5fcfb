/*
 * Creates SCNoHeaderListingParameterProvider with just a FeatureResolver from the root scope and
 * registers it as a root-scoped singleton.
 */
package com.stepstone.base.network.request.parameterprovider;

import toothpick.Factory;
import toothpick.Scope;

public final class  SCNoHeaderListingParameterProvider__Factory implements Factory<com.stepstone.base.network.request.parameterprovider.SCNoHeaderListingParameterProvider> {
  @Override
  public com.stepstone.base.network.request.parameterprovider.SCNoHeaderListingParameterProvider createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.contracts.FeatureResolver featureToggle =  targetScope.getInstance(app.contracts.FeatureResolver.class);
    return new com.stepstone.base.network.request.parameterprovider.SCNoHeaderListingParameterProvider(
      featureToggle    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving at the root means the root FeatureResolver binding is used even when the request
    // comes from a child scope.
    return scope.getRootScope();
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
    // The singleton and scope flags are true, so createInstance runs once and the provider is
    // reused afterwards.
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
