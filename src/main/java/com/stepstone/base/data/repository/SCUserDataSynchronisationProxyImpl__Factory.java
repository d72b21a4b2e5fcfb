/*
 * Tells Toothpick how to build the user-data synchronisation proxy, wiring in the user repository,
 * an SCUserMapper, the attachment list provider and the feature resolver. The class is neither
 * scoped nor singleton, so Toothpick runs createInstance on every request and each caller gets its
 * own proxy.
 */
package com.stepstone.base.data.repository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCUserDataSynchronisationProxyImpl__Factory implements Factory<SCUserDataSynchronisationProxyImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCUserDataSynchronisationProxyImpl createInstance(Scope scope) {
    // Because getTargetScope returns the given scope, these four lookups start in whichever scope
    // asked for the proxy, which can see child-scope bindings as well as its parents'.
    Scope scopeOfDeclaration = getTargetScope(scope);
    app.repository.UserRepository userRepository = scopeOfDeclaration.getInstance(app.repository.UserRepository.class);
    com.stepstone.base.data.mapper.SCUserMapper userMapper = scopeOfDeclaration.getInstance(com.stepstone.base.data.mapper.SCUserMapper.class);
    app.repository.AttachmentListProvider attachmentListProvider = scopeOfDeclaration.getInstance(app.repository.AttachmentListProvider.class);
    app.contracts.FeatureResolver featureResolver = scopeOfDeclaration.getInstance(app.contracts.FeatureResolver.class);
    return new SCUserDataSynchronisationProxyImpl(userRepository, userMapper, attachmentListProvider, featureResolver);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
