/*
 * Creates the remove attachment use case, which receives the two executors, an SCRxFactory, the
 * local and remote attachment sources and a FileUploadRepository from the given scope. Among the
 * file manager use case factories here it is the only one that needs the remote attachment source.
 * No flag is set, so each request builds a new instance.
 */
package com.stepstone.feature.filemanager.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCRemoveAttachmentUseCase} instances
 * that should be provided by Toothpick
 */
public final class SCRemoveAttachmentUseCase__Factory implements Factory<SCRemoveAttachmentUseCase> {
  @Override
  public SCRemoveAttachmentUseCase createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    executor.ThreadExecutor threadExecutor = target.getInstance(executor.ThreadExecutor.class);
    executor.PostExecutionThread postExecutionThread = target.getInstance(executor.PostExecutionThread.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = target.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    attachment.AttachmentLocalSource attachmentRepository = target.getInstance(attachment.AttachmentLocalSource.class);
    // The remote source is bound under AttachmentRemoteSource, the same key both synchronisation
    // proxies use, so all of them resolve whatever that binding yields.
    attachment.AttachmentRemoteSource remoteAttachmentRepository = target.getInstance(attachment.AttachmentRemoteSource.class);
    app.repository.FileUploadRepository fileRepository = target.getInstance(app.repository.FileUploadRepository.class);
    return new SCRemoveAttachmentUseCase(threadExecutor, postExecutionThread, rxFactory, attachmentRepository, remoteAttachmentRepository, fileRepository);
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
