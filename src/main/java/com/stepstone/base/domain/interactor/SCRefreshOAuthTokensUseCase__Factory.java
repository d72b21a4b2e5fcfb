/*
 * Supplies SCRefreshOAuthTokensUseCase to Toothpick by resolving eight collaborators from the
 * scope. These are the executor pair and Rx factory, a UserRepository, a PreferencesStore, an
 * SCDateProvider, an SCAuthenticationFailureInterceptor and an
 * SCTokenRefreshBadRequestResultInterceptor. createInstance looks them up in order through the
 * scope from getTargetScope and passes them to the constructor. All annotation flags return false,
 * so no instance is cached or bound to a scope.
 */
package com.stepstone.base.domain.interactor;

import app.repository.PreferencesStore;
import app.repository.UserRepository;

import com.stepstone.base.core.common.os.SCDateProvider;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.network.error.SCTokenRefreshBadRequestResultInterceptor;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCRefreshOAuthTokensUseCase__Factory implements Factory<SCRefreshOAuthTokensUseCase> {
  @Override
  public SCRefreshOAuthTokensUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    PreferencesStore preferencesStore = targetScope.getInstance(PreferencesStore.class);
    // The date provider is resolved from the scope rather than created here, so the scope decides
    // which SCDateProvider instance the use case uses.
    SCDateProvider dateProvider = targetScope.getInstance(SCDateProvider.class);
    SCAuthenticationFailureInterceptor authenticationFailureInterceptor = targetScope.getInstance(SCAuthenticationFailureInterceptor.class);
    SCTokenRefreshBadRequestResultInterceptor tokenRefreshBadRequestResultInterceptor = targetScope.getInstance(SCTokenRefreshBadRequestResultInterceptor.class);
    // If any of the eight lookups throws, the exception leaves createInstance and no use case is
    // created.
    return new SCRefreshOAuthTokensUseCase(threadExecutor, postExecutionThread, rxFactory, userRepository, preferencesStore, dateProvider, authenticationFailureInterceptor, tokenRefreshBadRequestResultInterceptor);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
