/*
 * Supplies a SearchParamsRepositoryImpl built from AppConfig and held in the root scope, so all
 * child scopes share one instance.
 */
package com.stepstone.feature.resultlist.data;

import app.repository.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchParamsRepositoryImpl__Factory implements Factory<SearchParamsRepositoryImpl> {

    @Override
    public SearchParamsRepositoryImpl createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // Resolved from the root scope, so an AppConfig bound only in a child scope is not visible
        // here.
        AppConfig appConfig = scope.getInstance(AppConfig.class);
        return new SearchParamsRepositoryImpl(appConfig);
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return true;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Toothpick caches the instance in the scope this returns, because both flags above are
        // true.
        return scope.getRootScope();
    }

}
