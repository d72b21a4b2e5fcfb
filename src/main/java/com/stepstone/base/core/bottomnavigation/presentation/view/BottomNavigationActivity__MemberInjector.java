/*
 * Fills the injected fields of a BottomNavigationActivity from a Toothpick scope. It first injects
 * everything SCActivity declares through that class's own member injector, then sets four fields
 * of this subclass: the application initializer proxy, the app-index utility and the home and
 * search intent factories.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.common.activity.SCActivity__MemberInjector;
import com.stepstone.base.common.initializer.SCApplicationInitializerProxy;
import com.stepstone.base.core.tracking.appindexing.SCAppIndexUtil;

import navigation.HomeIntentFactory;
import navigation.SearchIntentFactory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BottomNavigationActivity__MemberInjector implements MemberInjector<BottomNavigationActivity> {
  private MemberInjector<SCActivity> superMemberInjector = new SCActivity__MemberInjector() ;

  @Override
  public void inject(BottomNavigationActivity target, Scope scope) {
    // Superclass fields are set first so that the SCActivity part is complete before the subclass
    // fields are filled, and the fields are written directly, so they cannot be private.
    this.superMemberInjector.inject(target, scope) ;
    target.applicationInitializerProxy = scope.getInstance(com.stepstone.base.common.initializer.SCApplicationInitializerProxy.class) ;
    target.appIndexUtil = scope.getInstance(com.stepstone.base.core.tracking.appindexing.SCAppIndexUtil.class) ;
    target.homeIntentFactory = scope.getInstance(navigation.HomeIntentFactory.class) ;
    target.searchIntentFactory = scope.getInstance(navigation.SearchIntentFactory.class) ;
  }
}
