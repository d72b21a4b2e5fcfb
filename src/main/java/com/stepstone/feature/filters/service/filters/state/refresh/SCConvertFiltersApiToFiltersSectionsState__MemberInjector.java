/*
 * Fills the three injected fields of SCConvertFiltersApiToFiltersSectionsState from a Toothpick
 * scope, asking the scope for an instance of each field's type. This must run before onEnter,
 * because convertFilters reads all three fields.
 */
package com.stepstone.feature.filters.service.filters.state.refresh;

import com.stepstone.base.util.SCLocaleUtil;
import com.stepstone.feature.filters.presentation.mapper.SCFiltersMapper;

import app.repository.DebugSettingsStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SCConvertFiltersApiToFiltersSectionsState__MemberInjector implements MemberInjector<SCConvertFiltersApiToFiltersSectionsState> {
  @Override public void inject(SCConvertFiltersApiToFiltersSectionsState target, Scope scope) {
    target.preferencesRepository = scope.getInstance(DebugSettingsStore.class);
    target.localeUtil = scope.getInstance(SCLocaleUtil.class);
    target.filtersMapper = scope.getInstance(SCFiltersMapper.class);
  }
}
