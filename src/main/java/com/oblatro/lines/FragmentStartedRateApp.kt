/*
 * Calls MainActivity.openAppInPlayStore with the activity's own packageName and ignores the Unit
 * argument.
 */
package com.oblatro.lines

class FragmentStartedRateApp(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.openAppInPlayStore(mainActivity.packageName)
    }
}
