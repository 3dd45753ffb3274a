package com.oblatro.lines

class FragmentStartedCloseSaveDude(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    /**
     * The Unit argument is ignored, and closing is handled by the activity.
     */
    override fun invoke(unit: Unit) {
        mainActivity.closeSaveDude()
    }
}
