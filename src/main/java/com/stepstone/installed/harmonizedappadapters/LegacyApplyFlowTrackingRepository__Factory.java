/*
 * Creates the LegacyApplyFlowTrackingRepository from the tracker manager, the apply event factory
 * and the feature resolver. Because it reports singleton and scope annotations and targets the
 * root scope, Toothpick creates it once and shares that instance across every scope that asks for
 * it.
 */
package com.stepstone.installed.harmonizedappadapters;

import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.installed.harmonizedappadapters.util.event.factory.ApplyEventFactory;

import app.contracts.FeatureResolver;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyApplyFlowTrackingRepository__Factory implements Factory<LegacyApplyFlowTrackingRepository> {
  @Override
  public LegacyApplyFlowTrackingRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The three arguments are positional: tracker manager, then event factory, then feature
    // resolver, matching the constructor's parameter order.
    return new LegacyApplyFlowTrackingRepository(
        parentScope.getInstance(SCTrackerManager.class),
        parentScope.getInstance(ApplyEventFactory.class),
        parentScope.getInstance(FeatureResolver.class)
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
    // Resolving from the root means the tracker and the event factory must be bound at application
    // level.
    return scope.getRootScope();
  }
}
