/*
 * Builds SCUpdateBasicProfileInfoPresenter for Toothpick from two analytics trackers and two
 * user-profile use cases. createInstance resolves each dependency from the requesting scope, in
 * the same order as the constructor parameters, and then calls the constructor. Every flag method
 * returns false, so the presenter is neither cached nor tied to a named scope, and each request
 * gets a fresh one.
 */
package com.stepstone.base.presentation.applynow.profile.update.basic.presenter;

import com.stepstone.base.domain.interactor.SCGetUserInfoUseCase;
import com.stepstone.base.domain.interactor.SCUpdateUserProfileUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ListingAnalyticsTracker;
import app.repository.AnalyticsEventTracker;

public final class SCUpdateBasicProfileInfoPresenter__Factory implements Factory<SCUpdateBasicProfileInfoPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public SCUpdateBasicProfileInfoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnalyticsEventTracker analyticsEventTracker = targetScope.getInstance(app.repository.AnalyticsEventTracker.class);
    ListingAnalyticsTracker listingAnalyticsTracker = targetScope.getInstance(app.repository.ListingAnalyticsTracker.class);
    SCGetUserInfoUseCase getUserInfoUseCase = targetScope.getInstance(com.stepstone.base.domain.interactor.SCGetUserInfoUseCase.class);
    SCUpdateUserProfileUseCase updateUserProfileUseCase = targetScope.getInstance(com.stepstone.base.domain.interactor.SCUpdateUserProfileUseCase.class);
    // Argument order follows the constructor signature. Because the four types all differ, a
    // changed signature fails to compile here instead of silently swapping values.
    return new SCUpdateBasicProfileInfoPresenter(analyticsEventTracker, listingAnalyticsTracker, getUserInfoUseCase, updateUserProfileUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
