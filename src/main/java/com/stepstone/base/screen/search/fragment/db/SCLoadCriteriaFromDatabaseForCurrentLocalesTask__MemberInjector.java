/*
 * Toothpick member injector for the criteria task. It first runs the SCDatabaseTask injector so
 * inherited fields are filled, then resolves PreferencesStore from the same scope into
 * preferencesRepository.
 */
package com.stepstone.base.screen.search.fragment.db;

import com.stepstone.base.util.task.background.SCDatabaseTask;
import com.stepstone.base.util.task.background.SCDatabaseTask__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.repository.PreferencesStore;

public final class SCLoadCriteriaFromDatabaseForCurrentLocalesTask__MemberInjector implements MemberInjector<SCLoadCriteriaFromDatabaseForCurrentLocalesTask> {
  private MemberInjector<SCDatabaseTask> superMemberInjector = new SCDatabaseTask__MemberInjector();

  @Override public void inject(SCLoadCriteriaFromDatabaseForCurrentLocalesTask target, Scope scope) {
    // Base-class fields are injected first, and the same scope serves both steps.
    superMemberInjector.inject(target, scope);
    target.preferencesRepository = scope.getInstance(PreferencesStore.class);
  }
}
