/*
 * Lets Toothpick build SCResetNewOffersCountForAlertUseCase. createInstance pulls the executor
 * pair, the Rx factory and an AlertRepository from the target scope and passes them straight to
 * the constructor.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.AlertRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SCResetNewOffersCountForAlertUseCase__Factory implements Factory<SCResetNewOffersCountForAlertUseCase> {
  /**
   * The repository is fetched last, but nothing depends on fetch order. What matters is that the
   * constructor receives the four values in the order it declares.
   */
  @Override
  public SCResetNewOffersCountForAlertUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    AlertRepository alertRepository = toothpickParentScope.getInstance(AlertRepository.class);
    return new SCResetNewOffersCountForAlertUseCase(threadExecutor, postExecutionThread, rxFactory, alertRepository);
  }

  /**
   * An identity mapping, so resolution begins in the caller's own scope.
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
