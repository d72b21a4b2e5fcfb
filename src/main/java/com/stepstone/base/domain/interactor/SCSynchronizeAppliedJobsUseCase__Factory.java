/*
 * Builds SCSynchronizeAppliedJobsUseCase for Toothpick from eight dependencies drawn from the
 * target scope. They are the executor pair, the Rx factory, the session utility, the search
 * results provider, a feature resolver and two authentication-failure helpers. The appender
 * requested is the Completable variant, not the Single one, and asking for the other type would
 * resolve a different binding. Every flag method returns false, so a fresh use case is built per
 * request.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderCompletable;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.SCSessionUtil;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.contracts.FeatureResolver;
import app.repository.SearchResultsProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class SCSynchronizeAppliedJobsUseCase__Factory implements Factory<SCSynchronizeAppliedJobsUseCase> {
  /**
   * The eight lookups do not depend on one another. The only order that must hold is the
   * constructor's parameter order in the return statement.
   */
  @Override
  public SCSynchronizeAppliedJobsUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    SCSessionUtil sessionUtil = toothpickParentScope.getInstance(SCSessionUtil.class);
    SearchResultsProvider searchResultsProvider = toothpickParentScope.getInstance(SearchResultsProvider.class);
    FeatureResolver featureResolver = toothpickParentScope.getInstance(FeatureResolver.class);
    AuthenticationFailureSourceAppenderCompletable authenticationFailureSourceAppender = toothpickParentScope.getInstance(AuthenticationFailureSourceAppenderCompletable.class);
    SCAuthenticationFailureInterceptor authenticationFailureInterceptor = toothpickParentScope.getInstance(SCAuthenticationFailureInterceptor.class);
    return new SCSynchronizeAppliedJobsUseCase(threadExecutor, postExecutionThread, rxFactory, sessionUtil, searchResultsProvider, featureResolver, authenticationFailureSourceAppender, authenticationFailureInterceptor);
  }

  /**
   * Keeping the given scope means the session and feature lookups see whatever bindings that scope
   * or its parents hold.
   */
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
