/*
 * Builds one radius presenter per view. A new SCSearchRadiusComponentPresenter is injected through
 * ScopedInjector and then attached, the order attachView needs because it reads the injected
 * config.
 */
package com.stepstone.base.screen.search.component.radius.presenter;

import javax.inject.Singleton;

import radius.RadiusPresenter;
import radius.RadiusView;

import scope.ActivityScope;
import injection.ScopedInjector;

@ActivityScope
@Singleton
public class SCSearchRadiusComponentPresenterFactory {

    // Creates radius component presenter. Automatically injects dependencies and attaches passed view
    public <T extends RadiusView> RadiusPresenter createPresenter(T view) {
        SCSearchRadiusComponentPresenter presenter = new SCSearchRadiusComponentPresenter();
        ScopedInjector.inject(presenter);
        presenter.attachView(view);
        return presenter;
    }

}
