package com.stepstone.base.presentation.profile;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.core.common.data.SCResourcesRepository;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of ErrorLabelCreator, committed because kapt cannot resolve SCActivity (a Java
 * class over AAR supertypes). Unscoped: a new creator for each injection, from the asking scope.
 */
public final class ErrorLabelCreator__Factory implements Factory<ErrorLabelCreator> {
  @Override
  public ErrorLabelCreator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    SCResourcesRepository resources = targetScope.getInstance(SCResourcesRepository.class);
    return new ErrorLabelCreator(activity, resources);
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
