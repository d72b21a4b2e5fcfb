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
 * Toothpick's factory of ErrorLabelCreator, committed because kapt cannot resolve SCActivity (a Java
 * class over AAR supertypes). Unscoped: a new creator for each injection, from the asking scope.
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    SCResourcesRepository resources = targetScope.getInstance(SCResourcesRepository.class);
    return new ErrorLabelCreator(activity, resources);
