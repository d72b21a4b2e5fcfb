/*
 * Creates the store attachment file use case with the two executors, an SCRxFactory and the
 * AttachmentLocalSource from the requesting scope. Its lookups match the two attachment-listing
 * use case factories, and all flags being false means a new instance per injection.
 */
package com.stepstone.feature.filemanager.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCStoreAttachmentFileUseCase} instances that should be provided by Toothpick
 */
public final class SCStoreAttachmentFileUseCase__Factory implements Factory<SCStoreAttachmentFileUseCase> {
  @Override
  public SCStoreAttachmentFileUseCase createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    executor.ThreadExecutor threadExecutor = target.getInstance(executor.ThreadExecutor.class);
    executor.PostExecutionThread postExecutionThread = target.getInstance(executor.PostExecutionThread.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = target.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // Only the local source is read, keyed by AttachmentLocalSource even though the variable is
    // attachmentRepository, so this use case is given no remote source.
    attachment.AttachmentLocalSource attachmentRepository = target.getInstance(attachment.AttachmentLocalSource.class);
    return new SCStoreAttachmentFileUseCase(threadExecutor, postExecutionThread, rxFactory, attachmentRepository);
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
