/*
 * Wires SCGetUserInfoUseCase. createInstance pulls the executors, the Rx factory, a
 * UserProfileProvider and two authentication-failure helpers from the scope returned by
 * getTargetScope, then constructs the use case. All five annotation checks return false, so
 * Toothpick neither caches the result nor binds it to a scope.
 */
package com.stepstone.base.domain.interactor;

import app.repository.UserProfileProvider;

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUserInfoUseCase__Factory implements Factory<SCGetUserInfoUseCase> {
  @Override
  public SCGetUserInfoUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    UserProfileProvider userProfileProvider = targetScope.getInstance(UserProfileProvider.class);
    // Both authentication-failure collaborators are resolved here. The appender comes before the
    // interceptor to match this constructor, while SCGetWorkExperienceUseCase takes them in the
    // reverse order.
    AuthenticationFailureSourceAppenderSingle authenticationFailureSourceAppenderSingle = targetScope.getInstance(AuthenticationFailureSourceAppenderSingle.class);
    SCAuthenticationFailureInterceptor authenticationFailureInterceptor = targetScope.getInstance(SCAuthenticationFailureInterceptor.class);
    return new SCGetUserInfoUseCase(threadExecutor, postExecutionThread, rxFactory, userProfileProvider, authenticationFailureSourceAppenderSingle, authenticationFailureInterceptor);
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

  /**
   * This is an identity mapping: dependencies are resolved from whichever scope made the request.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
