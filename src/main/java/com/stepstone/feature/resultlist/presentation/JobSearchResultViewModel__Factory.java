/*
 * Wires up JobSearchResultViewModel by resolving twenty-five collaborators from the requesting
 * scope and passing them positionally to its constructor. They include search-parameter and
 * recent-search use cases, offer fetching, attractor reloading and alert-limit checks. They also
 * cover offer saving, apply-status updates, several analytics trackers, search-source get and set,
 * and UI helpers such as haptic feedback and the search bar config. Nothing is cached in the
 * scope, so each request constructs a new view model along with any unscoped dependencies.
 */
package com.stepstone.feature.resultlist.presentation;

import com.stepstone.base.data.mapper.SCRecentSearchAlertFilterMapper;
import com.stepstone.base.domain.interactor.CheckIfAlertLimitReachedUseCase;
import com.stepstone.base.domain.interactor.SCGetRecentSearchUseCase;
import com.stepstone.base.domain.interactor.ShouldShowAppRatingPromptUseCase;
import com.stepstone.base.domain.interactor.UpdateOrCreateOfferInDbUseCase;
import com.stepstone.base.domain.interactor.UserEventEmitListingSavedUseCase;
import com.stepstone.base.domain.searchtracking.GetSearchSourceUseCase;
import com.stepstone.base.domain.searchtracking.SetSearchSourceUseCase;
import com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl;
import com.stepstone.base.util.HapticFeedback;
import com.stepstone.base.util.SCCriteriaLabelUtil;
import com.stepstone.base.util.SCSessionUtil;
import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig;
import com.stepstone.feature.resultlist.domain.FetchSearchOffersUseCase;
import com.stepstone.feature.resultlist.domain.GetDeviceAxisOrientationUseCase;
import com.stepstone.feature.resultlist.domain.GetRecentSearchCriteriaUseCase;
import com.stepstone.feature.resultlist.domain.GetUpdatedApplyStatusListingUseCase;
import com.stepstone.feature.resultlist.domain.ObserveSearchParamsUseCase;
import com.stepstone.feature.resultlist.domain.ReloadAttractorUseCase;
import com.stepstone.feature.resultlist.domain.UpdateRecentSearchShortcutUseCase;
import com.stepstone.feature.resultlist.domain.interactor.SearchParamsUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.tracking.ResultListEventTrackingRepository;

import app.repository.ListingAnalyticsTracker;
import app.repository.AnalyticsEventTracker;

public final class JobSearchResultViewModel__Factory implements Factory<JobSearchResultViewModel> {
  @Override
  public JobSearchResultViewModel createInstance(Scope scope) {
    // The caller's scope is used unchanged. Unlike the navigator, this view model is not tied to
    // an activity-level scope and sees the bindings of the scope it is requested from.
    Scope targetScope = getTargetScope(scope);
    GetRecentSearchCriteriaUseCase getRecentSearchCriteriaUseCase = targetScope.getInstance(GetRecentSearchCriteriaUseCase.class);
    ObserveSearchParamsUseCase observeSearchParamsUseCase = targetScope.getInstance(ObserveSearchParamsUseCase.class);
    // This comes from SearchParamsUseCase__Factory unless bound otherwise. Because that factory is
    // unscoped, this instance is separate from the one FiltersButtonViewModel receives.
    SearchParamsUseCase searchParamsUseCase = targetScope.getInstance(SearchParamsUseCase.class);
    FetchSearchOffersUseCase fetchSearchOffersUseCase = targetScope.getInstance(FetchSearchOffersUseCase.class);
    ReloadAttractorUseCase reloadAttractorUseCase = targetScope.getInstance(ReloadAttractorUseCase.class);
    SCGetRecentSearchUseCase scGetRecentSearchUseCase = targetScope.getInstance(SCGetRecentSearchUseCase.class);
    CheckIfAlertLimitReachedUseCase checkIfAlertLimitReachedUseCase = targetScope.getInstance(CheckIfAlertLimitReachedUseCase.class);
    // The lookup is keyed on the ProvideEmptyListMessageDelegate type, so the scope needs a
    // binding or factory for it. The object returned is whatever that binding supplies.
    ProvideEmptyListMessageDelegate provideEmptyListMessageImpl = targetScope.getInstance(ProvideEmptyListMessageDelegate.class);
    SCCriteriaLabelUtil scCriteriaLabelUtil = targetScope.getInstance(SCCriteriaLabelUtil.class);
    UserEventEmitListingSavedUseCase userEventEmitListingSavedUseCase = targetScope.getInstance(UserEventEmitListingSavedUseCase.class);
    ShouldShowAppRatingPromptUseCase shouldShowAppRatingPromptUseCase = targetScope.getInstance(ShouldShowAppRatingPromptUseCase.class);
    // This lookup is keyed on the concrete class SCSavingOfferOnListFunctionalityDelegateImpl.
    // Only a binding for that exact class changes what is injected here.
    SCSavingOfferOnListFunctionalityDelegateImpl scSavingOfferOnListFunctionalityDelegateImpl = targetScope.getInstance(SCSavingOfferOnListFunctionalityDelegateImpl.class);
    HapticFeedback hapticFeedback = targetScope.getInstance(HapticFeedback.class);
    // ListingAnalyticsTracker and AnalyticsEventTracker are resolved independently, so each needs
    // its own binding or factory reachable from this scope.
    ListingAnalyticsTracker listingAnalyticsTracker = targetScope.getInstance(ListingAnalyticsTracker.class);
    AnalyticsEventTracker analyticsEventTracker = targetScope.getInstance(AnalyticsEventTracker.class);
    SCRecentSearchAlertFilterMapper scRecentSearchAlertFilterMapper = targetScope.getInstance(SCRecentSearchAlertFilterMapper.class);
    UpdateRecentSearchShortcutUseCase updateRecentSearchShortcutUseCase = targetScope.getInstance(UpdateRecentSearchShortcutUseCase.class);
    UpdateOrCreateOfferInDbUseCase updateOrCreateOfferInDbUseCase = targetScope.getInstance(UpdateOrCreateOfferInDbUseCase.class);
    SetSearchSourceUseCase setSearchSourceUseCase = targetScope.getInstance(SetSearchSourceUseCase.class);
    GetSearchSourceUseCase getSearchSourceUseCase = targetScope.getInstance(GetSearchSourceUseCase.class);
    GetUpdatedApplyStatusListingUseCase getUpdatedApplyStatusUseCase = targetScope.getInstance(GetUpdatedApplyStatusListingUseCase.class);
    GetDeviceAxisOrientationUseCase getDeviceAxisOrientationUseCase = targetScope.getInstance(GetDeviceAxisOrientationUseCase.class);
    ResultListEventTrackingRepository resultListEventTrackingRepository = targetScope.getInstance(ResultListEventTrackingRepository.class);
    // ResultListSearchBarConfig is also injected into SearchToolbarViewModel. Neither factory
    // creates it, so whether both view models share one config depends on how the scope binds it.
    ResultListSearchBarConfig searchBarConfig = targetScope.getInstance(ResultListSearchBarConfig.class);
    SCSessionUtil sessionUtil = targetScope.getInstance(SCSessionUtil.class);
    // Arguments are positional and must follow the constructor's parameter order. Every one of the
    // twenty-five types here is distinct, so a swapped pair fails to compile rather than passing
    // the wrong object.
    return new JobSearchResultViewModel(
        getRecentSearchCriteriaUseCase, 
        observeSearchParamsUseCase, 
        searchParamsUseCase, 
        fetchSearchOffersUseCase, 
        reloadAttractorUseCase, 
        scGetRecentSearchUseCase, 
        checkIfAlertLimitReachedUseCase, 
        provideEmptyListMessageImpl, 
        scCriteriaLabelUtil, 
        userEventEmitListingSavedUseCase, 
        shouldShowAppRatingPromptUseCase, 
        scSavingOfferOnListFunctionalityDelegateImpl, 
        hapticFeedback, 
        listingAnalyticsTracker, 
        analyticsEventTracker, 
        scRecentSearchAlertFilterMapper, 
        updateRecentSearchShortcutUseCase, 
        updateOrCreateOfferInDbUseCase, 
        setSearchSourceUseCase, 
        getSearchSourceUseCase, 
        getUpdatedApplyStatusUseCase, 
        getDeviceAxisOrientationUseCase, 
        resultListEventTrackingRepository, 
        searchBarConfig, 
        sessionUtil
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
    // This returns false, and the singleton flags below are false too, so nothing is cached.
    // JobSearchResultNavigator__Factory, by contrast, returns true and targets the activity scope.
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
}
