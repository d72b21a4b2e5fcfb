/*
 * Fills the injectable fields of an SCRefreshOAuthTokensRequest. It first runs the
 * SCResponseJsonRequest injector for the inherited fields, then sets preferencesRepository from
 * the given scope.
 */
package com.stepstone.base.network.request;

import com.stepstone.base.network.generic.SCResponseJsonRequest;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class  SCRefreshOAuthTokensRequest__MemberInjector implements MemberInjector<com.stepstone.base.network.request.SCRefreshOAuthTokensRequest> {
  private MemberInjector<SCResponseJsonRequest> superMemberInjector = new com.stepstone.base.network.generic.SCResponseJsonRequest__MemberInjector();

  @Override
  public void inject(com.stepstone.base.network.request.SCRefreshOAuthTokensRequest target, Scope scope) {
    // Superclass fields are filled first, so they are already set when the subclass field is
    // assigned.
    this.superMemberInjector.inject(target, scope);

    target.preferencesRepository = scope.getInstance(app.repository.PreferencesStore.class);
  }

}
