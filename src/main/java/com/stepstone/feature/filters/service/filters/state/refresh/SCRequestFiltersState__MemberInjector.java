/*
 * Sets the four injected fields of SCRequestFiltersState from a Toothpick scope, with one scope
 * lookup per field type. onEnter reads requestManager and requestFactory, so this must run before
 * the state is entered.
 */
package com.stepstone.feature.filters.service.filters.state.refresh;

import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.manager.SCNetworkRequestManager;
import com.stepstone.base.util.SCLocaleUtil;

import app.repository.DebugSettingsStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SCRequestFiltersState__MemberInjector implements MemberInjector<SCRequestFiltersState> {
  @Override public void inject(SCRequestFiltersState target, Scope scope) {
    target.requestManager = scope.getInstance(SCNetworkRequestManager.class);
    target.requestFactory = scope.getInstance(SCRequestFactory.class);
    target.preferencesRepository = scope.getInstance(DebugSettingsStore.class);
    target.localeUtil = scope.getInstance(SCLocaleUtil.class);
  }
}
