/*
 * Builds the selected attachment files use case with the two executors, an SCRxFactory and the
 * AttachmentLocalSource taken from the requesting scope. The lookups and constructor arguments
 * mirror the attachment-files-with-type factory, and, as there, all flags are false so nothing is
 * cached.
 */
package com.stepstone.feature.filemanager.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCGetSelectedAttachmentFilesUseCase} instances that should be provided by Toothpick
 */
public final class SCGetSelectedAttachmentFilesUseCase__Factory implements Factory<SCGetSelectedAttachmentFilesUseCase> {
  @Override
  public SCGetSelectedAttachmentFilesUseCase createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    executor.ThreadExecutor threadExecutor = target.getInstance(executor.ThreadExecutor.class);
    executor.PostExecutionThread postExecutionThread = target.getInstance(executor.PostExecutionThread.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = target.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // Only the local attachment source is read, keyed by AttachmentLocalSource; the variable name
    // attachmentRepository does not change what is resolved.
    attachment.AttachmentLocalSource attachmentRepository = target.getInstance(attachment.AttachmentLocalSource.class);
    return new SCGetSelectedAttachmentFilesUseCase(threadExecutor, postExecutionThread, rxFactory, attachmentRepository);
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
