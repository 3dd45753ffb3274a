/*
 * Connects a drawing-calculation gameplay screen to DrawingCalculationEngine. It passes touch,
 * undo, check, tip, pause and resume calls to the engine and re-exposes the engine's streams. The
 * engine is started once by init and disposed in onCleared. Undo and check first signal
 * onInteractedObservable. They then read the current level, puzzle and progress from the game
 * coordinator, log an analytics event and only then call the engine. openPuzzle finds the catalog
 * level that lists the puzzle id and loads that whole level into the engine.
 */
package com.oblatro.lines.game.drawingcalculation

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameCoordinator
import com.oblatro.lines.game.base.GameCoordinatorProvider
import com.oblatro.lines.game.drawingcalculation.catalog.DrawingCalculationGameCatalog
import com.oblatro.lines.game.drawingcalculation.catalog.DrawingCalculationGameCatalogProvider
import com.oblatro.lines.game.drawingcalculation.engine.DrawingCalculationEngine
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class DrawingCalculationGameplayFragmentViewModel @Inject constructor(
    gameCoordinatorProvider: GameCoordinatorProvider,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val drawingCalculationEngine: DrawingCalculationEngine,
    private val catalogProvider: DrawingCalculationGameCatalogProvider,
) : ViewModel() {

    /**
     * Resolved once for the drawing-calculation game type; undo and check read their analytics
     * values from it.
     */
    private val gameCoordinator: GameCoordinator = gameCoordinatorProvider.get(GameType.DRAWING_CALCULATION)

    /**
     * getAndSet in init flips this atomically, so only the first caller sees false.
     */
    private val initCalled = AtomicBoolean(false)

    /**
     * Both start at -1, so a first openPuzzle with real values never matches the dedupe check.
     */
    private var puzzleId = -1L
    private var puzzleIteration = -1

    /**
     * Only the first call reaches engine.init; every later call returns at once.
     */
    fun init() {
        if (initCalled.getAndSet(true)) {
            return
        }
        drawingCalculationEngine.init()
    }

    /**
     * Disposes the engine even if init was never called.
     */
    override fun onCleared() {
        super.onCleared()
        drawingCalculationEngine.dispose()
    }

    /**
     * Each of these getters reads the engine's property on every access and holds no copy here.
     */
    val onPuzzleSuccessObservable: Observable<Unit>
        get() = drawingCalculationEngine.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = drawingCalculationEngine.onPuzzleFailureObservable

    val problemObservable: Observable<String>
        get() = drawingCalculationEngine.problemObservable

    val timeoutProgressObservable: Observable<Float>
        get() = drawingCalculationEngine.timeoutProgressObservable

    val recognizedTextObservable: Observable<String>
        get() = drawingCalculationEngine.recognizedTextObservable

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = drawingCalculationEngine.onPuzzleReadyToInteractObservable

    /**
     * Serialized, so concurrent onNext calls reach subscribers one at a time; a PublishSubject
     * only delivers to observers already subscribed.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onInteractedObservable: Observable<Unit> = onInteractedSubject

    fun onTouchEvent(event: MotionEvent) {
        drawingCalculationEngine.onTouchEvent(event)
    }

    /**
     * Emits the interaction signal before the blocking reads, the logging and the engine call.
     */
    fun undo() {
        onInteractedSubject.onNext(Unit)

        // blockingFirst waits on the calling thread until each observable emits, and hangs if one
        // never does.
        val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = gameCoordinator.levelProgressObservable.blockingFirst()
        // Makes the position 1-based for the log, so position 0 is logged as sublevel 1.
        val currentPuzzlePosition = levelProgress.currentPuzzlePosition + 1
        val coinsCount = coinsCoordinator.getCoinCount()

        analytics.log(
            "tap_undo_drawing_calculation",
            "game" to "drawing calculation",
            "level" to levelId,
            "sublevel" to currentPuzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinsCount,
        )

        drawingCalculationEngine.undo()
    }

    /**
     * Same steps as undo with a different event name, ending in engine.check.
     */
    fun check() {
        onInteractedSubject.onNext(Unit)

        val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = gameCoordinator.levelProgressObservable.blockingFirst()
        val currentPuzzlePosition = levelProgress.currentPuzzlePosition + 1
        val coinsCount = coinsCoordinator.getCoinCount()

        analytics.log(
            "tap_check_drawing_calculation",
            "game" to "drawing calculation",
            "level" to levelId,
            "sublevel" to currentPuzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinsCount,
        )

        drawingCalculationEngine.check()
    }

    fun showTip() {
        drawingCalculationEngine.showTip()
    }

    /**
     * Skips a call whose id and iteration both equal the last ones. The pair is stored before the
     * level lookup, so an id found in no level is still recorded and an identical repeat is not
     * retried.
     */
    fun openPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId && puzzleIteration == iteration) {
            return
        }
        this.puzzleId = puzzleId
        puzzleIteration = iteration

        // Throws ClassCastException if the provider's catalog is another GameCatalog subtype.
        val gameCatalog = catalogProvider.gameCatalog as DrawingCalculationGameCatalog
        // Takes the first level whose puzzle list contains the id, and returns without loading if
        // none does.
        val level = gameCatalog.levels.firstOrNull { level -> level.puzzleIdList.contains(puzzleId) } ?: return

        drawingCalculationEngine.loadPuzzle(level)
    }

    fun resume() {
        drawingCalculationEngine.resume()
    }

    fun pause() {
        drawingCalculationEngine.pause()
    }

    fun pauseTimer() {
        drawingCalculationEngine.pauseTimer()
    }
}
