/*
 * Builds the JobSearchResultNavigator in the enclosing activity scope, handing it the activity, a
 * navigation flow, intent and dialog factories, and the app config. Unlike the other factories
 * here, it reports a scope annotation and targets the ActivityScope scope. Toothpick therefore
 * keeps one navigator per activity scope and reuses it for injections beneath that scope.
 */
package com.stepstone.feature.resultlist.presentation;

import com.stepstone.base.common.activity.SCActivity;

import navigation.AlertIntentFactory;
import com.stepstone.base.common.intentfactory.SCAlertLimitDialogFactory;
import navigation.AutoCompleteIntentFactory;
import navigation.HomeIntentFactory;
import navigation.DiscoverNavigationFlow;
import navigation.SearchIntentFactory;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;

import scope.ActivityScope;

public final class JobSearchResultNavigator__Factory implements Factory<JobSearchResultNavigator> {
  @Override
  public JobSearchResultNavigator createInstance(Scope scope) {
    // Lookups start from the activity scope, not the caller's scope. The SCActivity and the
    // factories therefore come from the activity level, and bindings that exist only in a child
    // scope are not visible here.
    Scope targetScope = getTargetScope(scope);
    SCActivity scActivity = targetScope.getInstance(SCActivity.class);
    DiscoverNavigationFlow discoverNavigationFlow = targetScope.getInstance(DiscoverNavigationFlow.class);
    HomeIntentFactory homeIntentFactory = targetScope.getInstance(HomeIntentFactory.class);
    AlertIntentFactory alertIntentFactory = targetScope.getInstance(AlertIntentFactory.class);
    SCAlertLimitDialogFactory alertLimitDialogFactoryImpl = targetScope.getInstance(SCAlertLimitDialogFactory.class);
    SearchIntentFactory searchIntentFactory = targetScope.getInstance(SearchIntentFactory.class);
    AutoCompleteIntentFactory autoCompleteIntentFactoryImpl = targetScope.getInstance(AutoCompleteIntentFactory.class);
    AppConfig appConfigImpl = targetScope.getInstance(AppConfig.class);
    return new JobSearchResultNavigator(
        scActivity, 
        discoverNavigationFlow, 
        homeIntentFactory, 
        alertIntentFactory, 
        alertLimitDialogFactoryImpl, 
        searchIntentFactory, 
        autoCompleteIntentFactoryImpl, 
        appConfigImpl
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // This needs a scope annotated with ActivityScope in the requesting scope's chain. Without
    // one, there is no scope to hold the navigator.
    return scope.getParentScope(ActivityScope.class);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning true tells Toothpick the instance belongs to its target scope, which is what makes
    // the navigator a single instance per activity.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
