/*
 * Supplies a WorkExperienceAdapterItemListFactory that has no dependencies, created directly with
 * its no-argument constructor. Its flags mark it scoped and singleton, and getTargetScope points
 * at the nearest ActivityScope parent, so the injector keeps one instance per activity scope.
 */
package com.stepstone.feature.workexperience.presentation.adapter;

import scope.ActivityScope;

import toothpick.Factory;
import toothpick.Scope;

public final class WorkExperienceAdapterItemListFactory__Factory implements Factory<WorkExperienceAdapterItemListFactory> {
  @Override
  public WorkExperienceAdapterItemListFactory createInstance(Scope scope) {
    // The scope argument is not consulted here, since nothing needs to be looked up.
    WorkExperienceAdapterItemListFactory workExperienceAdapterItemListFactory = new WorkExperienceAdapterItemListFactory();
    return workExperienceAdapterItemListFactory;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
