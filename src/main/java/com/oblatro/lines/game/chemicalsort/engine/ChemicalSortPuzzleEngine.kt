/*
 * Runs a tap-driven sorting puzzle in which typed elements are moved between flasks laid out in
 * centred rows, and publishes the mutable puzzle state through Rx subjects so a view can redraw on
 * every change. startPuzzle(description) builds flask bounds and element positions from the
 * description, and onPuzzleMotionEvent turns each finger-up into a raise, settle, selection swap,
 * pour or shake. Each of these is played by ValueAnimators that move elements or rotate flasks
 * frame by frame, re-emitting the same wrapper on every update. During play, element lists change
 * only when a pour animation ends, and the success check follows. Input is blocked while a
 * transition runs; every animator is registered with an AnimatorCoordinator so that pause, resume,
 * restart and a new start can act on all of them.
 */
package com.oblatro.lines.game.chemicalsort.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator

import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.VibrateCoordinator

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import kotlin.math.hypot
import kotlin.math.roundToLong

class ChemicalSortPuzzleEngine @Inject constructor(
    private val vibrateCoordinator: VibrateCoordinator
) {
    /**
     * Last description given to startPuzzle(description), kept so restartPuzzle can rebuild the
     * same layout; while it is null the private startPuzzle does nothing.
     */
    private var puzzleDescription: PuzzleDescription? = null
    /**
     * One wrapper instance lives for the engine's lifetime and is emitted on every refresh; a new
     * start replaces only its data, so subscribers always read the current mutable state.
     */
    private val puzzleDataWrapper = PuzzleData.Wrapper()
    private val puzzleData
        get() = puzzleDataWrapper.data
    /**
     * BehaviorSubject replays the latest wrapper to a new subscriber at once; toSerialized
     * serializes concurrent onNext calls.
     */
    private val puzzleDataSubject: Subject<PuzzleData.Wrapper> = BehaviorSubject.create<PuzzleData.Wrapper>().toSerialized()
    /**
     * These PublishSubjects replay nothing, so only subscribers present at emission time see
     * success, readiness or unlock requests.
     */
    private val onPuzzleSuccessSubject: Subject<FeedbackType> = PublishSubject.create<FeedbackType>().toSerialized()
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    private val onRequestUnlockFlaskSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val animatorCoordinator = AnimatorCoordinator()

    val puzzleDataObservable: Observable<PuzzleData.Wrapper>
        get() = puzzleDataSubject
    val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = onPuzzleSuccessSubject
    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject
    val onRequestUnlockFlaskObservable: Observable<Unit>
        get() = onRequestUnlockFlaskSubject

    /**
     * Scratch points shared by the position helpers; reuse works because
     * getMoveChemicalElementAnimator copies their coordinates into ofFloat at once, so nothing may
     * keep a reference to them across calls.
     */
    private val tmpPointF = PointF()
    private val tmpPointF2 = PointF()

    /**
     * False while a transition from animateTransitionWithDisabledInput runs; shakes and restart
     * fades leave it untouched.
     */
    private var isEnabled = true

    /**
     * Id of the locked flask tapped most recently; unlockFlask consumes and clears it, so a second
     * call without a new tap does nothing.
     */
    private var pendingForUnlockFlaskId: Int? = null
    /**
     * Cleared only by startPuzzle(description), so unlocks survive restartPuzzle and are applied
     * again to the rebuilt flasks.
     */
    private var unlockedFlaskIdSet = mutableSetOf<Int>()
    private var unlockAllEnabled = false

    /**
     * Unlocks only the flask whose tap raised the last unlock request, then re-applies all unlocks
     * and emits.
     */
    fun unlockFlask() {
        pendingForUnlockFlaskId?.let { flaskId ->
            pendingForUnlockFlaskId = null
            unlockedFlaskIdSet.add(flaskId)
            refreshAllFlaskAdsLockedStatus()
        }
    }

    /**
     * Disabling this does not relock flasks; refreshing only ever clears adsLocked.
     */
    fun setUnlockAllEnabled(enabled: Boolean) {
        unlockAllEnabled = enabled
        refreshAllFlaskAdsLockedStatus()
    }

    /**
     * Flasks are relocked only by rebuilding them from the description. With no puzzle data the
     * elvis return skips the emit, because forEach returns Unit and the elvis branch runs only
     * when the flask list is unreachable.
     */
    private fun refreshAllFlaskAdsLockedStatus() {
        puzzleData?.flasks?.forEach { flask ->
            if (unlockAllEnabled || flask.id in unlockedFlaskIdSet) {
                flask.adsLocked = false
            }
        } ?: return

        refreshPuzzleData()
    }

    fun startPuzzle(puzzleDescription: PuzzleDescription) {
        this.puzzleDescription = puzzleDescription
        unlockedFlaskIdSet.clear()
        animatorCoordinator.cancel()
        startPuzzle()
    }

    /**
     * Fades alpha from 1 to 0 over 600 ms, rebuilds the puzzle while invisible, then waits 300 ms
     * and fades back in over 600 ms; input is not disabled during the fades.
     */
    fun restartPuzzle() {
        animatorCoordinator.cancel()

        AnimatorSet().apply {
            playSequentially(ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 600
                addUpdateListener {
                    puzzleData?.alpha = it.animatedValue as Float
                    refreshPuzzleData()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    // startPuzzle swaps in a new PuzzleData, so alpha must be set to 0 after the
                    // rebuild, on the new object, or the fade-in would start from a visible board.
                    override fun onAnimationEnd(animation: Animator) {
                        startPuzzle()
                        puzzleData?.alpha = 0f
                        refreshPuzzleData()
                    }
                })
            }, ValueAnimator.ofFloat(0f, 1f).apply {
                startDelay = 300
                duration = 600
                addUpdateListener {
                    puzzleData?.alpha = it.animatedValue as Float
                    refreshPuzzleData()
                }
            })

            animatorCoordinator.add(this)
            start()
        }
    }

    /**
     * Width comes from the widest row: row.size*90 + (row.size-1)*8 + 16, so 4 flasks give
     * 360+24+16 = 400; an empty description gives 1. Height is 16 + rows*(245+32), so 2 rows give
     * 570.
     */
    private fun startPuzzle() {
        val puzzleDescription = puzzleDescription ?: return

        val puzzleWidth = puzzleDescription.flasks.maxByOrNull { row ->
            row.size * FLASK_WIDTH + (row.size - 1) * COLUMN_SPACE + FIELD_MARGIN * 2
        }?.let { maxFlaskRow ->
            maxFlaskRow.size * FLASK_WIDTH + (maxFlaskRow.size - 1) * COLUMN_SPACE + FIELD_MARGIN * 2
        } ?: 1f

        val puzzleHeight = FIELD_MARGIN * 2 + puzzleDescription.flasks.size * (FLASK_HEIGHT + ROW_SPACE)

        var activeFlaskId = 0
        val flasks = mutableListOf<Flask>()
        puzzleDescription.flasks.forEachIndexed { rowIndex, row ->
            val rowWidth = row.size * FLASK_WIDTH + (row.size - 1) * COLUMN_SPACE
            // Each row is centred: 3 flasks are 286 wide, so in a width of 400 the row starts at
            // (400-286)/2 = 57.
            val rowLeft = (puzzleWidth - rowWidth) / 2f

            row.forEachIndexed { columnIndex, descriptionFlask ->
                Flask(activeFlaskId++).apply flask@{
                    bounds.left = rowLeft + columnIndex * (FLASK_WIDTH + COLUMN_SPACE)
                    // Row 0 starts at 8+32 = 40 and row 1 at 8+245+64 = 317; the 32 above each row
                    // is the space where a raised element hovers.
                    bounds.top = FIELD_MARGIN + rowIndex * FLASK_HEIGHT + (rowIndex + 1) * ROW_SPACE
                    bounds.right = bounds.left + FLASK_WIDTH
                    bounds.bottom = bounds.top + FLASK_HEIGHT

                    // Element index 0 is the bottom slot, so the list's last element is the top
                    // one that players pick up.
                    descriptionFlask.elementList.forEachIndexed { elementIndex, chemicalElementType ->
                        elements += ChemicalElement(chemicalElementType).apply {
                            getFlaskElementPosition(this@flask, elementIndex, position)
                            size = ELEMENT_SIZE
                        }
                    }

                    adsLocked = descriptionFlask.adsLocked
                }.let {
                    flasks += it
                }
            }
        }

        // Data must be in place before refreshAllFlaskAdsLockedStatus, which reads it to apply
        // stored unlocks and emits a second time.
        puzzleDataWrapper.data = PuzzleData(puzzleWidth, puzzleHeight, flasks)
        refreshPuzzleData()
        refreshAllFlaskAdsLockedStatus()

        // Input is re-enabled for the new layout whatever state the cancelled animators left, then
        // readiness is announced.
        isEnabled = true
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    fun resume() {
        animatorCoordinator.resume()
    }

    fun pause() {
        animatorCoordinator.pause()
    }

    /**
     * Acts only on ACTION_UP and hit-tests the flasks' unrotated bounds. The order of the checks
     * decides each case: a complete flask shakes, a locked flask requests an unlock, and with
     * nothing raised a tap raises the top element or shakes an empty flask. Tapping the raised
     * flask settles it, and a full target swaps the selection. Any other target gets a pour if it
     * is empty or its top matches the raised type, and a shake otherwise.
     */
    fun onPuzzleMotionEvent(event: MotionEvent) {
        val puzzleData = puzzleData ?: return
        if (!isEnabled) {
            return
        }

        if (MotionEvent.ACTION_UP != event.actionMasked) {
            return
        }

        val targetFlask = puzzleData.flasks.firstOrNull {
            it.bounds.contains(event.x, event.y)
        } ?: return

        // Tested before the raised-flask logic, so tapping a complete flask while another is
        // raised leaves that element raised.
        if (targetFlask.isComplete) {
            shakeFlask(targetFlask)
            return
        }

        if (targetFlask.adsLocked) {
            pendingForUnlockFlaskId = targetFlask.id
            onRequestUnlockFlaskSubject.onNext(Unit)
            return
        }

        // At most one flask is ever raised: a raise happens only when none is, and a swap settles
        // one flask while it raises the other; the flags change only at animation end, while input
        // is still off.
        val raisedFlask = puzzleData.flasks.firstOrNull { it.topElementRaised }
        if (raisedFlask == null) {
            if (targetFlask.hasElements) {
                animateTransitionWithDisabledInput(getRaiseTopElementAnimator(targetFlask))
            } else {
                shakeFlask(targetFlask)
            }
            return
        }

        if (targetFlask.id == raisedFlask.id) {
            animateTransitionWithDisabledInput(getSettleTopElementAnimator(targetFlask))
            return
        }

        // Settling the old selection and raising the target's top run together, so a tap on a full
        // flask moves the selection there.
        if (targetFlask.isFull) {
            AnimatorSet().apply {
                playTogether(
                    getSettleTopElementAnimator(raisedFlask),
                    getRaiseTopElementAnimator(targetFlask)
                )
                animateTransitionWithDisabledInput(this)
            }
            return
        }

        // The raised element is still the source's last entry, because lists change only when a
        // pour ends.
        val raisedChemicalElement = raisedFlask.elements.last()
        val targetElementElement = targetFlask.elements.lastOrNull()

        if (targetElementElement == null || targetElementElement.type == raisedChemicalElement.type) {
            animateTransitionWithDisabledInput(
                getMoveChemicalElementBundleAnimator(
                    raisedChemicalElement,
                    raisedFlask,
                    targetFlask
                )
            )
        } else {
            shakeFlask(targetFlask)
        }
    }

    /**
     * Moves the raised element plus each consecutive same-type element below it, up to the
     * target's free space. Example: source [A,B,B,B] with the top B raised and 2 free slots; the
     * top B goes to slot size, and the B at index 2 goes to slot size+1 with a 100 ms delay. Then
     * free space runs out, so the B at index 1 stays.
     */
    private fun getMoveChemicalElementBundleAnimator(
        raisedChemicalElement: ChemicalElement,
        sourceFlask: Flask,
        targetFlask: Flask
    ): Animator {
        val bundleAnimatorList = mutableListOf<Animator>()
        val baseMoveAnimator = AnimatorSet().apply {
            playSequentially(
                getMoveRaisedChemicalElementAnimator(raisedChemicalElement, sourceFlask, targetFlask),
                getSettleChemicalElementToPositionInFlaskAnimator(
                    raisedChemicalElement, targetFlask, targetFlask.elements.size
                )
            )
        }
        bundleAnimatorList += baseMoveAnimator

        var bundleElementCount = 1
        // One free slot is already taken by the raised element; targetFlask.elements.size is read
        // while the animators are built, before any list changes.
        var freeSpaceCountLeft = targetFlask.getRemainingCapacity - 1
        var currentElementIndex = sourceFlask.elements.lastIndex - 1
        while (currentElementIndex >= 0 && freeSpaceCountLeft > 0) {
            val currentElement = sourceFlask.elements[currentElementIndex]
            if (currentElement.type != raisedChemicalElement.type) {
                break
            }

            AnimatorSet().apply {
                // Each extra element starts 100 ms later than the one above it, so the bundle
                // pours in a visible sequence.
                startDelay = bundleElementCount * 100L
                playSequentially(
                    getRaiseChemicalElementFromPositionInFlaskAnimator(currentElement, sourceFlask, currentElementIndex),
                    getMoveRaisedChemicalElementAnimator(currentElement, sourceFlask, targetFlask),
                    getSettleChemicalElementToPositionInFlaskAnimator(
                        currentElement, targetFlask, targetFlask.elements.size + bundleElementCount
                    )
                )
                bundleAnimatorList += this
            }

            ++bundleElementCount
            --freeSpaceCountLeft
            --currentElementIndex
        }

        // When the bundle ends it clears the raised flag and moves bundleElementCount elements
        // from the end of the source onto the target; popping from the top appends the raised
        // element first, matching the slots the animators used.
        return AnimatorSet().apply {
            playTogether(bundleAnimatorList)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    sourceFlask.topElementRaised = false
                    repeat(bundleElementCount) {
                        sourceFlask.elements
                            .removeAt(sourceFlask.elements.lastIndex)
                            .also { removedChemicalElement ->
                                targetFlask.elements += removedChemicalElement
                            }

                    }
                    refreshPuzzleData()
                    checkSuccessCondition()
                }
            })
        }
    }

    /**
     * Carries an element from the hover spot above one flask to the hover spot above another;
     * elevated is true only for the length of this move.
     */
    private fun getMoveRaisedChemicalElementAnimator(
        chemicalElement: ChemicalElement,
        sourceFlask: Flask,
        targetFlask: Flask
    ): Animator {
        getRaisedElementPosition(sourceFlask, tmpPointF)
        getRaisedElementPosition(targetFlask, tmpPointF2)

        return getMoveChemicalElementAnimator(chemicalElement, tmpPointF, tmpPointF2).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    chemicalElement.elevated = true
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    chemicalElement.elevated = false
                }
            })
        }
    }

    /**
     * Success needs every flask to be empty or complete; the return inside forEach leaves the
     * whole function at the first unfinished flask. With no data nothing is emitted, and with an
     * empty flask list success is emitted.
     */
    internal fun checkSuccessCondition() {
        puzzleData?.flasks?.forEach { flask ->
            if (flask.hasElements && !flask.isComplete) {
                return
            }
        } ?: return

        vibrateCoordinator.vibrateHeavyClick()
        onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
    }

    /**
     * topElementRaised becomes true only when the raise ends; until then the flask counts as
     * unraised, and input stays off.
     */
    private fun getRaiseTopElementAnimator(flask: Flask): Animator {
        return getRaiseChemicalElementFromPositionInFlaskAnimator(
            flask.elements.last(), flask, flask.elements.lastIndex
        ).also { animator ->
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    flask.topElementRaised = true
                }

            })
        }
    }

    /**
     * Moves an element from its slot up to the hover spot above the flask; this also lifts lower
     * elements of a pour bundle.
     */
    private fun getRaiseChemicalElementFromPositionInFlaskAnimator(
        chemicalElement: ChemicalElement,
        flask: Flask,
        position: Int
    ): Animator {
        getFlaskElementPosition(flask, position, tmpPointF)
        getRaisedElementPosition(flask, tmpPointF2)
        return getMoveChemicalElementAnimator(chemicalElement, tmpPointF, tmpPointF2)
    }

    /**
     * Returns the top element from the hover spot to its slot, size-1, and clears the raised flag
     * when it ends.
     */
    private fun getSettleTopElementAnimator(flask: Flask): Animator {
        return getSettleChemicalElementToPositionInFlaskAnimator(
            flask.elements.last(), flask, flask.elements.size - 1
        ).also { animator ->
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    flask.topElementRaised = false
                }

            })
        }
    }

    private fun getSettleChemicalElementToPositionInFlaskAnimator(
        chemicalElement: ChemicalElement,
        flask: Flask,
        position: Int
    ): Animator {
        getRaisedElementPosition(flask, tmpPointF)
        getFlaskElementPosition(flask, position, tmpPointF2)
        return getMoveChemicalElementAnimator(chemicalElement, tmpPointF, tmpPointF2)
    }

    /**
     * Duration is distance divided by speed; at 1000 per second it equals the distance in
     * milliseconds, so a 30-by-40 move takes 50 ms. Both axis animators emit on each frame, so a
     * move emits twice per frame.
     */
    private fun getMoveChemicalElementAnimator(
        element: ChemicalElement,
        startPosition: PointF,
        endPosition: PointF
    ): Animator {
        return AnimatorSet().apply {
            val duration = (hypot(endPosition.x - startPosition.x, endPosition.y - startPosition.y) * 1000f / ELEMENT_SPEED_PX_PER_SECOND)
                .roundToLong()

            val xAnimator = ValueAnimator.ofFloat(startPosition.x, endPosition.x).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    element.position.x = it.animatedValue as Float
                    refreshPuzzleData()
                }
            }

            val yAnimator = ValueAnimator.ofFloat(startPosition.y, endPosition.y).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    element.position.y = it.animatedValue as Float
                    refreshPuzzleData()
                }
            }

            playTogether(xAnimator, yAnimator)
            this.duration = duration
        }
    }

    /**
     * The first listener turns input off when the animation starts, and the second turns it back
     * on when it ends; Android also calls onAnimationEnd after a cancel, so a cancelled transition
     * re-enables input.
     */
    private fun animateTransitionWithDisabledInput(transitionAnimator: Animator) {
        transitionAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isEnabled = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
        transitionAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                isEnabled = true
            }
        })

        animatorCoordinator.add(transitionAnimator)
        transitionAnimator.start()
    }

    /**
     * Slot 0 sits 14 above the flask bottom and each higher slot 52 above the one below: with
     * bottom 285, slot 0 has y 219 and slot 1 has y 167. The x padding of 19 on each side of a
     * 90-wide flask leaves exactly 52, the element size.
     */
    private fun getFlaskElementPosition(flask: Flask, position: Int, outPosition: PointF) {
        with(outPosition) {
            x = flask.bounds.left + FLASK_HORIZONTAL_PADDING
            y = flask.bounds.bottom - FLASK_BOTTOM_PADDING - (position + 1) * ELEMENT_SIZE
        }
    }

    /**
     * The hover spot lies 32 above the flask top, inside the row spacing that startPuzzle reserves
     * above each row.
     */
    private fun getRaisedElementPosition(flask: Flask, outPosition: PointF) {
        with(outPosition) {
            x = flask.bounds.left + FLASK_HORIZONTAL_PADDING
            y = flask.bounds.top - ROW_SPACE
        }
    }

    /**
     * Rocks the flask to ±10 degrees twice within 300 ms; it does not disable input, but it is
     * registered so pause and cancel reach it.
     */
    private fun shakeFlask(flask: Flask) {
        ValueAnimator.ofFloat(0f, +10f, 0f, -10f, 0f, +10f, 0f, -10f, 0f).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                flask.rotationDegrees = it.animatedValue as Float
                refreshPuzzleData()
            }
        }.also {
            animatorCoordinator.add(it)
            it.start()
        }
    }

    /**
     * Emits the same wrapper each time, so subscribers must read its current data instead of
     * comparing it with the last emission.
     */
    internal fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }

    /**
     * Layout values share one coordinate space: flask bounds, slot positions and hover spots are
     * all derived from these, and the element speed sets every move duration.
     */
    companion object {
        const val ELEMENT_SPEED_PX_PER_SECOND = 1000f
        const val FIELD_MARGIN = 8f
        const val ROW_SPACE = 32f
        const val COLUMN_SPACE = 8f
        const val FLASK_WIDTH = 90f
        const val FLASK_HEIGHT = 245f
        const val FLASK_HORIZONTAL_PADDING = 19f
        const val FLASK_BOTTOM_PADDING = 14f
        const val ELEMENT_SIZE = 52f
    }
}
