/*
 * Wraps the NetworkKit from the networkkit package in a NetworkKitAdapter. With every flag false
 * and the caller's scope as target, each injection point that asks for the adapter gets its own
 * new instance.
 */
package com.stepstone.installed.harmonizedappadapters;

import networkkit.NetworkKit;

import toothpick.Factory;
import toothpick.Scope;

public final class NetworkKitAdapter__Factory implements Factory<NetworkKitAdapter> {
  @Override
  public NetworkKitAdapter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    return new NetworkKitAdapter(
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
    // The given scope is the target, so a NetworkKit bound in a child scope is used in preference
    // to one bound at the root.
    return scope;
  }
}
