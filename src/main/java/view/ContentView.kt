package view

import mvp.BasePresenter2 as BasePresenter

/**
 * Base content view interface
 */
interface ContentView : BasePresenter<ResultView> {

  /**
   * Shows message
   * @param message message to show
   */
  fun showMessage(message: String)

  /**
   * Show loading indicator
   */
  fun showLoading()

  /**
   * Sets content on the view
   * @param content content to set
   * @param messageId application's message resource id
   */
  fun setContent(content: String, messageId: Int = 0)

  /**
   * Clears content on the view
   */
  fun clearContent()

  /**
   * Hides loading indicator
   */
  fun hideLoading()

}
