/*
 * Wires the get-or-download file use case with a ThreadExecutor, a PostExecutionThread, an
 * SCRxFactory and a FileUploadRepository from the given scope. Every flag is false, so each
 * injection point gets its own use case.
 */
package com.stepstone.feature.filemanager.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link GetOrDownloadFileUseCase} instances that should be provided by Toothpick
 */
public final class GetOrDownloadFileUseCase__Factory implements Factory<GetOrDownloadFileUseCase> {
  @Override
  public GetOrDownloadFileUseCase createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    executor.ThreadExecutor threadExecutor = target.getInstance(executor.ThreadExecutor.class);
    executor.PostExecutionThread postExecutionThread = target.getInstance(executor.PostExecutionThread.class);
    com.stepstone.base.util.rx.SCRxFactory scRxFactory = target.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    app.repository.FileUploadRepository fileRepository = target.getInstance(app.repository.FileUploadRepository.class);
    // The two executors and the Rx factory come first and the file repository last, matching the
    // constructor; keep lookups and arguments aligned when adding a dependency.
    return new GetOrDownloadFileUseCase(threadExecutor, postExecutionThread, scRxFactory, fileRepository);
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
