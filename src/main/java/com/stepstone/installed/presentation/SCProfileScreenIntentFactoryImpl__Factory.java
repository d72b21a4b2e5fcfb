/*
 * Builds an SCProfileScreenIntentFactoryImpl from a QuestionnaireIntentFactory and a
 * ProfileScreenIntentFactory, both resolved in the requesting scope. Every flag is false, so a new
 * instance is created on each request.
 */
package com.stepstone.installed.presentation;

import intents.ProfileScreenIntentFactory;
import navigation.QuestionnaireIntentFactory;

import toothpick.Factory;
import toothpick.Scope;

public final class SCProfileScreenIntentFactoryImpl__Factory implements Factory<SCProfileScreenIntentFactoryImpl> {
  @Override
  public SCProfileScreenIntentFactoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up by interface type, so the concrete object depends on how the scope binds
    // QuestionnaireIntentFactory.
    QuestionnaireIntentFactory questionnaireIntentFactory = targetScope.getInstance(QuestionnaireIntentFactory.class);
    ProfileScreenIntentFactory profileScreenIntentFactory = targetScope.getInstance(ProfileScreenIntentFactory.class);
    SCProfileScreenIntentFactoryImpl sCProfileScreenIntentFactoryImpl = new SCProfileScreenIntentFactoryImpl(questionnaireIntentFactory, profileScreenIntentFactory);
    return sCProfileScreenIntentFactoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unlike the root-scoped questionnaire factory, this one stays in whichever scope asked for
    // it, and its lookups search that scope first.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
