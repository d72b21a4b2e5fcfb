/*
 * Supplies a SearchResultsDataLocalRepository that lives in the nearest scope bound to
 * ActivityScope, so code under one such scope shares one instance.
 */
package com.stepstone.feature.resultlist.data;

import toothpick.Factory;
import toothpick.Scope;

import scope.ActivityScope;

public final class SearchResultsDataLocalRepository__Factory implements Factory<SearchResultsDataLocalRepository> {

    @Override
    public SearchResultsDataLocalRepository createInstance(Scope scope) {
        // The constructor takes nothing, so the passed scope is not consulted and getTargetScope
        // is not called here.
        return new SearchResultsDataLocalRepository();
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
        // The search starts at the given scope and walks up its parents; Toothpick throws when
        // none carries ActivityScope.
        return scope.getParentScope(ActivityScope.class);
    }

}
