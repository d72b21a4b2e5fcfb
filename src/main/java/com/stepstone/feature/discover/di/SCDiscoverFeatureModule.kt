/*
 * Toothpick module for the discover feature. It maps RecommendationsRepository and
 * RecommendationsDataSource to the two tracking classes, so injecting either interface yields the
 * matching class, built through its injected constructor.
 */
package com.stepstone.feature.discover.di

import com.stepstone.feature.discover.data.repository.DiscoverEventTrackingRepositoryImpl
import com.stepstone.feature.discover.data.repository.SCDiscoverPageViewTrackingRepositoryImpl
import tracking.RecommendationsDataSource
import tracking.RecommendationsRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SCDiscoverFeatureModule : Module() {
    init {
        bind<RecommendationsRepository>().toClass<DiscoverEventTrackingRepositoryImpl>()
        bind<RecommendationsDataSource>().toClass<SCDiscoverPageViewTrackingRepositoryImpl>()
    }
}
