/*
 * View contract for a questionnaire that exposes the chosen answers and current page and shows
 * completion.
 */
package app.questionnaire.view

import mvp.BasePresenter2

interface QuestionnaireView : BasePresenter2<Any?> {
    fun getSelectedAnswers(): List<String?>?
    fun showCompletion()
    fun onBackClicked()
    fun getCurrentPage(): Int
    fun setCurrentPage(value: Int)
}
