/*
 * Creates the file manager repository from an AttachmentRepository and an SCDbAttachmentMapper
 * taken from the root scope. Since the target is the root and the scope and singleton flags are
 * true, one repository is shared by every scope in the tree.
 */
package com.stepstone.feature.filemanager.data.repository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCFileManagerRepositoryImpl} instances that should be provided by Toothpick
 */
public final class SCFileManagerRepositoryImpl__Factory implements Factory<SCFileManagerRepositoryImpl> {
  @Override
  public SCFileManagerRepositoryImpl createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    app.storage.AttachmentRepository attachmentDao = target.getInstance(app.storage.AttachmentRepository.class);
    com.stepstone.feature.filemanager.data.mapper.SCDbAttachmentMapper scDbAttachmentMapper = target.getInstance(com.stepstone.feature.filemanager.data.mapper.SCDbAttachmentMapper.class);
    return new SCFileManagerRepositoryImpl(attachmentDao, scDbAttachmentMapper);
  }

  /**
   * The root is chosen whatever scope asked, so both dependencies must be bound at the top level
   * rather than in an activity or child scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
