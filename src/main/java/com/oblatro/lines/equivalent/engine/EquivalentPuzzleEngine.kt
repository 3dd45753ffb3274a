/*
 * Runs a pair-matching puzzle: it builds a grid of slabs from the loaded puzzle asset, turns
 * touches into slab selections, and compares each two selected slabs by value. A match or mismatch
 * plays a chain of fade animations. A mismatch ends by rebuilding the puzzle. A match ends by
 * clearing the pair and, once every pair is found outside the tutorial, emitting a success event.
 * State changes only request a refresh, and a throttled stream later pushes the current board to
 * observers. Call loadPuzzle before touches or tips, since it sets the level, the slabs and the
 * board size.
 */
package com.oblatro.lines.equivalent.engine

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.graphics.toRect
import com.oblatro.lines.AnimationManager
import com.oblatro.lines.equivalent.R
import com.oblatro.lines.equivalent.engine.puzzle.Board
import com.oblatro.lines.equivalent.engine.puzzle.BoardAsset
import com.oblatro.lines.equivalent.engine.puzzle.PaintManager
import com.oblatro.lines.equivalent.engine.puzzle.Slab
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider
import com.oblatro.lines.equivalent.level.LevelColorScheme
import com.oblatro.lines.equivalent.level.LevelDto
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EquivalentPuzzleEngine @Inject constructor(
  @ApplicationContext private val context: Context,
  private val puzzleLoader: EquivalentPuzzleLoader,
  private val levelsProvider: EquivalentLevelProvider,
) {

  private var puzzleId: Long = -1L
  private var puzzlePosition: Int = 0
  private var isTutorial: Boolean = false
  private var startPressedSlab: Slab? = null

  private var boardAsset: BoardAsset = BoardAsset(width = 3, height = 3)

  /**
   * Keyed by slot index. mutableMapOf keeps insertion order, so board.slabs comes out in slot
   * order, and the pair search and two-slab check depend on that order.
   */
  private val slabByNumberMap: MutableMap<Int, Slab> = mutableMapOf()

  private var colorScheme: LevelColorScheme = LevelColorScheme.getDefault()

  internal var board: Board = Board()
  internal var isEnabled: Boolean = true

  /**
   * The BehaviorSubject replays the latest board to late subscribers. It is serialized because
   * emissions arrive from the throttle's scheduler while triggers come from touch and animation
   * callbacks.
   */
  private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()
  private val onBoardRefreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

  /**
   * Any triggers within 8 ms collapse into one emission, which reads the board field at emission
   * time rather than at trigger time.
   */
  private var monitorRefreshBoardDisposable: Disposable =
    onBoardRefreshSubject
      .throttleLast(8, TimeUnit.MILLISECONDS)
      .subscribe { updateBoard(board) }

  /**
   * Stops the board refreshes. The view model calls it when it is cleared.
   */
  fun dispose() {
    monitorRefreshBoardDisposable.dispose()
  }

  private var slabSize: Float = 0f

  private var pairsCount: Int = 0
  private var openedPairsCount: Int = 0

  /**
   * Fades every result drawable in, then hands over to the hide fade. Input stays off for the
   * whole chain: 400 ms in, a 500 ms delay and 400 ms out, about 1.3 s in total.
   */
  private val showFailAnimationManager by lazy {
    AnimationManager(0f, 255f)
      .setup {
        it.duration = SUCCESS_FAIL_DURATION
      }
      .onAnimationEnd {
        hideFailAnimationManager.animate {
          board.slabs.forEach { slab ->
            slab.resultDrawable?.alpha = it.toInt()
          }
          triggerUpdateBoard()
        }
      }
  }

  internal val hideFailAnimationManager by lazy {
    AnimationManager(255f, 0f)
      .setup {
        it.duration = SUCCESS_FAIL_DURATION
        it.startDelay = 500
      }
      .onAnimationEnd {
        // Input comes back before restart, which rebuilds every slab, so a wrong pair resets the
        // whole puzzle.
        isEnabled = true
        restart()
      }
  }

  private val showSuccessAnimationManagerWithHide by lazy {
    AnimationManager(0f, 255f)
      .setup {
        it.duration = SUCCESS_FAIL_DURATION
      }
      .onAnimationEnd {
        // Only slabs still holding a result drawable fade out. Their icon, result mark and
        // slabAlpha fade together, with slabAlpha scaled from 0..255 down to 0..1.
        hideSuccessAnimationManager.animate(false) {
          board.slabs.forEach { slab ->
            if (slab.resultDrawable != null) {
              slab.resultDrawable?.alpha = it.toInt()
              slab.drawable?.alpha = it.toInt()
              slab.slabAlpha = it.toInt().toFloat() / 255.0f
            }
          }
          triggerUpdateBoard()
        }
      }
  }

  internal val hideSuccessAnimationManager by lazy {
    AnimationManager(255f, 0f)
      .setup {
        it.duration = SUCCESS_FAIL_DURATION
        it.startDelay = 500
      }
      .onAnimationEnd {
        onSuccessEnd()
      }
  }

  /**
   * Pulses the tutorial marks between 0 and 255, taking 800 ms each way, until hideHowToPlay
   * cancels it.
   */
  private val howToPlayAnimationManager by lazy {
    AnimationManager(0f, 255f).setup {
      it.duration = 800
      it.repeatCount = ValueAnimator.INFINITE
      it.repeatMode = ValueAnimator.REVERSE
    }
  }

  val boardObservable: Observable<Board>
    get() = boardSubject

  val onPuzzleSuccessObservable: Observable<Unit>
    get() = onPuzzleSuccessSubject
  val onPuzzleFailureObservable: Observable<Unit>
    get() = onPuzzleFailureSubject

  fun loadPuzzle(puzzleId: Long) {
    // Stops pending fades before the puzzle state below is replaced.
    cancelAnimations()

    this.puzzleId = puzzleId
    // Reading level also sets puzzlePosition. The same getter runs again inside regenerateSlabs.
    pairsCount = level.pairsCount

    regenerateSlabs()
    // With a 3×3 asset the slab size is (328 − 16) / 3 = 104, so the height is 3 × 112 − 8 = 328.
    // The last row has no trailing gap.
    val boardHeight = boardAsset.height * (slabSize + SLAB_PADDING) - SLAB_PADDING

    board = board.copy(
      width = FIELD_WIDTH,
      height = boardHeight,
      puzzleId = puzzleId,
      puzzlePosition = puzzlePosition
    )

    openedPairsCount = 0
    triggerUpdateBoard()
  }

  private val level: LevelDto
    get() {
      // Blocks the caller until the provider emits. first throws if no level lists puzzleId.
      val levels = levelsProvider.getLevelListObservable().blockingFirst()
      // The position is the index across every level's ids flattened together.
      puzzlePosition = levels.asSequence()
        .flatMap { it.puzzleIdList }
        .indexOfFirst { it == puzzleId }
      return levels.first { it.puzzleIdList.contains(puzzleId) }
    }

  private fun regenerateSlabs() {
    // The tutorial keeps its already loaded board
    boardAsset = if (isTutorial && boardAsset.equivalentSlabs.isNotEmpty()) {
      boardAsset
    } else {
      puzzleLoader.loadPuzzle(level)
    }
    // The width is split after removing the gaps between columns. For example, width 4 gives (328
    // − 24) / 4 = 76.
    slabSize = (FIELD_WIDTH - SLAB_PADDING * (boardAsset.width - 1)) / boardAsset.width

    slabByNumberMap.clear()
    var equivalentIndex = -1

    for (slabIndex in 0 until boardAsset.slabsCount) {
      // Slots not listed in slabPositions get no value and no drawable, so they can never be
      // pressed or paired.
      val isEmptySlab = !boardAsset.slabPositions.contains(slabIndex)

      val xy = boardAsset.getXY(slabIndex)

      val x = (slabSize + SLAB_PADDING) * xy.first
      val y = (slabSize + SLAB_PADDING) * xy.second
      val rect = RectF(x, y, x + slabSize, y + slabSize)

      var drawable: Drawable? = null

      if (!isEmptySlab) {
        // The index advances only on filled slots, so equivalentSlabs is used in slot order and
        // needs one entry per listed position.
        equivalentIndex += 1

        // The icon is inset by DRAWABLE_PADDING on each side, so a 104 slab shows an 88-wide icon.
        val drawableRect = RectF(
          x + DRAWABLE_PADDING,
          y + DRAWABLE_PADDING,
          x + slabSize - DRAWABLE_PADDING,
          y + slabSize - DRAWABLE_PADDING
        )

        drawable = boardAsset.equivalentSlabs[equivalentIndex].drawable
        drawable?.bounds = drawableRect.toRect()
      }

      val value = if (isEmptySlab) {
        null
      } else {
        boardAsset.equivalentSlabs[equivalentIndex].value
      }

      val slab = Slab(
        rect = rect,
        xy = xy,
        value = value,
        drawable = drawable,
      )

      slabByNumberMap[slabIndex] = slab
    }

    // Every rebuild creates new Slab objects, so earlier active, pressed and result state is
    // dropped.
    board = board.copy(slabs = slabByNumberMap.values.toList())
  }

  fun showHowToPlay() {
    // Set before the pair lookup so later rebuilds keep this asset and a completed board emits no
    // success.
    isTutorial = true
    getEquivalentPairs().let { pairs ->
      if (pairs.isEmpty()) return

      // Both slabs of the first matching pair get success marks at alpha 0. The pulse below then
      // makes them visible.
      pairs.first().first.let { slab ->
        slab.isActive = true
        slab.resultDrawable = getResultDrawable(true, slab.rect)
        slab.resultDrawable?.alpha = 0
      }

      pairs.first().second.let { slab ->
        slab.isActive = true
        slab.resultDrawable = getResultDrawable(true, slab.rect)
        slab.resultDrawable?.alpha = 0
      }
    }

    howToPlayAnimationManager.animate { alpha ->
      board.slabs.forEach { slab ->
        slab.resultDrawable?.alpha = alpha.toInt()
      }
      triggerUpdateBoard()
    }
  }

  fun hideHowToPlay() {
    // Clearing the flag re-enables completion reporting and normal puzzle loading.
    isTutorial = false
    howToPlayAnimationManager.cancel()
  }

  @Synchronized
  fun onPuzzleMotionEvent(event: MotionEvent) {
    if (!isEnabled) return

    // Event coordinates are compared directly with slab rects, so they must be in the same units
    // as FIELD_WIDTH.
    val slab = board.slabs.firstOrNull { it.rect.contains(event.x, event.y) }

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Gaps and empty slots start no press and skip the refresh.
        if (slab?.drawable == null) return
        startPressedSlab = slab
        slab?.isPressed = true
      }
      MotionEvent.ACTION_UP -> {
        board.slabs.forEach { it.isPressed = false }
        // A slab toggles only when the finger lifts on the same slab it went down on. Tapping an
        // active slab again deselects it.
        if (startPressedSlab != null && startPressedSlab == slab) {
          slab?.also { it.isActive = !it.isActive }
          if (board.slabs.filter { it.isActive }.size == 2) {
            checkSlabsAreEquivalent()
          }
        }
      }
      MotionEvent.ACTION_MOVE -> {
        // Dragging off the start slab cancels the press and also deselects that slab, even if an
        // earlier tap had selected it.
        if (slab != startPressedSlab) {
          startPressedSlab?.isPressed = false
          startPressedSlab?.isActive = false
          startPressedSlab = null
        }
      }
    }

    triggerUpdateBoard()
  }

  private fun checkSlabsAreEquivalent() {
    // Called only when exactly two slabs are active, so both indices exist. They come in board
    // order.
    val activeSlabs = board.slabs.filter { it.isActive }
    val firstActiveSlab = activeSlabs[0]
    val secondActiveSlab = activeSlabs[1]
    if (firstActiveSlab.value == secondActiveSlab.value) {
      onSuccess(firstActiveSlab, secondActiveSlab)
    } else {
      onFailure(firstActiveSlab, secondActiveSlab)
    }
  }

  /**
   * A null secondSlab means a hint: only the first slab is marked, no pair is counted, and a
   * one-off fade just restores input. animateFirstSlab false leaves the first slab's new mark
   * alpha as loaded.
   */
  private fun onSuccess(firstSlab: Slab, secondSlab: Slab?, animateFirstSlab: Boolean = true) {
    isEnabled = false

    firstSlab.also { slab ->
      slab.isActive = true
      slab.resultDrawable = getResultDrawable(true, slab.rect)
    }

    secondSlab?.also { slab ->
      slab.isActive = true
      slab.resultDrawable = getResultDrawable(true, slab.rect)
      openedPairsCount++
    }

    val animationManager = if (secondSlab != null) {
      showSuccessAnimationManagerWithHide
    } else {
      AnimationManager(0f, 255f).setup {
        it.duration = SUCCESS_FAIL_DURATION
      }.onAnimationEnd {
        isEnabled = true
      }
    }

    animationManager.animate(false) {
      if (animateFirstSlab) {
        firstSlab.resultDrawable?.alpha = it.toInt()
      }
      secondSlab?.resultDrawable?.alpha = it.toInt()
      triggerUpdateBoard()
    }
  }

  internal fun onSuccessEnd() {
    isEnabled = true

    // Only the just-matched slabs are active here, since onSuccess set both.
    board.slabs.forEach { slab ->
      if (slab.isActive) {
        slab.reset()
      }
    }

    // For example, with pairsCount 4 the fourth match emits success. Tutorial matches never do.
    if (openedPairsCount == pairsCount && !isTutorial) {
      onPuzzleSuccessSubject.onNext(Unit)
    }
  }

  private fun onFailure(firstSlab: Slab, secondSlab: Slab) {
    isEnabled = false

    firstSlab.also { slab ->
      slab.isActive = false
      slab.resultDrawable = getResultDrawable(false, slab.rect)
    }

    secondSlab.also { slab ->
      slab.isActive = false
      slab.resultDrawable = getResultDrawable(false, slab.rect)
    }

    // The failure event fires at once, before the 1.3 s fade-and-restart chain.
    onPuzzleFailureSubject.onNext(Unit)

    showFailAnimationManager.animate {
      board.slabs.forEach { slab ->
        slab.resultDrawable?.alpha = it.toInt()
      }
      triggerUpdateBoard()
    }
  }

  private fun getResultDrawable(result: Boolean, rectF: RectF): Drawable? {
    val drawableResId = if (result) R.drawable.ic_equivalent_slab_success else R.drawable.ic_equivalent_slab_fail
    // mutate gives each slab its own drawable state, so alpha changes on one mark don't show on
    // others. roundOut widens the float rect to whole pixels, and the mark covers the full slab,
    // not the inset icon.
    return ContextCompat.getDrawable(context, drawableResId)?.mutate()?.apply {
      val rect = Rect().apply { rectF.roundOut(this) }
      bounds = rect
    }
  }

  fun showTip() {
    // Interrupts any running match fade before the board is re-read.
    showSuccessAnimationManagerWithHide.cancel()
    hideSuccessAnimationManager.cancel()

    board.slabs.forEach { it.isPressed = false }

    // With no slab selected, the first slab of the first pair is hinted. With one selected, its
    // pair is completed. If that slab has no partner, it is deselected and a fresh hint is shown.
    // With two selected, only the press state is cleared.
    when (board.slabs.filter { it.isActive }.size) {
      0 -> selectRightSlab()
      1 -> {
        val activeSlab = board.slabs.first { it.isActive }
        val notActivePair = getEquivalentPairs().firstOrNull { it.first == activeSlab || it.second == activeSlab }
        if (notActivePair != null) {
          board.slabs.forEach { it.isActive = false }
          onSuccess(notActivePair.first, notActivePair.second, animateFirstSlab = false)
        } else {
          activeSlab.isActive = false
          selectRightSlab()
        }
      }
    }
    triggerUpdateBoard()
  }

  private fun selectRightSlab() {
    getEquivalentPairs().firstOrNull()?.first?.let {
      onSuccess(it, null)
    }
  }

  // Pairs every slab with the first other slab holding the same value
  private fun getEquivalentPairs(): List<Pair<Slab, Slab>> {
    return board.slabs.flatMap { slab ->
      board.slabs.firstOrNull { it.value == slab.value && it.value != null && it.xy != slab.xy }
        ?.let { listOf(slab to it) } ?: emptyList()
    }
  }

  fun restart() {
    // The board height and pairsCount stay as loadPuzzle set them.
    regenerateSlabs()
    openedPairsCount = 0
    triggerUpdateBoard()
  }

  fun pause() {
    // Only the four success and failure fades are paused. The tutorial pulse and the one-off hint
    // fade keep running.
    showFailAnimationManager.pause()
    hideFailAnimationManager.pause()
    showSuccessAnimationManagerWithHide.pause()
    hideSuccessAnimationManager.pause()
  }

  fun resume() {
    showFailAnimationManager.resume()
    hideFailAnimationManager.resume()
    showSuccessAnimationManagerWithHide.resume()
    hideSuccessAnimationManager.resume()
  }

  private fun cancelAnimations() {
    showFailAnimationManager.cancel()
    hideFailAnimationManager.cancel()
    showSuccessAnimationManagerWithHide.cancel()
    hideSuccessAnimationManager.cancel()
  }

  fun setupColorScheme(colorScheme: LevelColorScheme) {
    this.colorScheme = colorScheme
    // Observers get a new PaintManager built from the scheme on the next refresh.
    board = board.copy(paint = PaintManager(colorScheme))
    triggerUpdateBoard()
  }

  internal fun triggerUpdateBoard() = onBoardRefreshSubject.onNext(Unit)

  private fun updateBoard(newBoard: Board) = boardSubject.onNext(newBoard)

  companion object {
    // The board width in layout units. Slab sizes and the board height are derived from it.
    private const val FIELD_WIDTH = 328f
    private const val SLAB_PADDING = 8f
    private const val DRAWABLE_PADDING = SLAB_PADDING

    private const val SUCCESS_FAIL_DURATION = 400L
    private const val SUCCESS_FAIL_PREVIEW_DURATION = 500L
  }
}
