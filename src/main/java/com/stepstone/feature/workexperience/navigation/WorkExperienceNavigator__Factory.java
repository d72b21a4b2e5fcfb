/*
 * Creates the WorkExperienceNavigator that Toothpick shares within an activity. Its three
 * collaborators are the current SCActivity, an AutoCompleteIntentFactory and SCFragmentUtil, all
 * read from the nearest enclosing ActivityScope. The scope and singleton flags both answer true,
 * so the injector keeps one navigator per such scope.
 */
package com.stepstone.feature.workexperience.navigation;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.util.fragment.SCFragmentUtil;

import navigation.AutoCompleteIntentFactory;

import toothpick.Factory;
import toothpick.Scope;

import scope.ActivityScope;

public final class WorkExperienceNavigator__Factory implements Factory<WorkExperienceNavigator> {
  @Override
  public WorkExperienceNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity scActivity = targetScope.getInstance(SCActivity.class);
    AutoCompleteIntentFactory autoCompleteIntentFactory = targetScope.getInstance(AutoCompleteIntentFactory.class);
    SCFragmentUtil scFragmentUtil = targetScope.getInstance(SCFragmentUtil.class);
    WorkExperienceNavigator workExperienceNavigator = new WorkExperienceNavigator(scActivity, autoCompleteIntentFactory, scFragmentUtil);
    return workExperienceNavigator;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up to the enclosing scope bound to ActivityScope, so the SCActivity looked up in
    // createInstance is the one owning that scope, even when the request starts in a child scope.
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
