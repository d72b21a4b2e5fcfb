/*
 * Builds an SCRefreshUserInfoUseCase for Toothpick by resolving its seven dependencies from the
 * scope it is asked for and passing them to the constructor. The thread executor, post-execution
 * thread and Rx factory come first. The session utility, the user profile provider and the two
 * authentication-failure helpers follow, and the appender among them is the Single variant. Every
 * flag method answers false, so Toothpick keeps nothing and each request builds a fresh use case.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.SCSessionUtil;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.UserProfileProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class SCRefreshUserInfoUseCase__Factory implements Factory<SCRefreshUserInfoUseCase> {
  /**
   * Each getInstance call throws if the scope cannot supply that type, and then no use case is
   * constructed. The values must reach the constructor in the order it declares its parameters.
   */
  @Override
  public SCRefreshUserInfoUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    SCSessionUtil sessionUtil = toothpickParentScope.getInstance(SCSessionUtil.class);
    UserProfileProvider userProfileProvider = toothpickParentScope.getInstance(UserProfileProvider.class);
    AuthenticationFailureSourceAppenderSingle authenticationFailureSourceAppender = toothpickParentScope.getInstance(AuthenticationFailureSourceAppenderSingle.class);
    SCAuthenticationFailureInterceptor authenticationFailureInterceptor = toothpickParentScope.getInstance(SCAuthenticationFailureInterceptor.class);
    return new SCRefreshUserInfoUseCase(threadExecutor, postExecutionThread, rxFactory, sessionUtil, userProfileProvider, authenticationFailureSourceAppender, authenticationFailureInterceptor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
