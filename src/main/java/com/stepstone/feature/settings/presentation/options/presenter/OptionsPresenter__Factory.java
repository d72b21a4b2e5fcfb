/*
 * Builds an OptionsPresenter for the Toothpick injector by looking up eleven collaborators in the
 * scope it is asked from and passing them to the presenter's constructor. Every flag method
 * returns false and getTargetScope returns the given scope unchanged, so each request creates a
 * new presenter, with its dependencies resolved from the caller's own scope rather than from the
 * root.
 */
package com.stepstone.feature.settings.presentation.options.presenter;

import com.stepstone.base.core.common.data.SCResourcesRepository;
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase;
import com.stepstone.base.domain.interactor.SCLogOutUseCase;
import com.stepstone.base.util.AuthHeaderProvider;
import com.stepstone.base.util.SCUrlBuilder;
import com.stepstone.feature.settings.presentation.options.presenter.provider.OptionsProvider;

import account.AccountDeletionRepository;

import settings.OptionsRouter;

import app.contracts.FeatureResolver;

import preferences.SettingsStore;

import toothpick.Factory;
import toothpick.Scope;

public final class OptionsPresenter__Factory implements Factory<OptionsPresenter> {
  @Override
  public OptionsPresenter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // Arguments match the constructor by position, so the order of these lookups must follow the
    // constructor's parameter order. Each getInstance call may itself build its dependency through
    // that type's own factory.
    return new OptionsPresenter(
        parentScope.getInstance(OptionsProvider.class),
        parentScope.getInstance(SCListenForLoginEventUseCase.class),
        parentScope.getInstance(SCLogOutUseCase.class),
        parentScope.getInstance(AccountDeletionRepository.class),
        parentScope.getInstance(settings.SettingsRepository.class),
        parentScope.getInstance(OptionsRouter.class),
        parentScope.getInstance(SCUrlBuilder.class),
        parentScope.getInstance(SCResourcesRepository.class),
        parentScope.getInstance(AuthHeaderProvider.class),
        parentScope.getInstance(SettingsStore.class),
        parentScope.getInstance(FeatureResolver.class)
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope keeps bindings made in child scopes visible to this presenter's
    // lookups.
    return scope;
  }
}
