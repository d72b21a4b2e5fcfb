/*
 * Fills the injected fields of an SCInstalledApplication. Everything its SCBaseApplication
 * superclass declares is set first, through that class's member injector, and then the
 * flipperConfiguration field is read from the given scope.
 */
package com.stepstone.installed;

import flipper.FlipperConfiguration;

import com.stepstone.base.app.SCBaseApplication;
import com.stepstone.base.app.SCBaseApplication__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SCInstalledApplication__MemberInjector implements MemberInjector<SCInstalledApplication> {
    private MemberInjector<SCBaseApplication> superMemberInjector = new SCBaseApplication__MemberInjector();

    @Override // toothpick.MemberInjector
    public void inject(SCInstalledApplication target, Scope scope) {
        // Superclass fields are injected before the subclass field, using the same scope.
        this.superMemberInjector.inject(target, scope);
        target.flipperConfiguration = scope.getInstance(FlipperConfiguration.class);
    }
}
