/*
 * Ignores its Unit argument and tells the activity to close the settings.
 */
package com.oblatro.lines

class CloseSettingsAction(private val activity: MainActivity) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    activity.closeSettings()
  }
}
