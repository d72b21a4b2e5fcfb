package com.stepstone.feature.alerts.data.repository;

import app.repository.AppConfig;
import app.repository.DebugSettingsStore;
import com.google.gson.Gson;
import com.stepstone.base.data.mapper.SCAlertMapper;
import com.stepstone.base.db.SCDatabaseHelper;
import androidx.work.WorkManager;
import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Written by hand: kapt cannot resolve WorkManager (an AAR class) in this build.
 */
public final class AlertRepositoryImpl__Factory implements Factory<AlertRepositoryImpl> {
  @Override
  public AlertRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCDatabaseHelper param1 = scope.getInstance(SCDatabaseHelper.class);
    SCAlertMapper param2 = scope.getInstance(SCAlertMapper.class);
    DebugSettingsStore param3 = scope.getInstance(DebugSettingsStore.class);
    AppConfig param4 = scope.getInstance(AppConfig.class);
    WorkManager param5 = scope.getInstance(WorkManager.class);
    Gson param6 = scope.getInstance(Gson.class);
    AlertRepositoryImpl alertRepositoryImpl = new AlertRepositoryImpl(param1, param2, param3, param4, param5, param6);
    return alertRepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
