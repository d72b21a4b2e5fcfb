/*
 * Creates the QuestionnaireIntentFactoryImpl once for the whole application: getTargetScope
 * returns the root scope and the scope and singleton flags are true, so Toothpick caches a single
 * instance there. Its AutoCompleteIntentFactory is looked up in that root scope, so a binding that
 * exists only in a child scope is not visible to it.
 */
package com.stepstone.installed.presentation;

import navigation.AutoCompleteIntentFactory;

import toothpick.Factory;
import toothpick.Scope;

public final class QuestionnaireIntentFactoryImpl__Factory implements Factory<QuestionnaireIntentFactoryImpl> {
  @Override
  public QuestionnaireIntentFactoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AutoCompleteIntentFactory autoCompleteIntentFactory = targetScope.getInstance(AutoCompleteIntentFactory.class);
    QuestionnaireIntentFactoryImpl questionnaireIntentFactoryImpl = new QuestionnaireIntentFactoryImpl(autoCompleteIntentFactory);
    return questionnaireIntentFactoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Even a request made from an activity scope is served from the root, so all callers share the
    // same instance.
    return scope.getRootScope();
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
