/*
 * Draws a vertical stack of rounded slabs, one per order item of a Board, and lets the user drag
 * unlocked slabs up or down to reorder them. Setting a board or a size change rebuilds the slabs
 * through generateSlabs and calculateSlabsBounds, which spread them evenly over the view height.
 * Touch handling moves the selected slab and swaps it with a neighbour once it travels far enough,
 * and each order change is published on onNewOrderObservable. showTip animates the next correctly
 * ordered slab into the top unlocked slot and locks it in board.movedByTip. Locked slabs can't be
 * dragged and bound how high a drag may go. Switching to a board with a different puzzleId slides
 * the old and new boards sideways with two animators.
 */
package com.oblatro.lines.game.trueorder.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import com.oblatro.lines.game.trueorder.R
import com.oblatro.lines.game.trueorder.catalog.OrderItem
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.abs

class TrueOrderPuzzleView(context: Context, attributeSet: AttributeSet?) :
  View(context, attributeSet) {

  var board: Board = Board()
    set(value) {
      // The slide runs only when both boards carry a puzzleId other than -1 and the ids differ;
      // otherwise the board is swapped in place with no animation.
      if (field.puzzleId != -1L && value.puzzleId != -1L && field.puzzleId != value.puzzleId) {
        oldBoard = field

        // With width 1080 going forward, the new board slides from 1080 to 0 and the old one from
        // 0 to -1080; going back, they slide from -1080 to 0 and from 0 to 1080.
        var newBoardStart = width.toFloat()
        var oldBoardEnd = newBoardStart

        // going back to an earlier puzzle slides the boards the other way
        if (field.puzzlePosition > value.puzzlePosition) {
          oldBoardEnd *= -1f
          newBoardStart *= -1f
        }

        boardSlideAnimator.cancel()
        boardSlideAnimator.setFloatValues(newBoardStart, 0f)
        boardSlideAnimator.start()

        oldBoardSlideAnimator.cancel()
        oldBoardSlideAnimator.setFloatValues(0f, -oldBoardEnd)
        oldBoardSlideAnimator.start()
      }

      // generateSlabs builds slabs from the new board's items, and their bounds come from the
      // current view size.
      field = value
      generateSlabs()
    }

  /**
   * The subject is serialized, so onNext calls from several threads reach subscribers one at a
   * time.
   */
  private val onNewOrderSubject: Subject<NewOrder> = PublishSubject.create<NewOrder>().toSerialized()
  val onNewOrderObservable: Observable<NewOrder> = onNewOrderSubject

  private val onPuzzleReadyToInteractSubject: Subject<Boolean> =
    PublishSubject.create<Boolean>().toSerialized()

  val onPuzzleReadyToInteractObservable: Observable<Boolean> = onPuzzleReadyToInteractSubject

  /**
   * startX, startY and startSlabTop are the touch point and slab top when the drag began;
   * ACTION_MOVE shifts startY and startSlabTop after each swap, so the distance is measured from
   * the slab's new slot.
   */
  private var selectedSlab: Slab? = null
  private var startY = 0f
  private var startX = 0f
  private var startSlabTop = 0f

  /**
   * Holds the previous board while it slides out; onDraw draws it until boardSlideAnimator ends
   * and clears it.
   */
  private var oldBoard: Board? = null
  /**
   * Both translations invalidate on assignment, so every animator frame redraws.
   */
  private var boardTranslationX = 0f
    set(value) {
      field = value
      invalidate()
    }
  private var oldBoardTranslationX = 0f
    set(value) {
      field = value
      invalidate()
    }
  private var boardSlideAnimator = ValueAnimator().apply {
    duration = NEW_LEVEL_DURATION
    addUpdateListener {
      boardTranslationX = it.animatedValue as Float
    }
    addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animator: Animator) {}

      override fun onAnimationEnd(animator: Animator) {
        oldBoard = null
      }

      override fun onAnimationCancel(animator: Animator) {}

      override fun onAnimationStart(animator: Animator) {}

    })
  }
  private var oldBoardSlideAnimator = ValueAnimator().apply {
    duration = NEW_LEVEL_DURATION
    addUpdateListener {
      oldBoardTranslationX = it.animatedValue as Float
    }
  }

  /**
   * False while a tip animation runs; onTouchEvent then consumes touches and ignores them.
   */
  private var canInteract = true
  /**
   * At start it blocks touches, reports not ready and locks the tip slab so it already draws in
   * tip style and on top. At end it re-enables touches and calls onTipShown to commit the order.
   */
  private val tipAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
    duration = TIP_DURATION
    interpolator = AccelerateDecelerateInterpolator()
    addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animator: Animator) {}

      override fun onAnimationEnd(animator: Animator) {}

      override fun onAnimationCancel(animator: Animator) {}

      override fun onAnimationStart(animator: Animator) {
        canInteract = false
        onPuzzleReadyToInteractSubject.onNext(false)
        board.movedByTip.add(board.slabList[indexOfTipSlab].orderItem)
        board.slabList[indexOfTipSlab].displayOnTop = true
      }
    })

    addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animator: Animator) {}

      override fun onAnimationEnd(animator: Animator) {
        onPuzzleReadyToInteractSubject.onNext(true)
        canInteract = true
        onTipShown()
      }

      override fun onAnimationCancel(animator: Animator) {}

      override fun onAnimationStart(animator: Animator) {}
    })
  }
  /**
   * indexOfTipSlab is the tip slab's list index, and indexOfTipReplace is the slot it moves to,
   * which is the count of slabs already placed by tips.
   */
  private var indexOfTipSlab = -1
  private var indexOfTipReplace = -1

  /**
   * Tints drag handles only when generateSlabs loads them, so applyColors affects handle tint on
   * the next rebuild.
   */
  private var mainColor = "#39A153".toColorInt()
  private val slabPaint = Paint().apply { color = "#EDE8DC".toColorInt() }
  private val slabTipPaint = Paint().apply { color = "#E4E5E5".toColorInt() }
  private val indexPaint = Paint().apply { color = "#39A153".toColorInt() }
  private val slabStrokePaint = Paint().apply {
    color = "#39A153".toColorInt()
    style = Paint.Style.STROKE
    strokeWidth = 2f.dpToPx()
  }

  private val indexTextPaint = TextPaint().apply {
    isAntiAlias = true
    textAlign = Paint.Align.CENTER
    typeface = ResourcesCompat.getFont(context, com.oblatro.lines.utils.R.font.nunito_sans_bold)
    color = Color.WHITE
    textSize = 14f.dpToPx()
  }
  private val textBounds = Rect()

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if (changed) {
      generateSlabs()
    }
  }

  /**
   * Each order item becomes a fresh Slab with new bounds and newly loaded drawables. The id is the
   * drawable resource, and slabs are later found by id with indexOfFirst, so items sharing a
   * drawable resolve to the first match.
   */
  private fun generateSlabs() {
    board.slabList = board.orderItems
      .map {
        Slab(
          id = it.drawableRes,
          bounds = RectF(),
          drawable = getDrawable(it.drawableRes),
          dragDrawable = getDrawable(R.drawable.drag_n_drop, mainColor),
          orderItem = it,
          displayOnTop = false
        )
      }
      .toMutableList()
    calculateSlabsBounds()
  }

  private fun calculateSlabsBounds() {
    val slabsCount = board.slabList.size
    // With no slabs it returns before dividing by zero, and it emits no ready event.
    if (slabsCount == 0) return
    val availableHeight = height - VERTICAL_PADDING * 2
    // With height 500, vertical padding 4, slab padding 8 and 4 slabs (density 1), the available
    // height is 492, the slab height is (492 - 24) / 4 = 117 and the step is 125. The tops are
    // then 4, 129, 254 and 379, and the last bottom is 496.
    board.slabHeight = (availableHeight - SLAB_PADDING * (slabsCount - 1)) / slabsCount
    board.slabHeightWithPadding = board.slabHeight + SLAB_PADDING
    val horizontalRange = HORIZONTAL_PADDING to (width - HORIZONTAL_PADDING)
    board.slabList.forEachIndexed { index, slab ->
      val top = index * board.slabHeightWithPadding + VERTICAL_PADDING
      val bottom = top + board.slabHeight
      slab.bounds.left = horizontalRange.first
      slab.bounds.top = top
      slab.bounds.right = horizontalRange.second
      slab.bounds.bottom = bottom
    }
    invalidate()
    // Emitted after every layout pass, including the one that ends a tip through onTipShown.
    onPuzzleReadyToInteractSubject.onNext(true)
  }

  fun showTip() {
    // Further calls are ignored while a tip is animating.
    if (tipAnimator.isRunning) return
    // Among unlocked slabs it takes the one with the smallest value for ascending or the largest
    // for descending. For values [3, 1, 2] ascending with nothing locked, it takes value 1, which
    // moves from index 1 to slot 0.
    val slab = board.slabList
      .asSequence()
      .filter { !board.movedByTip.contains(it.orderItem) }
      .sortedBy { it.orderItem.value }
      .run {
        when (board.sortOrder) {
          SortOrder.ASCENDING -> firstOrNull()
          SortOrder.DESCENDING -> lastOrNull()
        }
      }

    if (slab != null) {
      indexOfTipSlab = board.slabList.indexOfFirst { slab.id == it.id }
      indexOfTipReplace = board.movedByTip.size
      // A slab already in its target slot is locked and committed at once, with no animation.
      if (indexOfTipSlab == indexOfTipReplace) {
        board.movedByTip.add(board.slabList[indexOfTipSlab].orderItem)
        onTipShown()
        return
      }

      // The old update listener is removed so listeners from earlier tips don't pile up on the
      // shared animator.
      tipAnimator.removeAllUpdateListeners()
      tipAnimator.addUpdateListener {
        val progress = it.animatedValue as Float
        val newIndex = indexOfTipReplace
        val oldIndex = indexOfTipSlab

        // Slabs with newIndex <= index < oldIndex move down one step as progress goes to 1, while
        // the tip slab rises (oldIndex - newIndex) steps. With old 3 and new 1, slabs 1 and 2 end
        // at slots 2 and 3 and the tip slab ends at slot 1; other slabs stay put.
        board.slabList.forEachIndexed { index, item ->
          if (index < oldIndex && newIndex <= index) {
            val top = (index + progress) * board.slabHeightWithPadding + VERTICAL_PADDING
            val bottom = top + board.slabHeight
            item.bounds.top = top
            item.bounds.bottom = bottom
          } else if (index == oldIndex) {
            val top =
              (index - (index - newIndex) * progress) * board.slabHeightWithPadding + VERTICAL_PADDING
            val bottom = top + board.slabHeight
            item.bounds.top = top
            item.bounds.bottom = bottom
          }
        }
        postInvalidateOnAnimation()
      }
      tipAnimator.start()
    }
  }

  /**
   * The list is still in its pre-animation order, so sorting by top makes it match the drawn
   * positions before the order is written back and published with afterTip true.
   * calculateSlabsBounds then snaps every slab to its exact slot.
   */
  private fun onTipShown() {
    // reorder slabs by their position on screen
    if (board.slabList.size > 1) {
      board.slabList.sortBy { it.bounds.top }
    }
    board.slabList.forEach { it.displayOnTop = false }

    val newOrder = board.slabList.map { it.orderItem }
    board.orderItems = newOrder
    onNewOrderSubject.onNext(
      NewOrder(
        orderItems = newOrder,
        movedByTip = board.movedByTip,
        afterTip = true
      )
    )
    calculateSlabsBounds()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The old board is drawn first so the incoming board paints over it.
    oldBoard?.let {
      drawBoard(it, canvas, oldBoardTranslationX)
    }

    drawBoard(board, canvas, boardTranslationX)
  }

  /**
   * Two passes draw the dragged or tip-moving slabs over the rest. save and restoreToCount keep
   * this board's translation off the next board drawn.
   */
  private fun drawBoard(board: Board, canvas: Canvas, translationX: Float) {

    val saveCount = canvas.save()
    canvas.translate(translationX, 0f)
    try {
      board.slabList.forEach {
        if (!it.displayOnTop) {
          drawSlab(canvas, board.slabHeight, it)
        }
      }
      board.slabList.forEach {
        if (it.displayOnTop) {
          drawSlab(canvas, board.slabHeight, it)
        }
      }
    } finally {
      canvas.restoreToCount(saveCount)
    }
  }

  private fun drawSlab(
    canvas: Canvas,
    slabHeight: Float,
    slab: Slab
  ) {
    // The image width follows the slab height through the aspect ratio. The offset is added to
    // bounds.left, so the image sits at view centre when left equals HORIZONTAL_PADDING and
    // follows a sideways drag otherwise.
    val imageWidth = DRAWABLE_ASPECT_RATIO * slabHeight
    val horizontalOffset = (width - imageWidth) / 2f - HORIZONTAL_PADDING
    slab.drawable.setBounds(
      (horizontalOffset + slab.bounds.left).toInt(),
      slab.bounds.top.toInt(),
      (horizontalOffset + slab.bounds.left + imageWidth).toInt(),
      slab.bounds.bottom.toInt()
    )
    // The handle is centred vertically in the slab and inset DRAG_N_DROP_PADDING from its right
    // edge.
    val dragTop = slab.bounds.top + (slabHeight - DRAG_N_DROP_SIZE) / 2f
    val dragRight = slab.bounds.right - DRAG_N_DROP_PADDING
    slab.dragDrawable.setBounds(
      (dragRight - DRAG_N_DROP_SIZE).toInt(),
      dragTop.toInt(),
      dragRight.toInt(),
      (dragTop + DRAG_N_DROP_SIZE).toInt()
    )

    val isSelected = selectedSlab?.let { slab.id == it.id } ?: false
    // The alpha is reset for every slab because slabPaint is shared; only the selected slab draws
    // at 75% with an outline.
    slabPaint.alpha = if (isSelected) 0.75f.toIntAlpha() else 1f.toIntAlpha()

    // Locked slabs use the tip paint and show a numbered badge instead of the drag handle.
    val isTipUsed = board.movedByTip.contains(slab.orderItem)
    canvas.drawRoundRect(
      slab.bounds,
      SLAB_RADIUS,
      SLAB_RADIUS,
      if (isTipUsed) slabTipPaint else slabPaint
    )

    if (isSelected) {
      canvas.drawRoundRect(slab.bounds, SLAB_RADIUS, SLAB_RADIUS, slabStrokePaint)
    }

    if (isTipUsed) {
      val indexTop = slab.bounds.top + (slabHeight - INDEX_SIZE) / 2
      val indexBottom = indexTop + INDEX_SIZE
      val indexLeft = HORIZONTAL_PADDING + INDEX_PADDING
      val indexRight = indexLeft + INDEX_SIZE

      canvas.drawRoundRect(
        indexLeft,
        indexTop,
        indexRight,
        indexBottom,
        INDEX_SIZE,
        INDEX_SIZE,
        indexPaint
      )
      // The badge number is the 1-based rank by on-screen top, not the list index, so during a tip
      // animation it follows the drawn position.
      val index = board.slabList
        .sortedBy { it.bounds.top }
        .indexOfFirst { slab.id == it.id }

      val text = (index + 1).toString()
      indexTextPaint.getTextBounds(text, 0, text.length, textBounds)
      // exactCenterY is negative for text above the baseline, so subtracting it drops the baseline
      // until the glyphs centre in the badge.
      val textY = (indexTop + indexBottom) / 2 - textBounds.exactCenterY()
      canvas.drawText(
        text,
        (indexLeft + indexRight) / 2,
        textY,
        indexTextPaint
      )
    }
    slab.drawable.draw(canvas)
    if (!isTipUsed) {
      slab.dragDrawable.draw(canvas)
    }
  }

  /**
   * The paints take effect on the next draw; mainColor reaches handle tint only when slabs are
   * next generated.
   */
  fun applyColors(slabColor: Int, mainColor: Int) {
    slabPaint.color = slabColor
    indexPaint.color = mainColor
    slabStrokePaint.color = mainColor
    this.mainColor = mainColor
  }

  /**
   * The non-null assertion throws if ContextCompat.getDrawable returns null for the resource.
   */
  private fun getDrawable(@DrawableRes res: Int, color: Int? = null): Drawable {
    return ContextCompat.getDrawable(context, res)!!.apply {
      color?.let { setTint(it) }
    }.mutate()
  }

  /**
   * It always returns true, so the view keeps the whole gesture; during a tip, every event is
   * swallowed.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!canInteract) return true
    when (event.actionMasked) {
      MotionEvent.ACTION_UP -> {
        // On release the dragged slab snaps back to the slot for its current list index, and any
        // sideways drag is dropped.
        selectedSlab?.let { slab ->
          val slabIndex = board.slabList.indexOfFirst { slab.id == it.id }
          slab.bounds.top = slabIndex * board.slabHeightWithPadding + VERTICAL_PADDING
          slab.bounds.left = HORIZONTAL_PADDING
          slab.bounds.bottom = slab.bounds.top + board.slabHeight
          slab.bounds.right = width - HORIZONTAL_PADDING
          slab.drawable.bounds.apply {
            top = slab.bounds.top.toInt()
            bottom = slab.bounds.bottom.toInt()
          }
          val dragTop = slab.bounds.top + (board.slabHeight - DRAG_N_DROP_SIZE) / 2f
          slab.dragDrawable.bounds.apply {
            top = dragTop.toInt()
            bottom = (dragTop + DRAG_N_DROP_SIZE).toInt()
          }

          slab.displayOnTop = false
        }
        selectedSlab = null
        postInvalidateOnAnimation()
      }

      MotionEvent.ACTION_DOWN -> {
        if (selectedSlab == null) {
          // The first slab containing the touch is taken. A locked slab is dropped again; a touch
          // on empty space leaves no selection and sets startSlabTop to 0.
          selectedSlab = board.slabList.firstOrNull {
            it.bounds.contains(event.x, event.y)
          }

          val isTipUsed = board.movedByTip.contains(selectedSlab?.orderItem)
          if (!isTipUsed) {
            startSlabTop = selectedSlab?.bounds?.top ?: 0f
            selectedSlab?.displayOnTop = true
            startY = event.y
            startX = event.x
            postInvalidateOnAnimation()
          } else {
            selectedSlab = null
          }
        }
      }

      MotionEvent.ACTION_MOVE -> {
        val distanceY = event.y - startY
        val distanceX = event.x - startX

        // Moves are rejected while the top would enter the locked area or the bottom would pass
        // the view height. With 2 locked slabs and a step of 125, the top must stay at 250 or
        // more.
        val top = startSlabTop + distanceY
        val bottom = top + board.slabHeight
        if (
          top < board.movedByTip.size * board.slabHeightWithPadding ||
          bottom > height
        ) return true

        selectedSlab?.let { slab ->
          slab.bounds.top = top
          slab.bounds.left = distanceX + HORIZONTAL_PADDING
          slab.bounds.bottom = bottom
          slab.bounds.right = slab.bounds.left + width - HORIZONTAL_PADDING * 2
          slab.drawable.bounds.apply {
            this.top = slab.bounds.top.toInt()
            this.bottom = slab.bounds.bottom.toInt()
          }
          val dragTop = slab.bounds.top + (board.slabHeight - DRAG_N_DROP_SIZE) / 2f
          slab.dragDrawable.bounds.apply {
            this.top = dragTop.toInt()
            this.bottom = (dragTop + DRAG_N_DROP_SIZE).toInt()
          }

          val slabIndex = board.slabList.indexOfFirst { slab.id == it.id }
          // A swap fires past half a slab plus padding, which is 117 * 0.5 + 8 = 66.5 in the
          // example above.
          val isEnoughOffset = abs(distanceY) > board.slabHeight * 0.5f + SLAB_PADDING
          if (isEnoughOffset) {
            val otherSlab =
              if (distanceY < 0 && slabIndex > 0) {
                board.slabList[slabIndex - 1]
              } else {
                board.slabList[slabIndex + 1]
              }

            // Dragging down 70 gives direction -1 and distance -125: the neighbour below moves up
            // a slot and the slab takes index + 1. startY and startSlabTop then grow by 125, so
            // the distance becomes -55 while the drawn top stays the same.
            val nextTopDirection = if (distanceY > 0) -1 else 1
            val nextTopDistance = nextTopDirection * board.slabHeightWithPadding

            otherSlab.bounds.top += nextTopDistance
            otherSlab.bounds.bottom = otherSlab.bounds.top + board.slabHeight

            // The slab goes to index - direction, which is one slot down for a downward drag and
            // one slot up otherwise, and the neighbour takes its old index.
            board.slabList[slabIndex - nextTopDirection] = slab
            board.slabList[slabIndex] = otherSlab

            onNewOrderSubject.onNext(
              NewOrder(
                orderItems = board.slabList.map { it.orderItem },
                movedByTip = board.movedByTip,
                afterTip = false
              )
            )
            startSlabTop -= nextTopDistance
            startY -= nextTopDistance
          }
          postInvalidateOnAnimation()
        }
      }
    }

    return true
  }

  /**
   * resume and pause act on all three animators together, so the slides and the tip freeze and
   * continue in step.
   */
  fun resume() {
    boardSlideAnimator.resume()
    oldBoardSlideAnimator.resume()
    tipAnimator.resume()
  }

  fun pause() {
    boardSlideAnimator.pause()
    oldBoardSlideAnimator.pause()
    tipAnimator.pause()
  }

  /**
   * Clears the drag state only; the slab's bounds and displayOnTop stay as they are.
   */
  fun resetSelectedSlab() {
    startY = 0f
    startX = 0f
    startSlabTop = 0f
    selectedSlab = null
  }

  companion object {
    /**
     * The dp sizes are converted to pixels once, when the companion object is first used.
     */
    private val DRAG_N_DROP_SIZE = 32f.dpToPx()
    private val DRAG_N_DROP_PADDING = 18f.dpToPx()
    private val HORIZONTAL_PADDING = 16f.dpToPx()
    private val VERTICAL_PADDING = 4f.dpToPx()
    private val SLAB_RADIUS = 12f.dpToPx()
    private val SLAB_PADDING = 8f.dpToPx()

    private val INDEX_PADDING = 8f.dpToPx()
    private val INDEX_SIZE = 20f.dpToPx()

    private const val TIP_DURATION = 250L
    private const val NEW_LEVEL_DURATION = 400L

    /**
     * The width-to-height ratio of slab images; drawSlab multiplies it by the slab height to get
     * the image width.
     */
    private const val DRAWABLE_ASPECT_RATIO = 400f / 212f
  }
}
