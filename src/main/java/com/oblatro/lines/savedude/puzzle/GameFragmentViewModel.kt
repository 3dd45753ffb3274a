/*
 * Thin bridge for the game fragment: puzzle ids come from SaveDudeCoordinator, game results go
 * back to it, and tutorial events go to Analytics.
 */
package com.oblatro.lines.savedude.puzzle

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.savedude.SaveDudeCoordinator
import io.reactivex.Observable
import javax.inject.Inject

class GameFragmentViewModel @Inject constructor(
    private val saveDudeCoordinator: SaveDudeCoordinator,
    private val analytics: Analytics
) : ViewModel() {
    val currentPuzzleIdObservable: Observable<Long> get() = saveDudeCoordinator.currentPuzzleIdObservable
    fun onInteracted() = saveDudeCoordinator.onInteracted()
    fun onPuzzleSuccess() = saveDudeCoordinator.onPuzzleSuccess()
    fun onPuzzleFailure() = saveDudeCoordinator.onPuzzleFailure()
    /**
     * The count from the game is logged as the event's single parameter.
     */
    fun logTutorialAnimationEnd(count: Int) = analytics.log("hide_dude_tutorial_animation", "count" to count)
}
