/*
 * Builds SCGetWorkExperienceUseCase for Toothpick from six scope lookups: the thread executor,
 * post-execution thread, Rx factory, WorkExperienceRepository and the two authentication-failure
 * helpers. createInstance first resolves the target scope, which is the given one, then calls the
 * constructor. The false flags leave the use case unscoped and uncached.
 */
package com.stepstone.base.domain.interactor;

import app.repository.WorkExperienceRepository;

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetWorkExperienceUseCase__Factory implements Factory<SCGetWorkExperienceUseCase> {
  @Override
  public SCGetWorkExperienceUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    WorkExperienceRepository workExperienceRepository = targetScope.getInstance(WorkExperienceRepository.class);
    // Here the interceptor is fetched before the appender, the reverse of SCGetUserInfoUseCase.
    // Each factory follows its own constructor's parameter order.
    SCAuthenticationFailureInterceptor authenticationFailureInterceptor = targetScope.getInstance(SCAuthenticationFailureInterceptor.class);
    AuthenticationFailureSourceAppenderSingle authenticationFailureSourceAppenderSingle = targetScope.getInstance(AuthenticationFailureSourceAppenderSingle.class);
    // Any lookup that fails throws before this line, so a partly wired use case is never returned.
    return new SCGetWorkExperienceUseCase(threadExecutor, postExecutionThread, rxFactory, workExperienceRepository, authenticationFailureInterceptor, authenticationFailureSourceAppenderSingle);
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
