/*
 * Builds the LegacyResultListLocalRepository from three use cases, which save a favourite job ad,
 * remove a job ad's saved status and update filters, plus the DebugSettingsStore. The true
 * singleton and scope flags and the root target mean Toothpick constructs it a single time and
 * shares it.
 */
package com.stepstone.installed.harmonizedappadapters;

import com.stepstone.base.domain.interactor.RemoveSavedStatusForJobAdUseCase;
import com.stepstone.base.domain.interactor.SaveFavouriteJobAdUseCase;
import com.stepstone.feature.resultlist.domain.interactor.UpdateFiltersUseCase;

import app.repository.DebugSettingsStore;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyResultListLocalRepository__Factory implements Factory<LegacyResultListLocalRepository> {
  @Override
  public LegacyResultListLocalRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The arguments are positional and must follow the constructor: save use case, remove use
    // case, filter update use case, then the debug settings store.
    return new LegacyResultListLocalRepository(
        parentScope.getInstance(SaveFavouriteJobAdUseCase.class),
        parentScope.getInstance(RemoveSavedStatusForJobAdUseCase.class),
        parentScope.getInstance(UpdateFiltersUseCase.class),
        parentScope.getInstance(DebugSettingsStore.class)
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // All four collaborators are taken from the root scope, so none of them can come from a
    // child-scope binding.
    return scope.getRootScope();
  }
}
