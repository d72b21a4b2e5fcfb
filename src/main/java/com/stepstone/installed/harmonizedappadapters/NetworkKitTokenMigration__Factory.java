/*
 * Creates a NetworkKitTokenMigration from the session helper and a TokenMigrationSource. No
 * singleton or scope flag is set and the target is the requesting scope, so a separate migration
 * object is built on every request.
 */
package com.stepstone.installed.harmonizedappadapters;

import com.stepstone.base.util.SCSessionUtil;

import toothpick.Factory;
import toothpick.Scope;

import token.TokenMigrationSource;

public final class NetworkKitTokenMigration__Factory implements Factory<NetworkKitTokenMigration> {
  @Override
  public NetworkKitTokenMigration createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // Argument order matches the constructor: SCSessionUtil first, then TokenMigrationSource.
    return new NetworkKitTokenMigration(
        parentScope.getInstance(SCSessionUtil.class),
        parentScope.getInstance(TokenMigrationSource.class)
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
