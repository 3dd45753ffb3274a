package com.oblatro.lines

/**
 * Ignores its Unit argument and tells the activity to open the settings.
 */
class OpenSettingsAction(private val activity: MainActivity) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    activity.openSettings()
  }
}
