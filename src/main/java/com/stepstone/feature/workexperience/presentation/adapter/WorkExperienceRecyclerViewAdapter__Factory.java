/*
 * Provides the WorkExperienceRecyclerViewAdapter used within an activity: a DateFormatter and an
 * ErrorLabelCreator are resolved from the nearest ActivityScope parent and passed to the
 * constructor. The scope and singleton flags are true, so Toothpick keeps one adapter in the
 * activity scope. Every consumer in that activity therefore gets the same adapter object and
 * shares its state.
 */
package com.stepstone.feature.workexperience.presentation.adapter;

import com.stepstone.base.presentation.profile.ErrorLabelCreator;
import com.stepstone.base.util.DateFormatter;

import scope.ActivityScope;

import toothpick.Factory;
import toothpick.Scope;

public final class WorkExperienceRecyclerViewAdapter__Factory implements Factory<WorkExperienceRecyclerViewAdapter> {
  @Override
  public WorkExperienceRecyclerViewAdapter createInstance(Scope scope) {
    // Lookups run against the activity scope, not the scope the request came from.
    Scope targetScope = getTargetScope(scope);
    DateFormatter dateFormatter = targetScope.getInstance(DateFormatter.class);
    ErrorLabelCreator errorLabelCreator = targetScope.getInstance(ErrorLabelCreator.class);
    WorkExperienceRecyclerViewAdapter workExperienceRecyclerViewAdapter = new WorkExperienceRecyclerViewAdapter(dateFormatter, errorLabelCreator);
    return workExperienceRecyclerViewAdapter;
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
