package com.oblatro.lines

class FragmentStartedCloseLines3(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    /**
     * Calls closeLines3 on the activity, and nothing else happens on invoke.
     */
    override fun invoke(unit: Unit) {
        mainActivity.closeLines3()
    }
}
