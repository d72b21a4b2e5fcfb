/*
 * Builds the use case that saves an attachment locally from a FileUploadRepository, the two
 * executors and an SCRxFactory found in the requesting scope. As an unscoped type it is created
 * anew for each injection.
 */
package com.stepstone.feature.filemanager.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCSaveAttachmentLocallyUseCase} instances that should be provided by Toothpick
 */
public final class SCSaveAttachmentLocallyUseCase__Factory implements Factory<SCSaveAttachmentLocallyUseCase> {
  @Override
  public SCSaveAttachmentLocallyUseCase createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    app.repository.FileUploadRepository fileUploadRepository = target.getInstance(app.repository.FileUploadRepository.class);
    executor.ThreadExecutor threadExecutor = target.getInstance(executor.ThreadExecutor.class);
    executor.PostExecutionThread postExecutionThread = target.getInstance(executor.PostExecutionThread.class);
    com.stepstone.base.util.rx.SCRxFactory scRxFactory = target.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // The repository is the first constructor argument here, ahead of the executors, matching the
    // file info use case but not the executor-first ones.
    return new SCSaveAttachmentLocallyUseCase(fileUploadRepository, threadExecutor, postExecutionThread, scRxFactory);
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
