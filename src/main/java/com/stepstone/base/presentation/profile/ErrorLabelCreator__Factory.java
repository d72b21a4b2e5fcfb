package com.stepstone.base.presentation.profile;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.core.common.data.SCResourcesRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of ErrorLabelCreator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): a new one on each request, with the requesting scope's activity.
 */
public final class ErrorLabelCreator__Factory implements Factory<ErrorLabelCreator> {
  @Override
  public ErrorLabelCreator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new ErrorLabelCreator(targetScope.getInstance(SCActivity.class), targetScope.getInstance(SCResourcesRepository.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
