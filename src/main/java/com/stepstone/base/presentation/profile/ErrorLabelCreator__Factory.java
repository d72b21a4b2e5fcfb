package com.stepstone.base.presentation.profile;

// Written out: kapt cannot see SCActivity (build/kapt-exclude.txt), so it would name the
// activity NonExistentClass.

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.core.common.data.SCResourcesRepository;
import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class ErrorLabelCreator__Factory implements Factory<ErrorLabelCreator> {
  @Override
  public ErrorLabelCreator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    SCResourcesRepository param2 = scope.getInstance(SCResourcesRepository.class);
    ErrorLabelCreator errorLabelCreator = new ErrorLabelCreator(param1, param2);
    return errorLabelCreator;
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
