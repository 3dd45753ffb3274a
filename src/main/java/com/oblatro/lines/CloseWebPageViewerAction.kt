/*
 * Ignores its Unit argument and tells the activity to close the web page viewer.
 */
package com.oblatro.lines

class CloseWebPageViewerAction(private val activity: MainActivity) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    activity.closeWebPageViewer()
  }
}
