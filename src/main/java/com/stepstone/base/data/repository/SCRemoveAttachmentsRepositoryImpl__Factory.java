/*
 * Tells Toothpick how to build the attachment-removal repository from an SCFileRepository and an
 * AttachmentRepository taken from the root scope. With the scoped and singleton flags set,
 * Toothpick creates it once in the root scope and hands that same instance to every child scope.
 */
package com.stepstone.base.data.repository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCRemoveAttachmentsRepositoryImpl__Factory implements Factory<SCRemoveAttachmentsRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCRemoveAttachmentsRepositoryImpl createInstance(Scope scope) {
    Scope scopeOfDeclaration = getTargetScope(scope);
    com.stepstone.base.core.common.data.SCFileRepository fileRepository = scopeOfDeclaration.getInstance(com.stepstone.base.core.common.data.SCFileRepository.class);
    app.storage.AttachmentRepository attachmentRepository = scopeOfDeclaration.getInstance(app.storage.AttachmentRepository.class);
    return new SCRemoveAttachmentsRepositoryImpl(fileRepository, attachmentRepository);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the root scope, whatever scope asked, pins this singleton at application level
    // rather than in a short-lived child scope.
    return scope.getRootScope();
  }
}
