/*
 * Builds the use case that gets attachment files with a type, passing it the two executors, an
 * SCRxFactory and the AttachmentLocalSource from the requesting scope. Because no scope or
 * singleton flag is set, each request creates a separate use case.
 */
package com.stepstone.feature.filemanager.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCGetAttachmentFilesWithTypeUseCase} instances that should be provided by Toothpick
 */
public final class SCGetAttachmentFilesWithTypeUseCase__Factory implements Factory<SCGetAttachmentFilesWithTypeUseCase> {
  @Override
  public SCGetAttachmentFilesWithTypeUseCase createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    executor.ThreadExecutor threadExecutor = target.getInstance(executor.ThreadExecutor.class);
    executor.PostExecutionThread postExecutionThread = target.getInstance(executor.PostExecutionThread.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = target.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // The local is called attachmentRepository but is resolved under AttachmentLocalSource, so
    // only a local-source binding is needed; no remote source or file repository is read.
    attachment.AttachmentLocalSource attachmentRepository = target.getInstance(attachment.AttachmentLocalSource.class);
    return new SCGetAttachmentFilesWithTypeUseCase(threadExecutor, postExecutionThread, rxFactory, attachmentRepository);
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
