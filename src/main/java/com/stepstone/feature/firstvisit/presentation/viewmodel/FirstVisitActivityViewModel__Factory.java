/*
 * Toothpick factory that builds a FirstVisitActivityViewModel by asking the given scope for an
 * SCSessionUtil and a FeatureResolver, in constructor order. getTargetScope returns the scope
 * unchanged, so dependencies come from whatever scope the caller passes in. All five annotation
 * flags are false, so the class is reported as unscoped, with no singleton or releasable marking.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel;

import com.stepstone.base.util.SCSessionUtil;

import app.contracts.FeatureResolver;

import toothpick.Factory;
import toothpick.Scope;

public final class FirstVisitActivityViewModel__Factory implements Factory<FirstVisitActivityViewModel> {
  @Override public FirstVisitActivityViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new FirstVisitActivityViewModel(
        targetScope.getInstance(SCSessionUtil.class),
        targetScope.getInstance(FeatureResolver.class)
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
