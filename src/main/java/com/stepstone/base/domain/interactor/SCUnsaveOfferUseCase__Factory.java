/*
 * Creates SCUnsaveOfferUseCase for Toothpick from six values resolved in the target scope. The
 * listing analytics tracker, the offer-saving scheduler service and the listing model mapper come
 * first, then the executor pair and Rx factory. It mirrors the save-offer factory, except that no
 * notification-scheduling use case is requested.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.domain.model.mapper.SCListingModelMapper;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.contracts.OfferSavingSchedulerService;
import app.repository.ListingAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class SCUnsaveOfferUseCase__Factory implements Factory<SCUnsaveOfferUseCase> {
  /**
   * The constructor takes the three listing-related values first, and the fetch order matches.
   * Reordering the lookups is harmless, but the constructor arguments must stay in this order.
   */
  @Override
  public SCUnsaveOfferUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ListingAnalyticsTracker listingAnalyticsTracker = toothpickParentScope.getInstance(ListingAnalyticsTracker.class);
    OfferSavingSchedulerService offerSavingSchedulerService = toothpickParentScope.getInstance(OfferSavingSchedulerService.class);
    SCListingModelMapper listingModelMapper = toothpickParentScope.getInstance(SCListingModelMapper.class);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    return new SCUnsaveOfferUseCase(listingAnalyticsTracker, offerSavingSchedulerService, listingModelMapper, threadExecutor, postExecutionThread, rxFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, Toothpick keeps no instance and calls createInstance each time.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
