/*
 * Fills SCBaseApplication's nine injectable fields from a Toothpick scope. It looks up one
 * instance per field type and assigns it directly, so those fields must be visible in this
 * package. The lookups share only the given scope, so that scope must be able to supply every one
 * of these types. The fields get nothing from the scope until inject is called.
 */
package com.stepstone.base.app;

import androidx.work.WorkerFactory;

import app.contracts.BackgroundNotificationService;
import app.contracts.FeatureResolver;
import app.repository.PreferencesStore;

import com.stepstone.base.app.lifecycle.SCApplicationLifecycleHandler;
import com.stepstone.base.app.lifecycle.SCRecentSearchNotificationHandler;
import com.stepstone.base.util.analytics.SCTrackerConfigurator;
import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.base.util.datadog.DatadogConfigurator;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
  "unchecked",
  "deprecation",
})
public final class SCBaseApplication__MemberInjector implements MemberInjector<SCBaseApplication> {
  @Override
  public void inject(SCBaseApplication target, Scope scope) {
    target.applicationLifecycleHandler = scope.getInstance(SCApplicationLifecycleHandler.class);
    target.workManagerWorkerFactory = scope.getInstance(WorkerFactory.class);
    target.recentSearchNotificationHandler = scope.getInstance(SCRecentSearchNotificationHandler.class);
    target.trackerConfigurator = scope.getInstance(SCTrackerConfigurator.class);
    target.trackerManager = scope.getInstance(SCTrackerManager.class);
    target.backgroundNotificationService = scope.getInstance(BackgroundNotificationService.class);
    target.preferencesRepository = scope.getInstance(PreferencesStore.class);
    target.featureResolver = scope.getInstance(FeatureResolver.class);
    target.datadogConfigurator = scope.getInstance(DatadogConfigurator.class);
  }
}
