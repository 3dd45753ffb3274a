/*
 * Runs a find-the-odd-face puzzle: it builds a grid of faces with one randomly placed correct
 * image, answers touch input, and plays animations that change each face's alpha, shadow and
 * scale. Each animation frame calls triggerRefreshBoard, which is throttled into boardSubject so
 * observers get a fresh Board snapshot. A touch down selects a face and the matching touch up
 * checks it. After a short delay the result goes out on the success or failure stream. init must
 * run before any board is emitted, pause and resume bracket the animators and the delayed result,
 * and dispose cancels them.
 */
package com.oblatro.lines.game.fakeface.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import com.oblatro.lines.game.fakeface.catalog.FakeFaceGameCatalog
import com.oblatro.lines.game.fakeface.catalog.FakeFaceGameCatalogProvider
import com.oblatro.lines.game.fakeface.catalog.PuzzleDescription
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds all puzzle state as mutable fields. Touch events and animator callbacks change these
 * fields, and refreshBoard reads them on the throttle's thread.
 */
class FakeFacePuzzleEngine @Inject constructor(
    private val gameCatalogProvider: FakeFaceGameCatalogProvider
) {

    /**
     * The result of a finished check is held here until the delayed delivery in
     * showPendingFeedback.
     */
    private enum class Feedback {
        SUCCESS,
        FAILURE
    }

    @Suppress("PrivatePropertyName")
    companion object {
        /**
         * Face bounds are laid out in these units, and touch coordinates are compared against them
         * directly. For example, column 2 starts at 2 * (175 + 8) = 366 and ends at 541.
         */
        private const val FACE_SIZE = 175F
        private const val BOARD_INNER_PADDING = 8F
        private const val TIP_HIDE_FACE_COUNT = 2
        private const val ACTION_ANIM_DURATION = 250L
        private const val RESULT_DELAY = 300L
        private const val IMAGE_SCALE = 0.05F
        private const val SHADOW_SCALE = 0.20F
    }

    /**
     * Starts at -1, so the first loadPuzzle call with any other id takes the full catalog-loading
     * path.
     */
    private var puzzleId = -1L
    private var puzzleIteration = -1
    private var puzzleDescription: PuzzleDescription? = null
    private var rowCount = 0
    private var columnCount = 0
    private var correctAnswerImageId = 0
    private var wrongAnswerImageId = 0
    private val faceList = mutableListOf<Board.Face>()
    private var selectedFace: Board.Face? = null
    private var pendingFeedback: Feedback? = null
    private var delayedFeedbackDisposable: Disposable? = null

    private var monitorOnBoardRefreshDisposable: Disposable? = null
    /**
     * A BehaviorSubject replays the latest board to new subscribers. toSerialized lets onNext be
     * called from the throttle thread without overlapping emissions.
     */
    private val boardSubject = BehaviorSubject.create<Board>().toSerialized()
    private val onBoardRefreshSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()

    /**
     * Gates touch handling. It is false while a restart animation runs and from the moment a check
     * starts until the next load or restart finishes.
     */
    private var enabled = true

    private var hideFacesAnimator: Animator? = null
    private var revealFacesAnimator: Animator? = null
    private var selectFaceAnimator: Animator? = null
    private var checkSelectedFaceAnimator: Animator? = null
    private var tipAnimator: Animator? = null

    /**
     * throttleLast emits at most one refresh per 8 ms window, so dozens of animator updates per
     * frame collapse into one Board. Its default scheduler is RxJava's computation scheduler, so
     * refreshBoard runs off the main thread.
     */
    fun init() {
        monitorOnBoardRefreshDisposable = onBoardRefreshSubject
            .throttleLast(8, TimeUnit.MILLISECONDS)
            .subscribe {
                refreshBoard()
            }
    }

    fun dispose() {
        monitorOnBoardRefreshDisposable?.dispose()
        hideFacesAnimator?.cancel()
        revealFacesAnimator?.cancel()
        selectFaceAnimator?.cancel()
        checkSelectedFaceAnimator?.cancel()
        tipAnimator?.cancel()
    }

    val boardObservable: Observable<Board>
        get() = boardSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject

    /**
     * Has three outcomes. The same id and iteration does nothing. The same id with a new iteration
     * replays the puzzle with fresh random faces through animation. A new id reloads the
     * description from the catalog and rebuilds at once without animation.
     */
    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) {
            return
        }
        this.puzzleIteration = iteration

        if (this.puzzleId == puzzleId) {
            restartPuzzle()
            return
        }
        this.puzzleId = puzzleId

        // The cast throws ClassCastException if the provider returns another catalog type.
        val gameCatalog = gameCatalogProvider.gameCatalog as FakeFaceGameCatalog
        val puzzleDescription = gameCatalog.getPuzzleDescription(puzzleId)
        this.puzzleDescription = puzzleDescription
        this.rowCount = puzzleDescription.gridSize.rowsCount
        this.columnCount = puzzleDescription.gridSize.columnsCount
        this.correctAnswerImageId = puzzleDescription.correctAnswerImageId
        this.wrongAnswerImageId = puzzleDescription.wrongAnswerImageId

        regenerateFaces()
        triggerRefreshBoard()
        enabled = true
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    /**
     * Builds faces in row-major order, so a 3x3 grid gives 9 faces. It holds the faceList lock so
     * refreshBoard never copies a half-built list.
     */
    private fun regenerateFaces(): Unit = synchronized(faceList) {
        selectedFace = null
        faceList.clear()
        (0 until rowCount).forEach { row ->
            (0 until columnCount).forEach { col ->
                val x = col.toFloat() * (FACE_SIZE + BOARD_INNER_PADDING)
                val y = row.toFloat() * (FACE_SIZE + BOARD_INNER_PADDING)
                val bounds = Rect(x.toInt(), y.toInt(), (x + FACE_SIZE).toInt(), (y + FACE_SIZE).toInt())
                val face = Board.Face(
                    location = Point(col, row),
                    imageId = wrongAnswerImageId,
                    bounds = bounds,
                    correct = false,
                    enabled = true
                )
                faceList.add(face)
            }
        }
        // random() throws NoSuchElementException when rowCount or columnCount is zero, because the
        // list is then empty.
        faceList.random().apply {
            imageId = correctAnswerImageId
            correct = true
        }
    }

    /**
     * Input stays off through the whole sequence: fade out, regenerate, then reveal. Readiness is
     * signalled only after the reveal ends.
     */
    private fun restartPuzzle() {
        enabled = false
        val hideFacesAnimator = createHideFacesAnimator()
        hideFacesAnimator.doOnEnd {
            this@FakeFacePuzzleEngine.hideFacesAnimator = null
            regenerateFaces()
            // New faces start invisible so the reveal fades them in from nothing. shadowAlpha
            // stays 0 because the reveal animates alpha only.
            faceList.forEach {
                it.alpha = 0F
                it.shadowAlpha = 0F
            }
            val revealFacesAnimator = createRevealFacesAnimator()
            revealFacesAnimator.doOnEnd {
                this@FakeFacePuzzleEngine.revealFacesAnimator = null
                enabled = true
                onPuzzleReadyToInteractSubject.onNext(true)
            }
            revealFacesAnimator.start()
            this@FakeFacePuzzleEngine.revealFacesAnimator = revealFacesAnimator
        }
        hideFacesAnimator.start()
        this.hideFacesAnimator = hideFacesAnimator
    }

    /**
     * Skips faces already disabled by a tip, since they are shrunk to scale 0.
     */
    private fun createHideFacesAnimator(): Animator {
        val list = mutableListOf<Animator>()
        faceList.forEach { face ->
            if (face.enabled) {
                ValueAnimator.ofFloat(face.alpha, 0F).apply {
                    duration = ACTION_ANIM_DURATION
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        face.alpha = it.animatedValue as Float
                        triggerRefreshBoard()
                    }
                }.also { list.add(it) }

                ValueAnimator.ofFloat(face.shadowAlpha, 0F).apply {
                    duration = ACTION_ANIM_DURATION
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        face.shadowAlpha = it.animatedValue as Float
                        triggerRefreshBoard()
                    }
                }.also { list.add(it) }
            }
        }

        return AnimatorSet().apply {
            // Removes every listener on cancel, including the end callback that restartPuzzle
            // attaches after this one.
            doOnCancel {
                it.removeAllListeners()
            }

            playTogether(list)
        }
    }

    /**
     * Fades every face, disabled or not, to full alpha. startDelay adds one animation duration of
     * blank board before the reveal.
     */
    private fun createRevealFacesAnimator(): Animator {
        val list = mutableListOf<Animator>()
        faceList.forEach { face ->
            ValueAnimator.ofFloat(face.alpha, 1F).apply {
                duration = ACTION_ANIM_DURATION
                interpolator = LinearInterpolator()
                addUpdateListener {
                    face.alpha = it.animatedValue as Float
                    triggerRefreshBoard()
                }
            }.also { list.add(it) }
        }

        return AnimatorSet().apply {
            playTogether(list)
            startDelay = ACTION_ANIM_DURATION
            doOnCancel {
                it.removeAllListeners()
            }
        }
    }

    fun onPuzzleMotionEvent(event: MotionEvent) {
        synchronized(this) {
            // DOWN only picks a face, and the answer is judged on UP. A later DOWN re-selects a
            // different face and restarts the selection animation.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (enabled) {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        // Picks the first enabled face whose bounds contain the touch point.
                        // Touches in the 8-unit gaps between faces select nothing.
                        faceList.firstOrNull { face ->
                            face.enabled && face.bounds.contains(x, y)
                        }?.let { face ->
                            selectFace(face)
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (enabled && selectedFace != null) {
                        // If the selection animation is still running, the check is deferred to
                        // its end through needToCheckResult.
                        if (selectFaceAnimator?.isRunning == true) {
                            needToCheckResult = true
                        } else {
                            checkSelectedFace()
                        }
                    }
                }
            }
        }
    }

    /**
     * The chosen face grows to 1.1 scale while every other face, including tip-disabled ones,
     * fades to half alpha. A previous selection's animator is replaced but not cancelled.
     */
    private fun selectFace(selectedFace: Board.Face) {
        this.selectedFace = selectedFace
        val list = mutableListOf<Animator>()
        faceList.forEach { face ->
            if (face.location == selectedFace.location) {
                ValueAnimator.ofFloat(face.scale, 1.1F).apply {
                    duration = ACTION_ANIM_DURATION
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        face.scale = it.animatedValue as Float
                        triggerRefreshBoard()
                    }
                }.also { list.add(it) }
            } else {
                ValueAnimator.ofFloat(face.alpha, 0.5F).apply {
                    duration = ACTION_ANIM_DURATION
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        face.alpha = it.animatedValue as Float
                        triggerRefreshBoard()
                    }
                }.also { list.add(it) }
            }
        }

        AnimatorSet().apply {
            playTogether(list)
            doOnCancel {
                it.removeAllListeners()
            }
            // Runs the check deferred by an ACTION_UP that arrived during this animation.
            doOnEnd {
                selectFaceAnimator = null
                if (needToCheckResult) {
                    checkSelectedFace()
                }
            }
            start()
        }.also { selectFaceAnimator = it }
    }

    /**
     * Set by ACTION_UP while selection is animating. It is cleared only when a check animation
     * ends.
     */
    private var needToCheckResult = false

    /**
     * Disables input and signals not-ready before animating. The answer is judged by comparing
     * imageId with correctAnswerImageId rather than by the correct flag.
     */
    private fun checkSelectedFace() {
        selectedFace?.apply {
            this@FakeFacePuzzleEngine.enabled = false
            onPuzzleReadyToInteractSubject.onNext(false)

            val correctFaceSelected = imageId == correctAnswerImageId
            shadowAlpha = 0F
            ValueAnimator.ofFloat(0F, 1F).apply {
                duration = ACTION_ANIM_DURATION
                interpolator = LinearInterpolator()
                addUpdateListener {
                    shadowAlpha = it.animatedValue as Float
                    triggerRefreshBoard()
                }
                doOnCancel {
                    it.removeAllListeners()
                }
                doOnEnd {
                    checkSelectedFaceAnimator = null
                    needToCheckResult = false
                    // The result is stored rather than emitted, so pause can drop the scheduled
                    // delivery and resume can deliver it later.
                    pendingFeedback = if (correctFaceSelected) Feedback.SUCCESS else Feedback.FAILURE
                    // Delivers the stored result 300 ms after the shadow animation ends, on the
                    // main thread.
                    delayedFeedbackDisposable = AndroidSchedulers
                        .mainThread()
                        .scheduleDirect(
                            { showPendingFeedback() },
                            RESULT_DELAY,
                            TimeUnit.MILLISECONDS
                        )
                }
                start()
            }.also { checkSelectedFaceAnimator = it }
        }
    }

    /**
     * Clears pendingFeedback after emitting. A second scheduled call, such as the one from resume,
     * then emits nothing.
     */
    private fun showPendingFeedback() {
        when (pendingFeedback) {
            Feedback.SUCCESS -> {
                onPuzzleSuccessSubject.onNext(Unit)
            }

            Feedback.FAILURE -> {
                onPuzzleFailureSubject.onNext(Unit)
            }

            null -> {}
        }
        pendingFeedback = null
    }

    /**
     * Does nothing while a previous tip is animating.
     */
    fun showTip() {
        if (tipAnimator?.isRunning == true) {
            return
        }

        // With exactly one wrong face more than the usual count left, all remaining wrong faces are hidden
        val hideFaceCount = faceList
            .count { it.imageId == wrongAnswerImageId && it.enabled }
            .let { if (it - 2 == 1) it else 2 }

        val list = faceList
            .asSequence()
            .filter { it.imageId == wrongAnswerImageId && it.enabled }
            .shuffled()
            .take(hideFaceCount)
            .map { face ->
                ValueAnimator.ofFloat(face.scale, 0F).apply {
                    duration = ACTION_ANIM_DURATION
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        face.scale = it.animatedValue as Float
                        triggerRefreshBoard()
                    }
                    doOnEnd {
                        // Disabled faces stop responding to touch and are skipped by later hides
                        // and tips.
                        face.enabled = false
                        triggerRefreshBoard()
                    }
                }
            }
            .toList()

        AnimatorSet().apply {
            playTogether(list)
            // If no enabled wrong face remains, the correct face is selected and checked
            // automatically, which ends in success.
            doOnEnd {
                tipAnimator = null
                if (faceList.any { it.imageId == wrongAnswerImageId && it.enabled }) {
                    return@doOnEnd
                }
                selectedFace = faceList.first { it.correct }
                checkSelectedFace()
            }
            start()
        }.also { tipAnimator = it }
    }

    /**
     * Always schedules showPendingFeedback. It is a no-op when no result is pending.
     */
    fun resume() {
        hideFacesAnimator?.resume()
        revealFacesAnimator?.resume()
        selectFaceAnimator?.resume()
        checkSelectedFaceAnimator?.resume()
        tipAnimator?.resume()

        delayedFeedbackDisposable = AndroidSchedulers
            .mainThread()
            .scheduleDirect(
                { showPendingFeedback() },
                RESULT_DELAY,
                TimeUnit.MILLISECONDS
            )
    }

    /**
     * Disposing the delayed task keeps pendingFeedback intact, so the result is only postponed,
     * not lost.
     */
    fun pause() {
        hideFacesAnimator?.pause()
        revealFacesAnimator?.pause()
        selectFaceAnimator?.pause()
        checkSelectedFaceAnimator?.pause()
        tipAnimator?.pause()
        delayedFeedbackDisposable?.dispose()
    }

    private fun triggerRefreshBoard() {
        onBoardRefreshSubject.onNext(Unit)
    }

    /**
     * toList copies the list under the lock, but the Face objects inside are the same mutable
     * instances the animators keep updating.
     */
    private fun refreshBoard() {
        Board(
            rowCount = rowCount,
            columnCount = columnCount,
            faceSize = FACE_SIZE,
            innerPadding = BOARD_INNER_PADDING,
            correctAnswerImageId = correctAnswerImageId,
            wrongAnswerImageId = wrongAnswerImageId,
            faces = synchronized(faceList) { faceList.toList() },
            puzzleId = puzzleId
        ).also {
            boardSubject.onNext(it)
        }
    }
}
