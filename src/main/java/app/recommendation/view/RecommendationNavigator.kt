/*
 * View contract for going back and showing a nullable text message.
 */
package app.recommendation.view

import mvp.BaseView

interface RecommendationNavigator : BaseView {
    fun onBackPressed()
    fun showMessage(message: String?)
}
