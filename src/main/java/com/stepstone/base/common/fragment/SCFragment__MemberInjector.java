package com.stepstone.base.common.fragment;

import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets SCFragment's injected fields from the scope; subclasses' member injectors call it first.
 */
public final class SCFragment__MemberInjector implements MemberInjector<SCFragment> {
  @Override
  public void inject(SCFragment target, Scope scope) {
    target.fragmentUtil = scope.getInstance(SCActivityScopedFragmentUtil.class);
    target.trackerManager = scope.getInstance(SCTrackerManager.class);
  }
}
