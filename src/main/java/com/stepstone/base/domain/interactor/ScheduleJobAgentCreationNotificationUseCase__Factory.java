package com.stepstone.base.domain.interactor;

import androidx.work.WorkManager;
import com.stepstone.base.util.rx.SCRxFactory;
import executor.PostExecutionThread;
import executor.ThreadExecutor;
import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Written by hand: kapt cannot resolve WorkManager (an AAR class) in this build.
 */
public final class ScheduleJobAgentCreationNotificationUseCase__Factory implements Factory<ScheduleJobAgentCreationNotificationUseCase> {
  @Override
  public ScheduleJobAgentCreationNotificationUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    WorkManager param1 = scope.getInstance(WorkManager.class);
    ThreadExecutor param2 = scope.getInstance(ThreadExecutor.class);
    PostExecutionThread param3 = scope.getInstance(PostExecutionThread.class);
    SCRxFactory param4 = scope.getInstance(SCRxFactory.class);
    return new ScheduleJobAgentCreationNotificationUseCase(param1, param2, param3, param4);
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
