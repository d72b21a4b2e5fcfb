/*
 * Toothpick member injector that fills the adapter's two @Inject fields, resolving each one from
 * the given scope by its class.
 */
package com.stepstone.base.screen.search.fragment.adapter;

import app.repository.PreferencesStore;

import com.stepstone.base.util.SCLocaleUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SCSearchListAdapter__MemberInjector implements MemberInjector<SCSearchListAdapter> {
  @Override public void inject(SCSearchListAdapter target, Scope scope) {
    target.localeUtil = scope.getInstance(SCLocaleUtil.class);
    target.preferencesRepository = scope.getInstance(PreferencesStore.class);
  }
}
