package com.stepstone.feature.listingscreen.navigator;

import com.stepstone.base.common.activity.SCActivity;
import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCListingShareNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): the navigator shares from the activity of the scope it is asked from.
 */
public final class SCListingShareNavigator__Factory implements Factory<SCListingShareNavigator> {
  @Override
  public SCListingShareNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    SCListingShareNavigator navigator = new SCListingShareNavigator(param1);
    return navigator;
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
