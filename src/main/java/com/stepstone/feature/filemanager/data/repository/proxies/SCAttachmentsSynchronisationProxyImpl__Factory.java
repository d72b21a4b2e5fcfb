/*
 * Builds the attachments synchronisation proxy from the local attachment source, the remote
 * attachment source and the app.repository AttachmentRepository, each resolved from the scope
 * passed in. All flags are false, so Toothpick makes a new proxy for every request instead of
 * caching one.
 */
package com.stepstone.feature.filemanager.data.repository.proxies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCAttachmentsSynchronisationProxyImpl} instances that should be provided by Toothpick
 */
public final class SCAttachmentsSynchronisationProxyImpl__Factory implements Factory<SCAttachmentsSynchronisationProxyImpl> {
  @Override
  public SCAttachmentsSynchronisationProxyImpl createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    attachment.AttachmentLocalSource attachmentLocalSource = target.getInstance(attachment.AttachmentLocalSource.class);
    attachment.AttachmentRemoteSource attachmentRemoteSource = target.getInstance(attachment.AttachmentRemoteSource.class);
    app.repository.AttachmentRepository attachmentRepository = target.getInstance(app.repository.AttachmentRepository.class);
    return new SCAttachmentsSynchronisationProxyImpl(attachmentLocalSource, attachmentRemoteSource, attachmentRepository);
  }

  /**
   * No ancestor search happens here; the three lookups run on the caller's scope, which itself
   * falls back to its parents for types it does not bind.
   */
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
