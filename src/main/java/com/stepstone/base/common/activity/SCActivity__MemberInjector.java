/*
 * Fills SCActivity's fourteen injectable fields from a Toothpick scope, looking up one instance
 * per field type and assigning it directly. Direct assignment needs the fields to be visible in
 * this package, so the package-private windowManager, connectionChecker and
 * personalizedTextProvider can be set here. None of these fields has an initializer, so each is
 * null until inject runs. SCActivity.onCreate uses themeSwitcher right after its injectMembers
 * step, so injection must finish there first.
 */
package com.stepstone.base.common.activity;

import android.view.WindowManager;

import app.repository.AppConfig;
import app.repository.FeatureToggles;
import app.repository.PreferencesStore;

import com.stepstone.base.common.activity.notification.SCCommonBroadcastDispatcher;
import com.stepstone.base.common.event.SCEventBusProvider;
import com.stepstone.base.core.common.os.SCConnectionChecker;
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory;
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider;
import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.base.util.animation.SCAnimationUtil;
import com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil;
import com.stepstone.base.util.message.SCNotificationUtil;
import com.stepstone.base.util.theme.SCThemeSwitcher;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
  "unchecked",
  "deprecation",
})
public final class SCActivity__MemberInjector implements MemberInjector<SCActivity> {
  @Override
  public void inject(SCActivity target, Scope scope) {
    target.themeSwitcher = scope.getInstance(SCThemeSwitcher.class);
    target.notificationUtil = scope.getInstance(SCNotificationUtil.class);
    target.preferencesRepository = scope.getInstance(PreferencesStore.class);
    target.animationUtil = scope.getInstance(SCAnimationUtil.class);
    target.deviceConfigurationRepository = scope.getInstance(FeatureToggles.class);
    target.trackerManager = scope.getInstance(SCTrackerManager.class);
    target.fragmentUtil = scope.getInstance(SCActivityScopedFragmentUtil.class);
    target.configRepository = scope.getInstance(AppConfig.class);
    target.eventBusProvider = scope.getInstance(SCEventBusProvider.class);
    // The window manager also comes from the scope, so the scope must bind WindowManager for the
    // rotation lookup in applyRotationOrientation.
    target.windowManager = scope.getInstance(WindowManager.class);
    target.connectionChecker = scope.getInstance(SCConnectionChecker.class);
    target.androidObjectsFactory = scope.getInstance(SCAndroidObjectsFactory.class);
    target.personalizedTextProvider = scope.getInstance(SCPersonalizedTextProvider.class);
    target.commonBroadcastDispatcher = scope.getInstance(SCCommonBroadcastDispatcher.class);
  }
}
