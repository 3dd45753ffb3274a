package com.oblatro.lines

class FragmentStartedCloseLines2(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        // Forwards straight to the activity; the Unit argument carries nothing.
        mainActivity.closeLines2()
    }
}
