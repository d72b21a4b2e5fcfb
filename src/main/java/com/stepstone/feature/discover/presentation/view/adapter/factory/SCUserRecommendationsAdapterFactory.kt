package com.stepstone.feature.discover.presentation.view.adapter.factory

import adapters.RecommendationsAdapter
import android.app.Activity
import app.callbacks.ListUpdateListener

/** Builds the discover tab's list adapter for the activity it is shown in. */
class SCUserRecommendationsAdapterFactory(private val activity: Activity) {

    fun create(listener: ListUpdateListener): RecommendationsAdapter =
        RecommendationsAdapter(activity).apply { setListener(listener) }
}
