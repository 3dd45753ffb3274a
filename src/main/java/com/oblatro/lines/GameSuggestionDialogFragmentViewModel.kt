/*
 * Holds the state of the game suggestion dialog and turns user choices into analytics events and
 * output streams. init runs only once: it loads the suggestion list from GameSuggestionCoordinator
 * and selects its first entry. Later selections replace the selected suggestion by list index.
 * Closing, opening a game or trying a demo each log the choice and emit on the close stream.
 * Opening emits an OpenGameRequest, while a demo that is not unlocked instead closes the source
 * game and requests a rewarded video. Behaviour subjects replay their latest value to late
 * subscribers; publish subjects do not.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class GameSuggestionDialogFragmentViewModel @Inject constructor(
        private val gameSuggestionCoordinator: GameSuggestionCoordinator,
        private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
        private val analytics: Analytics
) : ViewModel() {

    /**
     * Makes a second init call, for example from a recreated view, keep the first source game and
     * list.
     */
    private val initCalled = AtomicBoolean(false)
    private lateinit var sourceGameType: GameType
    private var sourceGameLevelId: Long = 1

    private val gameSuggestionListSubject = BehaviorSubject.create<List<GameSuggestion>>().toSerialized()
    val gameSuggestionListObservable: Observable<List<GameSuggestion>> get() = gameSuggestionListSubject

    private val selectedGameSuggestionSubject = BehaviorSubject.create<GameSuggestion>().toSerialized()
    val selectedGameSuggestionObservable: Observable<GameSuggestion> get() = selectedGameSuggestionSubject

    private val onOpenGameRequestSubject = PublishSubject.create<OpenGameRequest>().toSerialized()
    val openGameObservable: Observable<OpenGameRequest> get() = onOpenGameRequestSubject

    /**
     * A BehaviorSubject, so an observer that subscribes after close still receives the close
     * signal.
     */
    private val onCloseSubject = BehaviorSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    private val onCloseGameSubject = PublishSubject.create<GameType>().toSerialized()
    val onCloseScreenObservable: Observable<GameType> get() = onCloseGameSubject


    fun init(sourceGameType: GameType, sourceGameLevelId: Long) {
        // getAndSet checks and marks in one atomic step, so only one concurrent caller proceeds.
        if (initCalled.getAndSet(true)) {
            return
        }

        this.sourceGameType = sourceGameType
        this.sourceGameLevelId = sourceGameLevelId

        val gameSuggestionList = gameSuggestionCoordinator.getGameSuggestionList(sourceGameType)

        gameSuggestionListSubject.onNext(gameSuggestionList)
        // first() throws NoSuchElementException on an empty list, so init expects at least one
        // suggestion, as requestGameSuggestionDialog ensures before it emits.
        selectedGameSuggestionSubject.onNext(gameSuggestionList.first())
    }

    fun onItemSelected(pos: Int) {
        // blockingFirst returns the list the BehaviorSubject replays. pos must be a valid index
        // into that list, and init must have run or this call blocks.
        selectedGameSuggestionSubject.onNext(gameSuggestionListSubject.blockingFirst()[pos])
    }

    /**
     * Needs init first: sourceGameType is lateinit, and the selected suggestion must already
     * exist.
     */
    fun close() {
        analytics.log("close_game_suggestion_bs", "game" to sourceGameType.getAnalyticsGameName(),
                "level" to sourceGameLevelId, "selected_game" to selectedGameSuggestionSubject.blockingFirst().gameType.getAnalyticsGameName(),
                "choice" to "close")

        onCloseSubject.onNext(Unit)
    }

    fun openSelectedGame() {
        analytics.log("close_game_suggestion_bs", "game" to sourceGameType.getAnalyticsGameName(),
                "level" to sourceGameLevelId, "selected_game" to selectedGameSuggestionSubject.blockingFirst().gameType.getAnalyticsGameName(),
                "choice" to "start")

        onCloseSubject.onNext(Unit)

        // Read after the close signal, so it is still the selection that was logged.
        val suggestion = selectedGameSuggestionSubject.blockingFirst()

        onOpenGameRequestSubject.onNext(OpenGameRequest(suggestion.gameType, sourceGameType))
    }

    fun openSelectedDemo() {
        analytics.log("close_game_suggestion_bs", "game" to sourceGameType.getAnalyticsGameName(),
                "level" to sourceGameLevelId, "selected_game" to selectedGameSuggestionSubject.blockingFirst().gameType.getAnalyticsGameName(),
                "choice" to "try_demo")

        onCloseSubject.onNext(Unit)

        val suggestion = selectedGameSuggestionSubject.blockingFirst()

        // demoUnlocked is true when ads are disabled or this game's demo is already unlocked, so
        // the game opens directly.
        if (suggestion.demoUnlocked) {
            onOpenGameRequestSubject.onNext(OpenGameRequest(suggestion.gameType, sourceGameType))
        } else {
            // The source game is emitted first, so its screen is closed before the rewarded video
            // is requested.
            onCloseGameSubject.onNext(sourceGameType)
            rewardedVideoRequestCoordinator.requestRewardedVideo(createDemoRewardedVideoRequest(suggestion.gameType))
        }
    }

    private fun createDemoRewardedVideoRequest(gameType: GameType): RewardedVideoRequest {
        // The when covers all nine GameType values with no else branch, so adding a value fails to
        // compile until it is mapped here. For example, SAVE_DUDE maps to "demo_save_the_dude".
        val (adRewardType, adTypeAnalyticsName) = when (gameType) {
            GameType.CLASSIC_LINES -> AdRewardType.DEMO_LINES_1 to "demo_lines_1"
            GameType.LINES_2 -> AdRewardType.DEMO_LINES_2 to "demo_lines_2"
            GameType.LINES_3 -> AdRewardType.DEMO_LINES_3 to "demo_lines_3"
            GameType.MEMORY_ECLIPSE -> AdRewardType.DEMO_MEMORY_ECLIPSE to "demo_memory_eclipse"
            GameType.EQUIVALENT -> AdRewardType.DEMO_EQUIVALENT to "demo_equivalent"
            GameType.SEQUENCE ->  AdRewardType.DEMO_SEQUENCE to "demo_sequence"
            GameType.CALCULATION ->  AdRewardType.DEMO_CALCULATION to "demo_calculation"
            GameType.SAVE_DUDE ->  AdRewardType.DEMO_SAVE_DUDE to "demo_save_the_dude"
            GameType.DRAWING_CALCULATION ->  AdRewardType.DEMO_DRAWING_CALCULATION to "demo_draw_calculation"
        }

        return RewardedVideoRequest(adRewardType, adTypeAnalyticsName)
    }
}
