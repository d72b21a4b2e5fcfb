/*
 * Produces SCSendMagicLinkUseCase objects for Toothpick. It fetches a connection checker, an email
 * subscription repository, a user repository and the usual executor pair and Rx factory from the
 * target scope. The values go to the constructor in the same order they are fetched, and the
 * factory stores none of them.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.core.common.os.SCConnectionChecker;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.EmailSubscriptionRepository;
import app.repository.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SCSendMagicLinkUseCase__Factory implements Factory<SCSendMagicLinkUseCase> {
  /**
   * If any getInstance call throws, the constructor is never reached, so no half-built use case is
   * returned.
   */
  @Override
  public SCSendMagicLinkUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    SCConnectionChecker connectionChecker = toothpickParentScope.getInstance(SCConnectionChecker.class);
    EmailSubscriptionRepository emailSubscriptionRepository = toothpickParentScope.getInstance(EmailSubscriptionRepository.class);
    UserRepository userRepository = toothpickParentScope.getInstance(UserRepository.class);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    return new SCSendMagicLinkUseCase(connectionChecker, emailSubscriptionRepository, userRepository, threadExecutor, postExecutionThread, rxFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * False here means the use case is not tied to a scope by annotation.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
