/*
 * Opens the store page for this app, using the activity's own package name as the target.
 */
package com.oblatro.lines

class OpenAppInPlayStoreAction(private val activity: MainActivity) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    val packageName = activity.packageName
    activity.openAppInPlayStore(packageName)
  }
}
