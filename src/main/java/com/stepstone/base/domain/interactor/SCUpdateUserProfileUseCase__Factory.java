/*
 * Assembles SCUpdateUserProfileUseCase for Toothpick from seven dependencies in the target scope.
 * They are the executor pair, the Rx factory, a user repository, a user mapper, and the
 * Completable authentication-failure appender with its interceptor. The factory caches nothing,
 * and given the false flags Toothpick does not keep the instance either.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.data.mapper.SCUserMapper;
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderCompletable;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SCUpdateUserProfileUseCase__Factory implements Factory<SCUpdateUserProfileUseCase> {
  /**
   * In the constructor, the user repository and mapper sit between the Rx factory and the
   * authentication helpers, and the lookups follow that order. A failed lookup aborts creation
   * before the constructor runs.
   */
  @Override
  public SCUpdateUserProfileUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    UserRepository userRepository = toothpickParentScope.getInstance(UserRepository.class);
    SCUserMapper userMapper = toothpickParentScope.getInstance(SCUserMapper.class);
    AuthenticationFailureSourceAppenderCompletable authenticationFailureSourceAppender = toothpickParentScope.getInstance(AuthenticationFailureSourceAppenderCompletable.class);
    SCAuthenticationFailureInterceptor authenticationFailureInterceptor = toothpickParentScope.getInstance(SCAuthenticationFailureInterceptor.class);
    return new SCUpdateUserProfileUseCase(threadExecutor, postExecutionThread, rxFactory, userRepository, userMapper, authenticationFailureSourceAppender, authenticationFailureInterceptor);
  }

  /**
   * Returning the argument means the user repository binding is taken from this scope or one of
   * its parents.
   */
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
