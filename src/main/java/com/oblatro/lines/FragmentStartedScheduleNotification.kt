/*
 * Calls NotificationUtil.scheduleNotification with the activity as argument and ignores the Unit
 * argument.
 */
package com.oblatro.lines

class FragmentStartedScheduleNotification(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        NotificationUtil.scheduleNotification(mainActivity)
    }
}
