/*
 * Fills the injectable fields of SCBaseUpdateBasicProfileInfoActivity. It first runs the
 * SCActivity injector for inherited fields, then sets the presenter and the soft keyboard helper
 * from the given scope.
 */
package com.stepstone.base.presentation.applynow.profile.update.basic.view;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.common.activity.SCActivity__MemberInjector;
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil;

import profile.BasicProfileInfoPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SCBaseUpdateBasicProfileInfoActivity__MemberInjector implements MemberInjector<SCBaseUpdateBasicProfileInfoActivity> {
  private MemberInjector<SCActivity> superMemberInjector = new SCActivity__MemberInjector();

  @Override
  public void inject(SCBaseUpdateBasicProfileInfoActivity target, Scope scope) {
    // Superclass fields are filled first, in the same parent-then-child order as construction.
    this.superMemberInjector.inject(target, scope);
    // The field is requested by the BasicProfileInfoPresenter type, so the scope's binding for
    // that type decides which implementation the activity receives.
    target.presenter = scope.getInstance(BasicProfileInfoPresenter.class);
    target.softKeyboardUtil = scope.getInstance(SCSoftKeyboardUtil.class);
  }
}
