package com.stepstone.feature.firstvisit.presentation.handler;

import com.stepstone.base.common.activity.SCActivity;
import toothpick.MemberInjector;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;
/**
 * Toothpick's factory of OnBackPressHandler, committed because kapt cannot resolve SCActivity (a Java class
 * over AAR supertypes): one per activity scope, holding that scope's activity.
 */
public final class OnBackPressHandler__Factory implements Factory<OnBackPressHandler> {
  private MemberInjector<OnBackPressHandler> memberInjector = new OnBackPressHandler__MemberInjector();
  @Override
  public OnBackPressHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    OnBackPressHandler instance = new OnBackPressHandler(activity);
    memberInjector.inject(instance, targetScope);
    return instance;
  }
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class);
  public boolean hasScopeAnnotation() {
    return true;
  public boolean hasSingletonAnnotation() {
    return false;
  public boolean hasReleasableAnnotation() {
  public boolean hasProvidesSingletonAnnotation() {
  public boolean hasProvidesReleasableAnnotation() {
}
import com.stepstone.base.util.message.SCToastUtil;
 * Toothpick's factory of OnBackPressHandler, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): one per activity scope, its toast helper injected afterwards.
    OnBackPressHandler onBackPressHandler = new OnBackPressHandler(targetScope.getInstance(SCActivity.class));
    onBackPressHandler.toastUtil = targetScope.getInstance(SCToastUtil.class);
    return onBackPressHandler;
