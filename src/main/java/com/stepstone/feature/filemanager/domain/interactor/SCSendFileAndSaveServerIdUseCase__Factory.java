/*
 * Assembles the use case that sends a file and saves its server id, giving it the two executors,
 * an SCRxFactory, a FileUploadRepository, an AttachmentRepository, a ListingAnalyticsTracker and
 * an SCAttachmentTypeResolver from the scope passed in. It has the longest dependency list of the
 * file manager use cases here and, like them, is rebuilt for each request.
 */
package com.stepstone.feature.filemanager.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCSendFileAndSaveServerIdUseCase} instances that should be provided by Toothpick
 */
public final class SCSendFileAndSaveServerIdUseCase__Factory implements Factory<SCSendFileAndSaveServerIdUseCase> {
  @Override
  public SCSendFileAndSaveServerIdUseCase createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    executor.ThreadExecutor threadExecutor = target.getInstance(executor.ThreadExecutor.class);
    executor.PostExecutionThread postExecutionThread = target.getInstance(executor.PostExecutionThread.class);
    com.stepstone.base.util.rx.SCRxFactory scRxFactory = target.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    app.repository.FileUploadRepository fileRepository = target.getInstance(app.repository.FileUploadRepository.class);
    // This AttachmentRepository comes from the repository package, a distinct type from the
    // app.repository one used by the attachments proxy, so each needs its own binding.
    repository.AttachmentRepository attachmentRepository = target.getInstance(repository.AttachmentRepository.class);
    // The discover view model looks up the same ListingAnalyticsTracker key, so both get whatever
    // that binding supplies.
    app.repository.ListingAnalyticsTracker analyticsTracker = target.getInstance(app.repository.ListingAnalyticsTracker.class);
    com.stepstone.base.util.SCAttachmentTypeResolver scAttachmentTypeResolver = target.getInstance(com.stepstone.base.util.SCAttachmentTypeResolver.class);
    return new SCSendFileAndSaveServerIdUseCase(threadExecutor, postExecutionThread, scRxFactory, fileRepository, attachmentRepository, analyticsTracker, scAttachmentTypeResolver);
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
