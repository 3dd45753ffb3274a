package com.oblatro.lines

class FragmentStartedCloseSequence(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    /**
     * Holds the activity strongly, and invoking calls closeSequence on it.
     */
    override fun invoke(unit: Unit) {
        mainActivity.closeSequence()
    }
}
