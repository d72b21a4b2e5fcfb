package com.stepstone.feature.firstvisit.presentation.handler;

// Written out: kapt cannot see SCActivity (build/kapt-exclude.txt), so it would name the
// activity NonExistentClass.
import com.stepstone.base.common.activity.SCActivity;
import java.lang.Override;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;
public final class OnBackPressHandler__Factory implements Factory<OnBackPressHandler> {
  private MemberInjector<OnBackPressHandler> memberInjector = new com.stepstone.feature.firstvisit.presentation.handler.OnBackPressHandler__MemberInjector();
  @Override
  public OnBackPressHandler createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    OnBackPressHandler onBackPressHandler = new OnBackPressHandler(param1);
    memberInjector.inject(onBackPressHandler, scope);
    return onBackPressHandler;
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
/**
 * Toothpick's factory of OnBackPressHandler, committed because kapt cannot resolve SCActivity (a Java class
 * over AAR supertypes): one per activity scope, holding that scope's activity.
 */
  private MemberInjector<OnBackPressHandler> memberInjector = new OnBackPressHandler__MemberInjector();
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    OnBackPressHandler instance = new OnBackPressHandler(activity);
    memberInjector.inject(instance, targetScope);
    return instance;
