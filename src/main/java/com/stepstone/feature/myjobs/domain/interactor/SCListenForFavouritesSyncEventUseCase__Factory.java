/*
 * Supplies Toothpick with SCListenForFavouritesSyncEventUseCase instances. createInstance gathers
 * a ThreadExecutor, a PostExecutionThread, an SCRxFactory and a DataSource from the requesting
 * scope and passes them to the constructor in that order. Because every flag method returns false,
 * the binding is unscoped and a new use case is made on each request.
 */
package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.contracts.DataSource;

public final class SCListenForFavouritesSyncEventUseCase__Factory implements Factory<SCListenForFavouritesSyncEventUseCase> {
  @Override public SCListenForFavouritesSyncEventUseCase createInstance(Scope scope) {
    // The DataSource comes from the same scope as the threading types. A missing binding for any
    // of them throws.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    DataSource dataSource = targetScope.getInstance(DataSource.class);
    return new SCListenForFavouritesSyncEventUseCase(threadExecutor, postExecutionThread, sCRxFactory, dataSource
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
