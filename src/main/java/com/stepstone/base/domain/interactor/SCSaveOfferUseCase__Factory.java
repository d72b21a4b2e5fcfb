/*
 * Assembles an SCSaveOfferUseCase for Toothpick from seven scope-resolved dependencies. Unlike
 * most factories here, it requests four values before the executor pair and Rx factory: the
 * listing analytics tracker, the offer-saving scheduler service, the listing model mapper and
 * another use case, ScheduleSavedJobsNotificationUseCase. This matches the constructor's own
 * parameter order.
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

public final class SCSaveOfferUseCase__Factory implements Factory<SCSaveOfferUseCase> {
  @Override
  public SCSaveOfferUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ListingAnalyticsTracker listingAnalyticsTracker = toothpickParentScope.getInstance(ListingAnalyticsTracker.class);
    OfferSavingSchedulerService offerSavingSchedulerService = toothpickParentScope.getInstance(OfferSavingSchedulerService.class);
    SCListingModelMapper listingModelMapper = toothpickParentScope.getInstance(SCListingModelMapper.class);
    // This dependency is itself a use case obtained from the same scope, so building one use case
    // here pulls in another.
    ScheduleSavedJobsNotificationUseCase scheduleSavedJobsNotificationUseCase = toothpickParentScope.getInstance(ScheduleSavedJobsNotificationUseCase.class);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    return new SCSaveOfferUseCase(listingAnalyticsTracker, offerSavingSchedulerService, listingModelMapper, scheduleSavedJobsNotificationUseCase, threadExecutor, postExecutionThread, rxFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the flags is set, so each request for the use case gets a new object.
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
