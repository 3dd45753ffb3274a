/*
 * Logs the end of the tutorial animation as an analytics event, with the count passed in.
 */
package com.oblatro.lines.game.savedude

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import javax.inject.Inject

class SaveDudeGameplayFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
) : ViewModel() {

    fun logTutorialAnimationEnd(count: Int) {
        analytics.log("hide_dude_tutorial_animation", "count" to count)
    }
}
