/*
 * Assembles the discover view model from fifteen dependencies: use cases for first-page and
 * next-page recommendation fetching, persisted offer info, login events, updated job ids, job
 * reloads and apply status, plus listing storage, recommendation tracking, two list functionality
 * delegates, and feature and session helpers. Each is looked up in the scope Toothpick passes in
 * and handed to the constructor. No annotation flag is set, so every injection request builds a
 * separate view model.
 */
package com.stepstone.feature.discover.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCDiscoverViewModel} instances that should be provided by Toothpick
 */
public final class SCDiscoverViewModel__Factory implements Factory<SCDiscoverViewModel> {
  @Override
  public SCDiscoverViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so lookups start in the requesting scope and fall back
    // to its ancestors.
    Scope target = getTargetScope(scope);
    com.stepstone.feature.discover.domain.interactor.SCFetchAndStoreDiscoverFirstPageUserRecommendationsUseCase scFetchAndStoreDiscoverFirstPageUserRecommendationsUseCase = target.getInstance(com.stepstone.feature.discover.domain.interactor.SCFetchAndStoreDiscoverFirstPageUserRecommendationsUseCase.class);
    com.stepstone.feature.discover.domain.interactor.SCFetchAndStoreDiscoverNextPageUserRecommendationsUseCase scFetchAndStoreDiscoverNextPageUserRecommendationsUseCase = target.getInstance(com.stepstone.feature.discover.domain.interactor.SCFetchAndStoreDiscoverNextPageUserRecommendationsUseCase.class);
    com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase scGetPersistedInfoForOffersUseCase = target.getInstance(com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase.class);
    com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase scListenForLoginEventUseCase = target.getInstance(com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase.class);
    com.stepstone.base.domain.interactor.SCGetUpdatedJobsIdsUseCase scGetUpdatedJobsIdsUseCase = target.getInstance(com.stepstone.base.domain.interactor.SCGetUpdatedJobsIdsUseCase.class);
    com.stepstone.base.domain.interactor.SCReloadJobsUseCase scReloadJobsUseCase = target.getInstance(com.stepstone.base.domain.interactor.SCReloadJobsUseCase.class);
    com.stepstone.base.domain.interactor.SCGetUpdatedApplyStatusUseCase scGetUpdatedApplyStatusUseCase = target.getInstance(com.stepstone.base.domain.interactor.SCGetUpdatedApplyStatusUseCase.class);
    app.repository.SavedListingsStore savedListingsStore = target.getInstance(app.repository.SavedListingsStore.class);
    tracking.RecommendationsDataSource recommendationsDataSource = target.getInstance(tracking.RecommendationsDataSource.class);
    app.repository.ListingAnalyticsTracker listingAnalyticsTracker = target.getInstance(app.repository.ListingAnalyticsTracker.class);
    tracking.RecommendationsRepository recommendationsRepository = target.getInstance(tracking.RecommendationsRepository.class);
    // The key is the concrete delegate implementation class rather than an abstraction, so the
    // scope must resolve that exact class.
    com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl scSavingOfferOnListFunctionalityDelegate = target.getInstance(com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl.class);
    app.contracts.FeatureResolver featureResolver = target.getInstance(app.contracts.FeatureResolver.class);
    com.stepstone.base.util.SCSessionUtil scSessionUtil = target.getInstance(com.stepstone.base.util.SCSessionUtil.class);
    com.stepstone.base.presentation.PendingApplicationListFunctionalityDelegate pendingApplicationListFunctionalityDelegate = target.getInstance(com.stepstone.base.presentation.PendingApplicationListFunctionalityDelegate.class);
    // Arguments follow the constructor's parameter order; adding a dependency takes a new lookup
    // above and an argument in the matching position here.
    return new SCDiscoverViewModel(scFetchAndStoreDiscoverFirstPageUserRecommendationsUseCase, scFetchAndStoreDiscoverNextPageUserRecommendationsUseCase, scGetPersistedInfoForOffersUseCase, scListenForLoginEventUseCase, scGetUpdatedJobsIdsUseCase, scReloadJobsUseCase, scGetUpdatedApplyStatusUseCase, savedListingsStore, recommendationsDataSource, listingAnalyticsTracker, recommendationsRepository, scSavingOfferOnListFunctionalityDelegate, featureResolver, scSessionUtil, pendingApplicationListFunctionalityDelegate);
  }

  /**
   * Keeping the caller's scope means the view model is not pinned to an activity or the root and
   * lives wherever it was requested.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With both this and the singleton flag false, Toothpick caches nothing, so two injections in
   * one scope receive two distinct view models.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
