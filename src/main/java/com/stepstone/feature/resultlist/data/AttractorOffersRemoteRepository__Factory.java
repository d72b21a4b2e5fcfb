/*
 * Builds AttractorOffersRemoteRepository for the Toothpick injector by taking its three
 * collaborators from the scope it is asked in and passing them to the constructor. Every
 * annotation flag is false and the target scope is the incoming one, so nothing is cached and each
 * request yields a new repository.
 */
package com.stepstone.feature.resultlist.data;

import app.repository.RecommendationRepository;
import app.repository.UserRepository;
import app.repository.PreferencesStore;

import toothpick.Factory;
import toothpick.Scope;

public final class AttractorOffersRemoteRepository__Factory implements Factory<AttractorOffersRemoteRepository> {

    @Override
    public AttractorOffersRemoteRepository createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged here, so all lookups below run against the
        // requesting scope and see its bindings.
        scope = getTargetScope(scope);
        RecommendationRepository recommendationRepository = scope.getInstance(RecommendationRepository.class);
        UserRepository userRepository = scope.getInstance(UserRepository.class);
        PreferencesStore preferencesStore = scope.getInstance(PreferencesStore.class);
        return new AttractorOffersRemoteRepository(recommendationRepository, userRepository, preferencesStore);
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
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

}
