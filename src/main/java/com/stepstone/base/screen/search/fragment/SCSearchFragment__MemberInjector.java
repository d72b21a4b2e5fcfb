/*
 * Toothpick member injector for SCSearchFragment. It first injects the fields declared on
 * SCFragment through that class's own injector. Then it resolves each of the fragment's six
 * injected fields from the same scope.
 */
package com.stepstone.base.screen.search.fragment;

import com.stepstone.base.common.fragment.SCFragment;
import com.stepstone.base.common.fragment.SCFragment__MemberInjector;
import com.stepstone.base.util.message.SCToastUtil;

import com.stepstone.base.core.bottomnavigation.tabs.SettingsFragmentProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.repository.AnalyticsEventTracker;
import app.repository.AppConfig;
import app.repository.PreferencesStore;

import app.contracts.DeepLinkingService;

public final class SCSearchFragment__MemberInjector implements MemberInjector<SCSearchFragment> {
  /**
   * One superclass injector is created with each instance and reused for every inject call.
   */
  private MemberInjector<SCFragment> superMemberInjector = new SCFragment__MemberInjector();

  @Override 
  public void inject(SCSearchFragment target , Scope scope) {
    superMemberInjector.inject(target, scope);
    
    target.preferencesRepository = (PreferencesStore) scope.getInstance(PreferencesStore.class);
    target.configRepository = (AppConfig) scope.getInstance(AppConfig.class);
    target.deepLinkingUtil = (DeepLinkingService) scope.getInstance(DeepLinkingService.class);
    target.toastUtil = (SCToastUtil) scope.getInstance(SCToastUtil.class);
    target.pageViewTrackingRepository = (AnalyticsEventTracker) scope.getInstance(AnalyticsEventTracker.class);
    target.settingsFragmentProvider = (SettingsFragmentProvider) scope.getInstance(SettingsFragmentProvider.class);
  }
}
