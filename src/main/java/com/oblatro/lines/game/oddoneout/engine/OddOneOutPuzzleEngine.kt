/*
 * Runs an odd-one-out puzzle. Each item pair from the catalog becomes one horizontal slab, the
 * slab order is shuffled, and the slab built from the odd pair is marked correct. Touch events
 * press and release slabs. A release plays a highlight and reports success or failure through the
 * feedback observable, and a tip fades out one random wrong slab. Animations change the shared
 * board's slabs in place and then request a refresh, which is throttled into emissions on
 * boardObservable. isEnabled gates touch handling while feedback plays, and startPuzzle must run
 * before touches or tips have any slabs to act on.
 */
package com.oblatro.lines.game.oddoneout.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.oddoneout.catalog.OddOneOutGameCatalog
import com.oblatro.lines.game.oddoneout.catalog.OddOneOutGameCatalogProvider
import com.oblatro.lines.game.oddoneout.catalog.PuzzleDescription
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.toIntAlpha
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OddOneOutPuzzleEngine @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gameCatalogProvider: OddOneOutGameCatalogProvider
) {

    companion object {
        /**
         * Field geometry in board units. Slab bounds and image rects are computed in these units,
         * not in pixels.
         */
        private const val FIELD_WIDTH = 360f
        private const val FIELD_HEIGHT = 475f
        private const val IMAGE_PADDING = 44f
        private const val SLAB_MAX_HEIGHT = 83f
        private const val SLAB_PADDING = 8f

        /**
         * Shared duration for every show, hide and highlight animator.
         */
        private const val FEEDBACK_DURATION = 400L
    }

    /**
     * Both start at -1, so a first call to startPuzzle with any other id takes the full setup
     * path.
     */
    private var puzzleId: Long = -1L
    private var puzzleIteration = -1
    /**
     * When false, onPuzzleMotionEvent drops every event. onFeedback clears it, and the end
     * listeners of the fade-in, tip and success animations set it back.
     */
    private var isEnabled = true
    private var board = Board()

    /**
     * A BehaviorSubject replays the latest board to late subscribers. throttleLatest emits on
     * RxJava's computation scheduler by default, so boards are pushed from that thread, not from
     * the caller's thread.
     */
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()
    private val onPuzzleFeedbackSubject: Subject<PuzzleFeedback> = PublishSubject.create<PuzzleFeedback>().toSerialized()
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    private val tipAnimatorCoordinator = AnimatorCoordinator()

    private var feedbackAnimator: Animator? = null
    private var showSlabListAnimator: Animator? = null

    /**
     * Set on press and cleared on release or cancel, so a second finger going down cannot press
     * another slab while one is held.
     */
    private var isSlabPressed = false

    private val onBoardRefreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var monitorRefreshBoardDisposable: Disposable? = null

    /**
     * With throttleLatest, the first trigger is emitted at once and then at most the latest one
     * per 8 ms window. A burst of animator updates within one frame therefore becomes a single
     * board emission.
     */
    init {
        // Throttle board updates instead of publishing the board on each trigger
        monitorRefreshBoardDisposable = onBoardRefreshSubject
            .throttleLatest(8, TimeUnit.MILLISECONDS)
            .subscribe { refreshBoard() }
    }

    val boardObservable: Observable<Board> get() = boardSubject
    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback> get() = onPuzzleFeedbackSubject
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    /**
     * The same id and iteration is a no-op. The same id with a new iteration rebuilds and fades
     * the slabs in. A different id resets the board size and shows the new slabs at once.
     */
    fun startPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) {
            return
        }

        // Recorded before branching, so both paths remember the iteration.
        puzzleIteration = iteration

        // Same puzzle with a new iteration: regenerate the slabs and fade them in
        if (this.puzzleId == puzzleId) {
            regenerateSlabs()

            // Alpha is zeroed first because createShowSlabAnimator starts from slab.slabAlpha.
            // Each slab then animates from 0 to 1 rather than from its current value.
            val showSlabAnimatorList = board.pairSlabList
                .onEach { slab ->
                    slab.slabAlpha = 0f
                    slab.leftItemDrawable.alpha = 0
                    slab.rightItemDrawable.alpha = 0
                }
                .map { slab -> createShowSlabAnimator(slab) }

            showSlabListAnimator = AnimatorSet()
                .apply {
                    playTogether(showSlabAnimatorList)
                }
                .apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animator: Animator) {
                            // Input and readiness return only when every slab has finished fading
                            // in.
                            isEnabled = true
                            onPuzzleReadyToInteractSubject.onNext(true)
                        }

                        override fun onAnimationCancel(animator: Animator) {}

                        override fun onAnimationRepeat(animator: Animator) {}

                        override fun onAnimationStart(animator: Animator) {}
                    })
                    start()
                }

            triggerRefreshBoard()

            return
        }

        isEnabled = true
        this.puzzleId = puzzleId
        // Restores the full field height before regenerateSlabs, which may shrink it. Without
        // this, a smaller height left by an earlier puzzle would carry over.
        board = board.copy(puzzleId = puzzleId, width = FIELD_WIDTH, height = FIELD_HEIGHT)

        regenerateSlabs()

        // No fade-in on a new puzzle, so readiness is announced immediately.
        onPuzzleReadyToInteractSubject.onNext(true)
        triggerRefreshBoard()
    }

    private fun regenerateSlabs() {
        // If the id is not in the catalog, the method returns and the board keeps its previous
        // slabs.
        val puzzle: PuzzleDescription =
            (gameCatalogProvider.gameCatalog as OddOneOutGameCatalog).puzzleByIdMap[puzzleId] ?: return
        val totalSlabs = puzzle.itemPairList.size

        val totalPaddings = (totalSlabs - 1) * SLAB_PADDING
        // Example: 6 pairs leave 40 units of padding, so (475 - 40) / 6 = 72.5, which is under the
        // cap. 5 pairs give (475 - 32) / 5 = 88.6, which is capped below.
        var slabHeight = (FIELD_HEIGHT - totalPaddings) / totalSlabs

        if (slabHeight > SLAB_MAX_HEIGHT) {
            slabHeight = SLAB_MAX_HEIGHT

            // Slabs are capped, so shrink the board height to fit them
            val height = totalSlabs * slabHeight + totalPaddings

            board = board.copy(height = height)
        }

        val imageSize = slabHeight * 0.9f
        // Centers both images with a 44-unit gap between them. Example at a slab height of 83: the
        // image size is 74.7, imageLeft = (360 - 149.4 - 44) / 2 = 83.3 and imageRight = 276.7.
        val imageLeft = (FIELD_WIDTH - imageSize * 2f - IMAGE_PADDING) / 2f
        val imageRight = FIELD_WIDTH - imageLeft
        val imageMargin = (slabHeight - imageSize) / 2f

        // Looked up before shuffling, because oddItemPairPosition indexes the catalog order. The
        // check below uses ==, so it depends on the pair type's equals.
        val oddPair = puzzle.itemPairList[puzzle.oddItemPairPosition]

        val slabList: List<Board.PairSlab> = puzzle.itemPairList
            .asSequence()
            .shuffled()
            .mapIndexed { index, pair ->
                val slabTop = index * (slabHeight + SLAB_PADDING)
                val slabBottom = slabTop + slabHeight

                val imageTop = slabTop + imageMargin
                val imageBottom = slabBottom - imageMargin

                val leftItemDrawable: Drawable = getItemDrawable(
                    itemId = pair.leftItemId,
                    rect = RectF(imageLeft, imageTop, imageLeft + imageSize, imageBottom)
                )

                val rightItemDrawable: Drawable = getItemDrawable(
                    itemId = pair.rightItemId,
                    rect = RectF(imageRight - imageSize, imageTop, imageRight, imageBottom)
                )

                Board.PairSlab(
                    isCorrect = pair == oddPair,
                    bounds = RectF(0f, slabTop, FIELD_WIDTH, slabBottom),
                    leftItemDrawable = leftItemDrawable,
                    rightItemDrawable = rightItemDrawable
                )
            }
            .toList()

        board = board.copy(pairSlabList = slabList)
    }

    private fun getItemDrawable(itemId: Int, rect: RectF): Drawable {
        // Resolves a drawable named image_ plus the item id at run time.
        val drawableResource = context.resources.getIdentifier("image_$itemId", "drawable", context.packageName)
        // mutate() gives this drawable its own state, so the per-slab alpha changes made by the
        // animators do not spread to other drawables loaded from the same resource.
        val drawable = ContextCompat.getDrawable(context, drawableResource)!!.mutate()

        val bounds = Rect()
        // roundOut takes the smallest integer rect that encloses the float rect, so images are
        // never clipped by rounding.
        rect.roundOut(bounds)

        drawable.bounds = bounds
        return drawable
    }

    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        if (!isEnabled) {
            return
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Event coordinates are compared with slab bounds in field units as they are, so
                // the caller must pass them in that space. Fully hidden slabs cannot be pressed.
                val slab: Board.PairSlab? = board.pairSlabList
                    .find { pairSlab -> pairSlab.bounds.contains(event.x, event.y) && pairSlab.slabAlpha != 0f }

                if (slab != null && !isSlabPressed) {
                    isSlabPressed = true
                    slab.isPressed = true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Finds the pressed slab wherever the finger is lifted, so releasing outside the
                // slab still submits it.
                val slab: Board.PairSlab? = board.pairSlabList
                    .find { pairSlab -> pairSlab.isPressed }

                if (slab != null && isSlabPressed) {
                    isSlabPressed = false
                    slab.isPressed = false
                    onFeedback(slab.isCorrect, slab)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                isSlabPressed = false
                // Clears every slab, because the cancel event carries no information about which
                // slab was held.
                board.pairSlabList.forEach { pairSlab -> pairSlab.isPressed = false }
            }
        }

        // Runs for every event that passes the isEnabled check, even when nothing changed.
        triggerRefreshBoard()
    }

    fun showTip() {
        // Only fully visible wrong slabs qualify. A slab still fading does not have alpha 1, so it
        // cannot be chosen twice.
        val tipSlabsToHide: List<Board.PairSlab> = board.pairSlabList
            .filter { slab -> slab.slabAlpha == 1f && !slab.isCorrect }

        val slabForHide = tipSlabsToHide.randomOrNull()
            ?: return

        val animator = createHideSlabAnimator(slabForHide)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                isEnabled = true

                // Only one wrong move left, so just open the correct one
                if (tipSlabsToHide.size == 1) {
                    val correctSlab = board.pairSlabList.firstOrNull { slab -> slab.isCorrect }
                    correctSlab?.let { onFeedback(isSuccess = true, selectedSlab = it) }
                }
            }
        })

        // Registered so that pause() and resume() reach tip animations as well.
        tipAnimatorCoordinator.add(animator)

        animator.start()
    }

    private fun onFeedback(isSuccess: Boolean, selectedSlab: Board.PairSlab) {
        // Input is blocked and not-ready is announced before any animation starts, so no second
        // tap can overlap the feedback.
        isEnabled = false
        onPuzzleReadyToInteractSubject.onNext(false)

        if (isSuccess) {
            val animator = createHighlightSelectedSlabAnimator(
                isSuccess = isSuccess,
                slab = selectedSlab
            )

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Success re-enables input, but no readiness value is emitted on this path.
                    isEnabled = true
                    onPuzzleFeedbackSubject.onNext(PuzzleFeedback(PuzzleFeedback.Type.SUCCESS))
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })

            animator.start()
            // Kept so that pause() and resume() can reach it. A later feedback replaces this
            // reference.
            feedbackAnimator = animator

        } else {
           // Failure plays the highlight first and then fades every fully visible slab together,
           // including the one tapped. isEnabled stays false on this path.
           val animatorSet = AnimatorSet()
               .apply {
                   val hightlightSlabAnimator = createHighlightSelectedSlabAnimator(
                       isSuccess = isSuccess,
                       slab = selectedSlab
                   )

                   hightlightSlabAnimator.addListener(object : Animator.AnimatorListener {
                       override fun onAnimationEnd(animator: Animator) {
                           // A wrong tap emits two FAILURE events: this intermediate one after the
                           // highlight, and an invisible one once every slab has faded.
                           onPuzzleFeedbackSubject.onNext(PuzzleFeedback(PuzzleFeedback.Type.FAILURE, intermediate = true))
                       }

                       override fun onAnimationCancel(animator: Animator) {
                       }

                       override fun onAnimationRepeat(animator: Animator) {
                       }

                       override fun onAnimationStart(animator: Animator) {
                       }
                   })

                   val hideSlabsAnimatorSet = AnimatorSet()
                       .apply {
                           // The list is built when the set is assembled, that is, at tap time, so
                           // it holds the slabs that were fully visible then.
                           val hideSlabAnimatorList = board.pairSlabList
                               .asSequence()
                               .filter { slab -> slab.slabAlpha == 1f }
                               .map { slab -> createHideSlabAnimator(slab)}
                               .toList()

                           playTogether(hideSlabAnimatorList)
                       }

                   playSequentially(hightlightSlabAnimator, hideSlabsAnimatorSet)
               }
               .apply {
                   addListener(object : Animator.AnimatorListener {
                       override fun onAnimationEnd(animator: Animator) {
                           onPuzzleFeedbackSubject.onNext(PuzzleFeedback(PuzzleFeedback.Type.FAILURE, invisible = true))
                       }

                       override fun onAnimationCancel(animator: Animator) {}
                       override fun onAnimationRepeat(animator: Animator) {}
                       override fun onAnimationStart(animator: Animator) {}
                   })
               }

            animatorSet.start()
            feedbackAnimator = animatorSet
        }
    }

    private fun createShowSlabAnimator(slab: Board.PairSlab): Animator {
        // Starts from the slab's current alpha, so a partly visible slab continues toward 1
        // instead of jumping.
        val animator = ValueAnimator.ofFloat(slab.slabAlpha, 1f)
            .apply {
                duration = FEEDBACK_DURATION
                interpolator = LinearInterpolator()

                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    slab.slabAlpha = alpha
                    // The slab alpha and both image alphas move together on every frame.
                    slab.leftItemDrawable.alpha = alpha.toIntAlpha()
                    slab.rightItemDrawable.alpha = alpha.toIntAlpha()
                    triggerRefreshBoard()
                }
            }

        return animator
    }

    private fun createHideSlabAnimator(slab: Board.PairSlab): Animator {
        val animator = ValueAnimator.ofFloat(slab.slabAlpha, 0f)
            .apply {
                duration = FEEDBACK_DURATION
                interpolator = LinearInterpolator()

                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    slab.slabAlpha = alpha
                    slab.leftItemDrawable.alpha = alpha.toIntAlpha()
                    slab.rightItemDrawable.alpha = alpha.toIntAlpha()

                    // A slab showing a highlight has its feedback rebuilt from the same alpha,
                    // keeping its success flag. The overlay then fades out with the slab.
                    val originalFeedback = slab.feedback
                    if (originalFeedback != null) {
                        slab.feedback = Board.PairSlab.Feedback(alpha / 10, alpha, originalFeedback.isSuccess)
                    }

                    triggerRefreshBoard()
                }
            }

        return animator
    }

    private fun createHighlightSelectedSlabAnimator(isSuccess: Boolean, slab: Board.PairSlab): Animator {
        // No interpolator is set here, so the ValueAnimator default applies, unlike the linear
        // show and hide animators. Each frame replaces slab.feedback with a new object whose first
        // value is one tenth of the second.
        val animator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = FEEDBACK_DURATION

                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    slab.feedback = Board.PairSlab.Feedback(alpha / 10, alpha, isSuccess)
                    triggerRefreshBoard()
                }
            }

        return animator
    }

    fun pause() {
        // Only the feedback animator and the tip coordinator are paused. The fade-in set kept in
        // showSlabListAnimator is not touched here.
        feedbackAnimator?.pause()
        tipAnimatorCoordinator.pause()
    }

    fun resume() {
        feedbackAnimator?.resume()
        tipAnimatorCoordinator.resume()
    }

    private fun triggerRefreshBoard() {
        // Goes through the throttle set up in init rather than emitting directly.
        onBoardRefreshSubject.onNext(Unit)
    }

    private fun refreshBoard() {
        // Emits the current board object, including slabs that the animators have changed in
        // place.
        boardSubject.onNext(board)
    }
}
