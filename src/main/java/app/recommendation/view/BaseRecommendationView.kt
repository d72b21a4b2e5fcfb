/*
 * Marker interface adding nothing beyond BasePresenter2 with an Any? type.
 */
package app.recommendation.view

import mvp.BasePresenter2

interface BaseRecommendationView : BasePresenter2<Any?>
