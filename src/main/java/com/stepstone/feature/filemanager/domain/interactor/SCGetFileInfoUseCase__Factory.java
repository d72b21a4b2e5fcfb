/*
 * Creates the file info use case from a FileUploadRepository, the two executors, an SCRxFactory
 * and an SCDateProvider, all resolved from the scope passed in. It is unscoped, so a new instance
 * is made for each injection.
 */
package com.stepstone.feature.filemanager.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCGetFileInfoUseCase} instances that should be provided by Toothpick
 */
public final class SCGetFileInfoUseCase__Factory implements Factory<SCGetFileInfoUseCase> {
  @Override
  public SCGetFileInfoUseCase createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    app.repository.FileUploadRepository fileUploadRepository = target.getInstance(app.repository.FileUploadRepository.class);
    executor.ThreadExecutor threadExecutor = target.getInstance(executor.ThreadExecutor.class);
    executor.PostExecutionThread postExecutionThread = target.getInstance(executor.PostExecutionThread.class);
    com.stepstone.base.util.rx.SCRxFactory scRxFactory = target.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    com.stepstone.base.core.common.os.SCDateProvider scDateProvider = target.getInstance(com.stepstone.base.core.common.os.SCDateProvider.class);
    // This constructor takes the file upload repository first and the date provider last, unlike
    // the executor-first use cases beside it, so argument order cannot be copied from those
    // factories.
    return new SCGetFileInfoUseCase(fileUploadRepository, threadExecutor, postExecutionThread, scRxFactory, scDateProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
