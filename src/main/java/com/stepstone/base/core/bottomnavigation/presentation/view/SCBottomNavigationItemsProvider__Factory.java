/*
 * Builds the provider of bottom-navigation items for Toothpick. It resolves a feature resolver and
 * one object for each of six tabs (jobs, search, alerts, applications, profile and more) from the
 * requesting scope and passes them to SCBottomNavigationItemsProvider. The scope is used unchanged
 * and no caching flags are set, so each request gets a new provider.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view;

import tabs.BottomTabSearch;
import tabs.BottomTabMore;
import tabs.BottomTabJobs;
import tabs.BottomTabAlerts;
import tabs.BottomTabApplications;
import tabs.BottomTabProfile;

import toothpick.Factory;
import toothpick.Scope;

import app.contracts.FeatureResolver;

public final class SCBottomNavigationItemsProvider__Factory implements Factory<SCBottomNavigationItemsProvider> {
  @Override
  public SCBottomNavigationItemsProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope) ;
    FeatureResolver featureResolver = targetScope.getInstance(app.contracts.FeatureResolver.class) ;
    // The tabs are looked up in constructor order, which puts jobs before search, and since the
    // six tab types are distinct, an argument in the wrong position fails to compile.
    BottomTabJobs bottomTabJobs = targetScope.getInstance(tabs.BottomTabJobs.class) ;
    BottomTabSearch bottomTabSearch = targetScope.getInstance(tabs.BottomTabSearch.class) ;
    BottomTabAlerts bottomTabAlert = targetScope.getInstance(tabs.BottomTabAlerts.class) ;
    BottomTabApplications bottomTabApplication = targetScope.getInstance(tabs.BottomTabApplications.class) ;
    BottomTabProfile bottomTabProfile = targetScope.getInstance(tabs.BottomTabProfile.class) ;
    BottomTabMore bottomTabMore = targetScope.getInstance(tabs.BottomTabMore.class) ;
    return new SCBottomNavigationItemsProvider(featureResolver, bottomTabJobs, bottomTabSearch, bottomTabAlert, bottomTabApplication, bottomTabProfile, bottomTabMore) ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope ;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
