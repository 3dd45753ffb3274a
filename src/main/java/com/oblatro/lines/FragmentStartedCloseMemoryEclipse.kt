package com.oblatro.lines

class FragmentStartedCloseMemoryEclipse(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    /**
     * Closing is handed to the activity, and the call returns only Unit.
     */
    override fun invoke(unit: Unit) {
        mainActivity.closeMemoryEclipse()
    }
}
