/*
 * Ignores its Unit argument and tells the activity to close the dev console.
 */
package com.oblatro.lines

class CloseDevConsoleAction(private val activity: MainActivity) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    activity.closeDevConsole()
  }
}
