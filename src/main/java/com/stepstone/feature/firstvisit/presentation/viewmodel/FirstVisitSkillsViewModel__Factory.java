package com.stepstone.feature.firstvisit.presentation.viewmodel;

import firstvisitdata.FirstVisitDataStore;
import firstvisitdata.FirstVisitSettings;

import skills.SkillsStore;
import skills.SkillsSynchronizer;

import app.repository.DebugSettingsStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that builds a FirstVisitSkillsViewModel from five scope lookups, passed to the
 * constructor in this order: DebugSettingsStore, SkillsStore, SkillsSynchronizer,
 * FirstVisitDataStore, FirstVisitSettings. Reordering the constructor parameters requires the same
 * change here, since arguments are matched by position. getTargetScope returns the scope
 * unchanged. All five annotation flags are false, so the class is reported as unscoped, with no
 * singleton or releasable marking.
 */
public final class FirstVisitSkillsViewModel__Factory implements Factory<FirstVisitSkillsViewModel> {
  @Override public FirstVisitSkillsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new FirstVisitSkillsViewModel(
        targetScope.getInstance(DebugSettingsStore.class),
        targetScope.getInstance(SkillsStore.class),
        targetScope.getInstance(SkillsSynchronizer.class),
        targetScope.getInstance(FirstVisitDataStore.class),
        targetScope.getInstance(FirstVisitSettings.class)
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
