package view

import mvp.BaseView

/**
 * Base result view interface, used as ContentView's target
 */
interface ResultView : BaseView  {

  fun setEnabled(enable: Boolean)

  fun setProgress(progress: Int)

  fun dismiss()

  /**
   * Result defaults to null, so callers may close without one.
   */
  fun close(result: String? = null)

}
