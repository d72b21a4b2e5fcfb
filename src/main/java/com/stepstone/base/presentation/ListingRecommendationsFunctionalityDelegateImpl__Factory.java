/*
 * Builds ListingRecommendationsFunctionalityDelegateImpl from nine collaborators: use cases for
 * fetching recommendations and persisted offer info, the feature resolver, the saving-offer and
 * pending-application delegates, an analytics tracker, the user and resources repositories, and
 * the session util. Everything is resolved in the requesting scope and all flags are false, so the
 * delegate is unscoped and is not cached as a shared instance.
 */
package com.stepstone.base.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class  ListingRecommendationsFunctionalityDelegateImpl__Factory implements Factory<com.stepstone.base.presentation.ListingRecommendationsFunctionalityDelegateImpl> {
  @Override
  public com.stepstone.base.presentation.ListingRecommendationsFunctionalityDelegateImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCFetchListingRecommendationsUseCase scFetchListingRecommendationsUseCase =  targetScope.getInstance(com.stepstone.base.domain.interactor.SCFetchListingRecommendationsUseCase.class);
    app.contracts.FeatureResolver featureToggle =  targetScope.getInstance(app.contracts.FeatureResolver.class);
    com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase scGetPersistedInfoForOffersUseCase =  targetScope.getInstance(com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase.class);
    // The two list delegates are themselves resolved through Toothpick.
    // SCPendingApplicationListFunctionalityDelegateImpl's own factory is unscoped, so unless a
    // scope binds it otherwise, this delegate receives an instance of its own rather than one
    // shared with other consumers.
    com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl savingOfferDelegate =  targetScope.getInstance(com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl.class);
    com.stepstone.base.presentation.SCPendingApplicationListFunctionalityDelegateImpl pendingApplicationDelegate =  targetScope.getInstance(com.stepstone.base.presentation.SCPendingApplicationListFunctionalityDelegateImpl.class);
    app.repository.ListingAnalyticsTracker analyticsTracker =  targetScope.getInstance(app.repository.ListingAnalyticsTracker.class);
    app.repository.UserRepository userRepository =  targetScope.getInstance(app.repository.UserRepository.class);
    com.stepstone.base.core.common.data.SCResourcesRepository resourcesRepository =  targetScope.getInstance(com.stepstone.base.core.common.data.SCResourcesRepository.class);
    // The SCSessionUtil is passed as the last argument, idiSessionUtil, and the argument order
    // must track the constructor's nine-parameter signature exactly.
    com.stepstone.base.util.SCSessionUtil idiSessionUtil =  targetScope.getInstance(com.stepstone.base.util.SCSessionUtil.class);
    return new com.stepstone.base.presentation.ListingRecommendationsFunctionalityDelegateImpl(
      scFetchListingRecommendationsUseCase, featureToggle, scGetPersistedInfoForOffersUseCase, savingOfferDelegate, pendingApplicationDelegate, analyticsTracker, userRepository, resourcesRepository, idiSessionUtil    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the caller's scope lets bindings in that scope override root bindings for any of the
    // nine dependencies.
    return scope;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
