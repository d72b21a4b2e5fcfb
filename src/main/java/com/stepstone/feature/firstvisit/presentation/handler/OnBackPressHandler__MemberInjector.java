package com.stepstone.feature.firstvisit.presentation.handler;

import com.stepstone.base.util.message.SCToastUtil;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick's member injector of OnBackPressHandler, committed with its factory: sets the toast
 * helper.
 */
public final class OnBackPressHandler__MemberInjector implements MemberInjector<OnBackPressHandler> {
  @Override
  public void inject(OnBackPressHandler target, Scope scope) {
    target.toastUtil = scope.getInstance(SCToastUtil.class);
  }
}
