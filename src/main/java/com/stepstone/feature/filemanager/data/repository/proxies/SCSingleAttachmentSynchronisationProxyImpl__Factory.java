/*
 * Produces the single-attachment synchronisation proxy from the local and remote attachment
 * sources and an SCIdGenerator, all read from the requesting scope. Compared with the
 * multi-attachment proxy it takes an id generator in place of the attachment repository, and like
 * it, a fresh instance is built on every request.
 */
package com.stepstone.feature.filemanager.data.repository.proxies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCSingleAttachmentSynchronisationProxyImpl} instances that should be provided by Toothpick
 */
public final class SCSingleAttachmentSynchronisationProxyImpl__Factory implements Factory<SCSingleAttachmentSynchronisationProxyImpl> {
  @Override
  public SCSingleAttachmentSynchronisationProxyImpl createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    attachment.AttachmentLocalSource attachmentLocalSource = target.getInstance(attachment.AttachmentLocalSource.class);
    attachment.AttachmentRemoteSource attachmentRemoteSource = target.getInstance(attachment.AttachmentRemoteSource.class);
    // Whether separate proxies share one id generator depends on how SCIdGenerator is bound, since
    // this factory caches nothing itself.
    com.stepstone.base.core.common.SCIdGenerator scIdGenerator = target.getInstance(com.stepstone.base.core.common.SCIdGenerator.class);
    return new SCSingleAttachmentSynchronisationProxyImpl(attachmentLocalSource, attachmentRemoteSource, scIdGenerator);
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
