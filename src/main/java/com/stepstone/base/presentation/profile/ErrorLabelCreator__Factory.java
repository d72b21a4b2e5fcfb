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
  public Scope getTargetScope(Scope scope) {
    return scope;
  public boolean hasScopeAnnotation() {
    return false;
  public boolean hasSingletonAnnotation() {
  public boolean hasReleasableAnnotation() {
  public boolean hasProvidesSingletonAnnotation() {
  public boolean hasProvidesReleasableAnnotation() {
}
// Written out: kapt cannot see SCActivity (build/kapt-exclude.txt), so it would name the
// activity NonExistentClass.
import java.lang.Override;
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    SCResourcesRepository param2 = scope.getInstance(SCResourcesRepository.class);
    ErrorLabelCreator errorLabelCreator = new ErrorLabelCreator(param1, param2);
    return errorLabelCreator;
