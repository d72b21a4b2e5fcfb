/*
 * Wraps an AttachmentsRepository in a LegacyAttachmentsLocalRepository. The true singleton and
 * scope flags, together with a root target scope, make Toothpick build this adapter once and share
 * it across the application.
 */
package com.stepstone.installed.harmonizedappadapters;

import filemanager.AttachmentsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyAttachmentsLocalRepository__Factory implements Factory<LegacyAttachmentsLocalRepository> {
  @Override
  public LegacyAttachmentsLocalRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The single dependency comes from the root scope, so an AttachmentsRepository bound only in a
    // child scope is not used here.
    return new LegacyAttachmentsLocalRepository(
        parentScope.getInstance(AttachmentsRepository.class)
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
    return scope.getRootScope();
  }
}
