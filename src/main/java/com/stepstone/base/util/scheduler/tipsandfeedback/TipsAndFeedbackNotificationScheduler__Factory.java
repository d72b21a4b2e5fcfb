package com.stepstone.base.util.scheduler.tipsandfeedback;

import app.repository.PreferencesStore;
import com.stepstone.base.core.common.os.SCDateProvider;
import androidx.work.WorkManager;
import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Written by hand: kapt cannot resolve WorkManager (an AAR class) in this build.
 */
public final class TipsAndFeedbackNotificationScheduler__Factory implements Factory<TipsAndFeedbackNotificationScheduler> {
  @Override
  public TipsAndFeedbackNotificationScheduler createInstance(Scope scope) {
    scope = getTargetScope(scope);
    WorkManager param1 = scope.getInstance(WorkManager.class);
    SCDateProvider param2 = scope.getInstance(SCDateProvider.class);
    PreferencesStore param3 = scope.getInstance(PreferencesStore.class);
    TipsAndFeedbackNotificationScheduler tipsAndFeedbackNotificationScheduler = new TipsAndFeedbackNotificationScheduler(param1, param2, param3);
    return tipsAndFeedbackNotificationScheduler;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
