/*
 * Builds SCMagicLinkLoaderViewModel objects for the Toothpick injector: createInstance pulls seven
 * collaborators (two login use cases, an analytics tracker, a personalized text provider, a
 * profile update use case, a user repository and a login flow navigator) from the scope it is
 * given. It passes them to the constructor in that order. The five flag methods all report false,
 * so the binding stays unscoped.
 */
package com.stepstone.feature.login.presentation.magiclinkloader.viewmodel;

import com.stepstone.base.domain.interactor.SCUpdateUserProfileUseCase;
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider;
import com.stepstone.feature.login.domain.interactor.SCActivateUserUseCase;
import com.stepstone.feature.login.domain.interactor.SCLogUserInWithMagicLinkUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AnalyticsEventTracker;
import app.repository.LoginFlowNavigator;
import app.repository.UserRepository;

public final class SCMagicLinkLoaderViewModel__Factory implements Factory<SCMagicLinkLoaderViewModel> {
  /**
   * Each lookup goes through the scope from getTargetScope. If any type has no binding,
   * getInstance throws and no view model is built. The order of the locals matches the
   * constructor's parameter order.
   */
  @Override public SCMagicLinkLoaderViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCLogUserInWithMagicLinkUseCase sCLogUserInWithMagicLinkUseCase = targetScope.getInstance(SCLogUserInWithMagicLinkUseCase.class);
    SCActivateUserUseCase sCActivateUserUseCase = targetScope.getInstance(SCActivateUserUseCase.class);
    AnalyticsEventTracker analyticsEventTracker = targetScope.getInstance(AnalyticsEventTracker.class);
    SCPersonalizedTextProvider sCPersonalizedTextProvider = targetScope.getInstance(SCPersonalizedTextProvider.class);
    SCUpdateUserProfileUseCase sCUpdateUserProfileUseCase = targetScope.getInstance(SCUpdateUserProfileUseCase.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    LoginFlowNavigator loginFlowNavigator = targetScope.getInstance(LoginFlowNavigator.class);
    return new SCMagicLinkLoaderViewModel(sCLogUserInWithMagicLinkUseCase, sCActivateUserUseCase, analyticsEventTracker, sCPersonalizedTextProvider, sCUpdateUserProfileUseCase, userRepository, loginFlowNavigator
    );
  }

  /**
   * Returns the requesting scope unchanged, so the collaborators come from wherever the view model
   * is asked for.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, each request creates a new view model instead of reusing a cached one.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
