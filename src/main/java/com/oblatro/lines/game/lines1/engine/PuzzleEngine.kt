/*
 * Turns a puzzle layout into evenly spaced sample points and an ordered solution path, then reads
 * touch events as an attempt to trace every line once, publishing drawing state through Rx
 * subjects. loadPuzzle reads the layout on the io scheduler and samples each line's path on the
 * computation scheduler. It then swaps the results into the shared collections under the engine's
 * monitor, and puzzleLoaded blocks touch input until that swap is done. Touches build a list of
 * DrawnLine entries, each anchored at a sample index. refreshSolution turns that list into path
 * segments, node markers and a guideline, and emits success or failure. showTip animates a growing
 * prefix of the solution order and blocks touches while it runs.
 */
package com.oblatro.lines.game.lines1.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import com.oblatro.lines.game.base.utils.DirectedLine
import com.oblatro.lines.game.base.utils.LineDirection
import com.oblatro.lines.game.lines1.catalog.PuzzleLayout
import com.oblatro.lines.game.lines1.catalog.PuzzleLayoutLoader
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min

/**
 * The loader is used only inside loadPuzzle, and runs there on the io scheduler.
 */
class PuzzleEngine @Inject constructor(
    private val puzzleLayoutLoader: PuzzleLayoutLoader
) {

    /**
     * A BehaviorSubject replays the latest layout to each new subscriber, starting with an empty
     * PuzzleLayout. It is serialized because onNext is called from io-scheduler work and from
     * animation and touch callbacks.
     */
    private val puzzleLayoutSubject: Subject<PuzzleLayout> =
        BehaviorSubject.createDefault(PuzzleLayout()).toSerialized()

    /**
     * Holds the last emitted drawing state. Both refreshSolution and refreshTipSolution write to
     * it, so a tip frame replaces the user's drawing until the delayed clear in showTip runs.
     */
    internal val puzzleSolutionSubject: Subject<PuzzleSolution> =
        BehaviorSubject.createDefault(PuzzleSolution()).toSerialized()

    /**
     * Disposed on each new load and on reset, so the result of an older load cannot overwrite the
     * state of a newer one.
     */
    private var loadPuzzleLayoutDisposable: Disposable? = null

    /**
     * -1 marks "nothing loaded". reset puts it back so the next loadPuzzle passes the duplicate
     * check.
     */
    private var puzzleId = -1L
    private var puzzleIteration = -1
    private var puzzleLoaded = false

    @Synchronized
    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        // A repeat call with the same pair is a no-op. For example, (5, 0) after (5, 0) keeps the
        // current state, while (5, 1) reloads and clears the drawing.
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) return

        this.puzzleId = puzzleId
        this.puzzleIteration = iteration
        // The tip restarts from its first step for every newly loaded puzzle or iteration.
        tipProgress = 0f
        totalSolutionLength = 0f

        // onPuzzleMotionEvent ignores input from here until the subscriber below has installed the
        // prepared data.
        puzzleLoaded = false

        loadPuzzleLayoutDisposable?.dispose()
        // fromCallable and doOnSuccess run on the io scheduler, so the layout and a blank solution
        // are published before sampling finishes on the computation scheduler.
        loadPuzzleLayoutDisposable = Single.fromCallable {
            puzzleLayoutLoader.load(puzzleId)
        }
            .doOnSuccess {
                puzzleLayoutSubject.onNext(it)
                puzzleSolutionSubject.onNext(PuzzleSolution())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { puzzleLayout ->
                val globalPointList = mutableListOf<LookupPoint>()
                val lookupLineByIdMap = mutableMapOf<Long, LookupLine>()
                val graph = PuzzleGraph()
                var totalLength = 0f

                val positionTan = FloatArray(2)
                val pathMeasure = PathMeasure()
                puzzleLayout.lines.forEach { lineLayout ->
                    pathMeasure.setPath(lineLayout.path, false)
                    val currentLineLength = pathMeasure.length
                    totalLength += currentLineLength

                    // Sample the line into evenly spaced lookup points
                    val segmentCount = (Math.round(currentLineLength / BASE_LINE_SEGMENT_LENGTH)) + 1
                    val segmentDelta = currentLineLength / segmentCount

                    val lineLookupPointList = mutableListOf<LookupPoint>()
                    (0..segmentCount).forEach { pointNumber ->
                        val distance = segmentDelta * pointNumber
                        // Only the position is needed, so the tangent array is null and
                        // positionTan holds x and y for the destructuring below.
                        pathMeasure.getPosTan(distance, positionTan, null)
                        val (x, y) = positionTan
                        // pointNumber becomes the sample's position, which is its index in the
                        // line's point list. DrawnLine anchors refer to this index.
                        val lookupPoint = LookupPoint(lineLayout.id, x, y, distance, pointNumber)
                        globalPointList.add(lookupPoint)
                        lineLookupPointList.add(lookupPoint)
                    }

                    lookupLineByIdMap[lineLayout.id] = LookupLine(lineLayout.id, lineLayout.path, lineLookupPointList, currentLineLength)
                    // The line's first and last samples act as its end nodes in the graph. The
                    // list from findEulerPath decides the order and direction in which
                    // refreshTipSolution reveals lines.
                    graph.addEdge(lineLookupPointList.first(), lineLookupPointList.last(), lineLayout.id)
                }

                val directedLineList = graph.findEulerPath()
                PuzzlePreparedData(globalPointList, lookupLineByIdMap, directedLineList, totalLength)
            }
            .subscribe { preparedData ->
                synchronized(this) {
                    globalPointList.clear()
                    globalPointList.addAll(preparedData.globalPointList)
                    lookupLineByIdMap.clear()
                    lookupLineByIdMap.putAll(preparedData.lookupLineByIdMap)
                    directedLineList.clear()
                    directedLineList.addAll(preparedData.directedLineList)

                    // refreshTipSolution indexes tipPathList by segment number, so it needs at
                    // least one reusable Path for each directed line.
                    directedLineList.forEach { _ -> tipPathList += Path() }

                    this.totalSolutionLength = preparedData.totalSolutionLength

                    drawnLines.clear()
                    nearDrawnLine = true

                    prevNode = null
                    currentNode = null

                    // Readiness is signalled and puzzleLoaded is set inside the same lock, so
                    // touch input starts only with a complete, cleared drawing state.
                    onPuzzleReadyToInteractSubject.onNext(true)
                    puzzleLoaded = true
                }
            }
    }

    /**
     * Returns the engine to the empty state: it stops the pending load, cancels node animations,
     * drops the delayed tip tasks and publishes an empty layout and solution.
     */
    @Synchronized
    fun reset() {
        loadPuzzleLayoutDisposable?.dispose()

        puzzleLoaded = false
        // Only the id is reset. That is enough for the next loadPuzzle call with any real id to
        // pass the duplicate check.
        puzzleId = -1L

        puzzleLayoutSubject.onNext(PuzzleLayout())
        puzzleSolutionSubject.onNext(PuzzleSolution())

        globalPointList.clear()
        lookupLineByIdMap.clear()
        directedLineList.clear()

        drawnLines.clear()
        nearDrawnLine = true

        prevNodeAnimator?.cancel()
        currentNodeAnimator?.cancel()
        prevNode = null
        currentNode = null

        // This goes through the setter, so it also emits true on the readiness stream.
        tipInProgress = false

        postTipDelayDisposable?.dispose()
        enableTipDelayDisposable?.dispose()

        attemptComplete = false
    }

    val puzzleLayoutObservable: Observable<PuzzleLayout>
        get() = puzzleLayoutSubject

    val puzzleSolutionObservable: Observable<PuzzleSolution>
        get() = puzzleSolutionSubject

    /**
     * These PublishSubjects do not replay, so a subscriber only sees success or failure events
     * emitted after it subscribes.
     */
    private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject

    /**
     * The setter publishes the inverse on the readiness stream: false while a tip plays, true once
     * it may be dismissed. onPuzzleMotionEvent drops every event while this is true.
     */
    var tipInProgress: Boolean = false
        @Synchronized get
        internal set(value) {
            field = value
            onPuzzleReadyToInteractSubject.onNext(!value)
        }

    private var tipAnimator: Animator? = null

    /**
     * The fraction of the total solution length that the next tip reveals, from 0 to 1. It
     * accumulates across calls to showTip.
     */
    @set:Synchronized
    @get:Synchronized
    var tipProgress = 0f

    @Synchronized
    fun showTip() {
        // Only one tip can run at a time. Progress goes 0 to 0.33, 0.66, then 0.99, which is at
        // least 0.98 and so snaps to 1, and it stays at 1 afterwards.
        if (tipInProgress) return
        tipInProgress = true
        tipProgress = min(tipProgress + TIP_INCREMENT, 1f)
        if (tipProgress >= 0.98f) {
            tipProgress = 1f
        }

        // The duration keeps the drawing speed constant. With a total of 600 at progress 0.33, 198
        // units animate over 198 * 1000 / 200 = 990 ms.
        val showTipLength = tipProgress * totalSolutionLength

        val valueAnimator = ValueAnimator.ofFloat(0f, showTipLength)
        valueAnimator.duration = (showTipLength * 1000f / TIP_DRAW_SPEED).toLong()
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { valueAnimator ->
            animatedTipSolutionLength = valueAnimator.animatedValue as Float
            refreshTipSolution()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // The hint stays on screen for 1 s after drawing and is then cleared. Touches are
            // re-enabled at 1.5 s, after the hint is gone.
            override fun onAnimationEnd(animation: Animator) {
                postTipDelayDisposable = AndroidSchedulers.mainThread().scheduleDirect({
                    puzzleSolutionSubject.onNext(PuzzleSolution())
                }, 1000, TimeUnit.MILLISECONDS)

                enableTipDelayDisposable = AndroidSchedulers.mainThread().scheduleDirect({
                    tipInProgress = false
                }, 1500, TimeUnit.MILLISECONDS)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        valueAnimator.start()
        tipAnimator = valueAnimator
    }

    /**
     * The length revealed in the current tip frame, written by the animator and read by
     * refreshTipSolution.
     */
    private var animatedTipSolutionLength = 0f
    /**
     * Pending main-thread tasks from showTip, disposed in reset so they cannot fire after the
     * puzzle is cleared.
     */
    private var enableTipDelayDisposable: Disposable? = null
    private var postTipDelayDisposable: Disposable? = null

    // Draws the solution lines in Euler path order up to the animated tip length
    @Synchronized
    private fun refreshTipSolution() {
        // d is the remaining length budget. Each line takes min(its length, d). FORWARD draws from
        // the path start, and BACKWARD draws from the path end back toward the start. Example:
        // lengths 100 and 80 with d = 130 draw all of the first line, then 30 units of the second,
        // which is 50..80 if BACKWARD.
        val segmentList = mutableListOf<Path>()
        val pathMeasure = PathMeasure()
        var d = animatedTipSolutionLength
        for (directedLine in directedLineList) {
            val foundLine = lookupLineByIdMap.get(directedLine.lineId)!!
            pathMeasure.setPath(foundLine.path, false)
            val l = if (pathMeasure.length < d) pathMeasure.length else d
            d -= l

            var left = 0f
            var right = 0f

            when (directedLine.direction) {
                LineDirection.FORWARD -> {
                    left = 0f
                    right = l
                }
                LineDirection.BACKWARD -> {
                    left = pathMeasure.length - l
                    right = pathMeasure.length
                }
            }

            // Reuses the preallocated Path for this segment number, so no new Path is made per
            // animation frame.
            val segmentPath = tipPathList.get(segmentList.size)
            segmentPath.reset()
            pathMeasure.getSegment(left, right, segmentPath, true)
            segmentList += segmentPath

            // Stops once the budget is used up. If the budget covers the total length, every line
            // is drawn in full.
            if (d <= 0f) break
        }
        puzzleSolutionSubject.onNext(PuzzleSolution(segmentList))
    }

    @Synchronized
    fun onPuzzleMotionEvent(e: MotionEvent) {
        if (!puzzleLoaded) return
        if (tipInProgress) return

        // The current touch position is stored on every event and used as the far end of the
        // guideline.
        indexPoint.set(e.x, e.y)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new press starts a fresh attempt, so touching again retries after a success or
                // failure.
                attemptComplete = false
                drawnLines.clear()
                nearDrawnLine = true

                prevNode = null
                currentNode = null

                refreshSolution()
                onFingerTouch(e.x, e.y)
            }
            // Lifting the finger always ends the attempt. Failure is reported unless the attempt
            // was already marked complete.
            MotionEvent.ACTION_UP -> onFingerUp(e.x, e.y)
            MotionEvent.ACTION_MOVE -> onFingerTouch(e.x, e.y)
        }
    }

    /**
     * Decides in order: with no line yet, start the first line; if the last line is complete, try
     * to leave from its end node; otherwise follow, extend or swap the current incomplete line.
     */
    private fun onFingerTouch(touchX: Float, touchY: Float) {
        // Once an attempt has succeeded or failed, moves are ignored until the next ACTION_DOWN.
        if (attemptComplete) return

        if (drawnLines.isEmpty()) {
            appendFirstLine(touchX, touchY)
            return
        }

        if (drawnLines.last().complete) {
            appendNextLine(touchX, touchY)
            return
        }

        val lastDrawnLine = drawnLines.last()
        val lastDrawnLookupLine = lookupLineByIdMap.get(lastDrawnLine.id)!!
        val drawnLineAnchorPoint = lastDrawnLookupLine.points[lastDrawnLine.anchorPointPosition]
        // Example: anchor at (100, 100) and touch at (130, 140) gives hypot 50, which is not under
        // 50, so drawing freezes. refreshSolution then reports nearDrawnLine as false.
        this.nearDrawnLine = hypot(abs(touchX - drawnLineAnchorPoint.x).toDouble(), abs(touchY - drawnLineAnchorPoint.y).toDouble()) < NEAR_LINE_DISTANCE
        if (!nearDrawnLine) {
            refreshSolution()
            return
        }

        // Only complete lines are excluded, so the nearest sample may lie on the current line or
        // on any line not yet drawn.
        val closestPoint = findClosestFigurePoint(touchX, touchY, drawnLines.asSequence().filter { it.complete }.map { it.id }.toSet())
            ?: return

        if (drawnLines.last().id == closestPoint.lineId) {
            moveToPointOnLastDrawnLine(closestPoint)
            return
        }

        // The finger is nearer another line, so it is projected onto the current line, and that
        // sample may become the new anchor.
        val pointOnLasDrawnLine = findClosestLinePoint(drawnLines.last().id, touchX, touchY)
            ?: return
        val startPoint = getStartPoint(drawnLines.last())
        val hypot = hypot(abs(touchX - startPoint.x).toDouble(), abs(touchY - startPoint.y).toDouble())
        // A swap needs the finger within 75 of the current line's start node, and the projected
        // sample within 75 of that start in the drawing direction.
        val isCloseToStart = hypot < NEAR_START_DISTANCE && drawnLines.last().isCloseToStart(pointOnLasDrawnLine.distance)

        // Near the start node the current line may be swapped for another line leaving the same node
        if (isCloseToStart) {
            // The exclusion set holds only complete lines, so the current line itself can come
            // back as the candidate. The id check below rules that case out.
            val nearOriginatingNotDrawnLine = findClosestToTouchNodeOriginatingNotDrawnLine(startPoint.x, startPoint.y, touchX, touchY, drawnLines.asSequence().filter { it.complete }.map { it.id }.toSet())
            if (nearOriginatingNotDrawnLine != null && nearOriginatingNotDrawnLine.lineId != drawnLines.last().id) {
                val originatingLine = lookupLineByIdMap[nearOriginatingNotDrawnLine.lineId]!!
                // If the candidate's first sample lies within NODE_DELTA of the node, it is drawn
                // forward. Otherwise its last sample is taken as the one at the node, and it is
                // drawn backward.
                val originatingLineDirection = if (hypot(abs(originatingLine.points.first().x - startPoint.x).toDouble(),
                        abs(originatingLine.points.first().y - startPoint.y).toDouble()) < NODE_DELTA) LineDirection.FORWARD else LineDirection.BACKWARD

                // The incomplete line is replaced by the candidate, anchored at the candidate's
                // sample nearest to the touch.
                drawnLines.removeLast()

                drawnLines += DrawnLine(nearOriginatingNotDrawnLine.lineId, originatingLineDirection, nearOriginatingNotDrawnLine.anchorPointPosition,
                    originatingLine.points.size, originatingLine.length)

                refreshSolution()

                return
            }
        }

        moveToPointOnLastDrawnLine(pointOnLasDrawnLine)
    }

    private fun appendFirstLine(touchX: Float, touchY: Float) {
        // Any line may start the attempt.
        val lookupPoint = findClosestFigurePoint(touchX, touchY, mutableSetOf())
            ?: return

        val lookupLine = lookupLineByIdMap[lookupPoint.lineId]
            ?: return

        // The line starts from the end nearer the touch. Example: on a 100-unit line, a sample at
        // 30 gives FORWARD with anchor 30, and a sample at 70 gives BACKWARD from the last sample.
        val lineDirection = if (lookupPoint.distance < (lookupLine.length / 2f)) LineDirection.FORWARD else LineDirection.BACKWARD

        val drawnLine = DrawnLine(lookupPoint.lineId, lineDirection, lookupPoint.position,
            lookupLine.points.size, lookupLine.length)

        drawnLines += drawnLine

        refreshSolution()
    }

    private fun appendNextLine(touchX: Float, touchY: Float) {

        // After a complete line, the next line must leave from that line's end node in its drawn
        // direction.
        val lookupEndPoint = getEndPoint(drawnLines.last())

        val nearOriginatingNotDrawnLine = findClosestToTouchNodeOriginatingNotDrawnLine(
            lookupEndPoint.x, lookupEndPoint.y, touchX, touchY, drawnLines.asSequence().map { it.id }.toSet()
        )

        // With no undrawn line at the node, the attempt fails while any line is still undrawn. If
        // every line is drawn, refreshSolution has already reported success.
        if (nearOriginatingNotDrawnLine == null) {
            if (drawnLines.size < lookupLineByIdMap.keys.size) {
                attemptComplete = true
                onPuzzleFailureSubject.onNext(Unit)

                nearDrawnLine = true

                prevNode = null
                currentNode = null

                refreshSolution()
            }
            return
        }

        val originatingLine = lookupLineByIdMap[nearOriginatingNotDrawnLine.lineId]
            ?: return

        val originatingLineDirection = if (hypot(abs(originatingLine.points.first().x - lookupEndPoint.x).toDouble(),
                abs(originatingLine.points.first().y - lookupEndPoint.y).toDouble()) < NODE_DELTA) LineDirection.FORWARD else LineDirection.BACKWARD

        val drawnLine = DrawnLine(nearOriginatingNotDrawnLine.lineId, originatingLineDirection, nearOriginatingNotDrawnLine.anchorPointPosition,
            originatingLine.points.size, originatingLine.length)

        // Called before adding the line so the marker animates at the shared node. onNodeSelected
        // skips the restart when the node keeps the same coordinates.
        onNodeSelected(originatingLine.points[drawnLine.startPointPosition])

        drawnLines += drawnLine

        refreshSolution()
    }

    private fun moveToPointOnLastDrawnLine(point: LookupPoint) {
        // Within 25 of the end, the anchor snaps to the end sample and the line becomes complete.
        // Example: a FORWARD line of length 100 with the point at 80 snaps, since 80 > 75.
        val closeToEnd = drawnLines.last().isCloseToEnd(point.distance)
        val endPosition = if (closeToEnd) drawnLines.last().endPointPosition else point.position
        // copy gives the new entry its own segmentPath, because segmentPath is declared in the
        // class body and not in the constructor.
        drawnLines += drawnLines.removeLast().copy(anchorPointPosition = endPosition)
        refreshSolution()
    }

    /**
     * Returns the sample where drawing of this line begins, which depends on its direction.
     */
    private fun getStartPoint(line: DrawnLine): LookupPoint {
        val lookupLine = lookupLineByIdMap[line.id]!!
        return lookupLine.points[line.startPointPosition]
    }

    /**
     * Returns the sample where drawing of this line ends, which depends on its direction.
     */
    private fun getEndPoint(line: DrawnLine): LookupPoint {
        val lookupLine = lookupLineByIdMap[line.id]!!
        return lookupLine.points[line.endPointPosition]
    }

    /**
     * A linear scan over all samples. The strict comparison keeps the first of equally near
     * samples. Returns null when every line is excluded.
     */
    private fun findClosestFigurePoint(touchX: Float, touchY: Float, excludeLineIdSet: Set<Long>): LookupPoint? {
        var minDistance: Float = Float.MAX_VALUE
        var foundLookupPoint: LookupPoint? = null
        globalPointList.asSequence()
            .filter { !excludeLineIdSet.contains(it.lineId) }
            .forEach { lookupPoint ->
                val currentDistance = hypot(abs(lookupPoint.x - touchX).toDouble(), abs(lookupPoint.y - touchY).toDouble())
                    .toFloat()
                if (currentDistance < minDistance) {
                    foundLookupPoint = lookupPoint
                    minDistance = currentDistance
                }
            }

        return foundLookupPoint
    }

    /**
     * Like findClosestFigurePoint, but limited to one line. Returns null for an unknown id or a
     * line without samples.
     */
    private fun findClosestLinePoint(lineId: Long, touchX: Float, touchY: Float): LookupPoint? {
        val lookupLine = lookupLineByIdMap[lineId] ?: return null

        var minDistance: Float = Float.MAX_VALUE
        var foundPointPosition: Int? = null
        lookupLine.points.forEachIndexed { index, lookupPoint ->
            val currentDistance = hypot(abs(lookupPoint.x - touchX).toDouble(), abs(lookupPoint.y - touchY).toDouble())
                .toFloat()
            if (currentDistance < minDistance) {
                foundPointPosition = index
                minDistance = currentDistance
            }
        }

        return foundPointPosition?.let { lookupLine.points[it] }
    }

    @Synchronized
    private fun onFingerUp(x: Float, y: Float) {
        if (!attemptComplete) {
            attemptComplete = true
            onPuzzleFailureSubject.onNext(Unit)
        }

        nearDrawnLine = true

        prevNode = null
        currentNode = null

        refreshSolution()
    }

    /**
     * Candidates arrive ordered by how near the touch is to them, so the first line with either
     * end within NODE_DELTA of the node wins. Returns null when no remaining line touches the
     * node.
     */
    private fun findClosestToTouchNodeOriginatingNotDrawnLine(nodeX: Float, nodeY: Float, touchX: Float, touchY: Float, excludeLineIdSet: Set<Long>): LineDistance? {
        for (lineDistance in measureLineDistances(touchX, touchY, excludeLineIdSet)) {
            val lineLookup = lookupLineByIdMap[lineDistance.lineId]!!
            val lineStartPoint = lineLookup.points.first()
            val endStartPoint = lineLookup.points.last()
            val startNodeDistance = hypot(abs(lineStartPoint.x - nodeX).toDouble(), abs(lineStartPoint.y - nodeY).toDouble())
            val endNodeDistance = hypot(abs(endStartPoint.x - nodeX).toDouble(), abs(endStartPoint.y - nodeY).toDouble())
            if (startNodeDistance < NODE_DELTA || endNodeDistance < NODE_DELTA) {
                return lineDistance
            }
        }
        return null
    }

    @Synchronized
    private fun measureLineDistances(x: Float, y: Float, excludeLineIdSet: Set<Long>): List<LineDistance> {
        return lookupLineByIdMap.values.asSequence()
            .filter { !excludeLineIdSet.contains(it.id) }
            .map { line ->
                var minDistance: Float = Float.MAX_VALUE
                var foundPointPosition = 0
                line.points.forEachIndexed { index, lookupPoint ->
                    val currentDistance = hypot(abs(lookupPoint.x - x).toDouble(), abs(lookupPoint.y - y).toDouble())
                        .toFloat()
                    if (currentDistance < minDistance) {
                        foundPointPosition = index
                        minDistance = currentDistance
                    }
                }
                LineDistance(line.id, foundPointPosition, minDistance)
            }
            .sortedBy { it.distance }
            .toList()
    }

    @Synchronized
    fun clearSolution() {
        drawnLines.clear()
        nearDrawnLine = true

        prevNode = null
        currentNode = null

        refreshSolution()
    }

    /**
     * prevNode is the marker fading out and currentNode is the marker fading in. Each has an
     * animator that is cancelled before it is replaced.
     */
    private var prevNode: PuzzleSolution.Node? = null
    private var currentNode: PuzzleSolution.Node? = null
    private var prevNodeAnimator: Animator? = null
    private var currentNodeAnimator: Animator? = null

    private fun onNodeSelected(nodePoint: LookupPoint) {
        if (currentNode?.point?.x == nodePoint.x && currentNode?.point?.y == nodePoint.y) return

        prevNodeAnimator?.cancel()
        // The old current node becomes the previous node with its halo removed. Its alpha and
        // scale fade from the current alpha to 0 over 300 ms.
        prevNode = if (currentNode != null) {
            val currentNodeState = currentNode!!.copy(haloAlpha = 0f, haloScale = 0f)
            val animator = ValueAnimator.ofFloat(currentNodeState.alpha, 0f)
            animator.duration = NODE_UNSELECTED_ANIMATION_DURATION
            animator.addUpdateListener { valueAnimator ->
                val animValue = valueAnimator.animatedValue as Float
                prevNode = prevNode?.copy(alpha = animValue, scale = animValue)
                refreshSolution()
            }
            animator.start()
            prevNodeAnimator = animator
            currentNodeState
        } else null

        currentNodeAnimator?.cancel()
        currentNode = PuzzleSolution.Node(PointF(nodePoint.x, nodePoint.y))

        // Alpha, scale and halo alpha rise from 0 to 1 while halo scale shrinks from 0.3 to 0. At
        // the halfway value 0.5 the halo scale is 0.15.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = NODE_SELECTED_ANIMATION_DURATION
        animator.addUpdateListener { valueAnimator ->
            val animValue = valueAnimator.animatedValue as Float
            currentNode = currentNode?.copy(alpha = animValue, scale = animValue, haloAlpha = animValue, haloScale = 0.3f * (1f - animValue))
            refreshSolution()
        }
        animator.start()
        currentNodeAnimator = animator
    }

    @Synchronized
    private fun refreshSolution() {
        // Starts with every line id and removes each complete drawn line, so an empty set means
        // every line is done. A puzzle with no lines therefore counts as solved as soon as this
        // runs.
        val figureCompleted = mutableSetOf(*lookupLineByIdMap.keys.toTypedArray())
        val figureLineList = mutableListOf<Path>()

        val pathMeasure = PathMeasure()
        for (drawnLine in drawnLines) {
            if (drawnLine.complete) figureCompleted.remove(drawnLine.id)

            val lineLookup = lookupLineByIdMap[drawnLine.id]!!
            val lookupPointOnLine = lineLookup.points[drawnLine.anchorPointPosition]

            pathMeasure.setPath(lineLookup.path, false)
            var left = 0f
            var right = 0f
            // Example: a 100-unit line anchored at distance 40 draws 0..40 when FORWARD and
            // 40..100 when BACKWARD.
            when (drawnLine.direction) {
                LineDirection.FORWARD -> {
                    left = 0f
                    right = lookupPointOnLine.distance
                }
                LineDirection.BACKWARD -> {
                    left = lookupPointOnLine.distance
                    right = pathMeasure.length
                }
            }

            drawnLine.segmentPath.reset()
            pathMeasure.getSegment(left, right, drawnLine.segmentPath, true)
            figureLineList += drawnLine.segmentPath
        }

        val figureSolved = figureCompleted.isEmpty()

        // Node markers are removed once the figure is solved.
        if (figureSolved) {
            prevNodeAnimator?.cancel()
            prevNode = null
            currentNodeAnimator?.cancel()
            currentNode = null
        }

        var guideline: PuzzleSolution.Guideline? = null
        // A guideline runs from the current anchor to the finger only while an incomplete line is
        // being drawn in an ongoing attempt. It reuses the engine's two PointF fields.
        if (!figureSolved && !attemptComplete) {
            if (drawnLines.isNotEmpty() && !drawnLines.last().complete) {
                val lineLookup = lookupLineByIdMap[drawnLines.last().id]!!
                val lookupPointOnLine = lineLookup.points[drawnLines.last().anchorPointPosition]
                lastDrawnPoint.set(lookupPointOnLine.x, lookupPointOnLine.y)
                guideline = PuzzleSolution.Guideline(lastDrawnPoint, indexPoint)
            }
        }

        // The state is published on every call, including after the attempt has ended.
        puzzleSolutionSubject.onNext(PuzzleSolution(figureLineList, listOfNotNull(prevNode, currentNode), nearDrawnLine, guideline))

        // attemptComplete is set with the first success, so success is reported at most once per
        // attempt.
        if (attemptComplete) return

        if (figureSolved) {
            attemptComplete = true
            onPuzzleSuccessSubject.onNext(Unit)
        }
    }

    /**
     * Every sample of every line, the lookup data by line id, the solution order and the reusable
     * tip paths, all filled from one load. totalSolutionLength is the sum of all line lengths.
     */
    private val globalPointList = mutableListOf<LookupPoint>()
    private val lookupLineByIdMap = mutableMapOf<Long, LookupLine>()
    private val directedLineList = mutableListOf<DirectedLine>()
    private val tipPathList = mutableListOf<Path>()
    private var totalSolutionLength = 0f

    private val lastDrawnPoint = PointF()
    private val indexPoint = PointF()
    /**
     * Lines of the current attempt in the order drawn. Only the last one can be incomplete.
     */
    private val drawnLines = mutableListOf<DrawnLine>()
    private var nearDrawnLine = true
    /**
     * Set on success or failure. It blocks further moves and guideline drawing until the next
     * ACTION_DOWN.
     */
    private var attemptComplete = false

    fun resume() {
        // Continues the tip and node animators from where pause stopped them.
        tipAnimator?.resume()
        prevNodeAnimator?.resume()
        currentNodeAnimator?.resume()
    }

    fun pause() {
        // Freezes the tip and node animators in place.
        tipAnimator?.pause()
        prevNodeAnimator?.pause()
        currentNodeAnimator?.pause()
    }

    companion object {
        /**
         * These distances are compared directly with MotionEvent coordinates and path positions,
         * so they are in the units shared by the layout paths and touch input.
         */
        const val BASE_LINE_SEGMENT_LENGTH = 2f
        private const val NEAR_START_DISTANCE = 75f
        private const val NEAR_END_DISTANCE = 25f
        private const val NEAR_LINE_DISTANCE = 50f
        const val NODE_DELTA = 2f

        private const val NODE_SELECTED_ANIMATION_DURATION = 500L
        private const val NODE_UNSELECTED_ANIMATION_DURATION = 300L
        private const val TIP_INCREMENT = 0.33f
        private const val TIP_DRAW_SPEED = 200f
    }

    /**
     * Carries the sampling results from the computation-scheduler map step to the subscriber that
     * installs them.
     */
    private data class PuzzlePreparedData(
        val globalPointList: List<LookupPoint>,
        val lookupLineByIdMap: Map<Long, LookupLine>,
        val directedLineList: List<DirectedLine>,
        val totalSolutionLength: Float
    )

    /**
     * One line of the attempt. anchorPointPosition is the sample index the drawing has reached.
     * For example, with 52 samples a FORWARD line is complete at index 51 and a BACKWARD line at
     * index 0.
     */
    private data class DrawnLine(
        val id: Long,
        val direction: LineDirection,
        val anchorPointPosition: Int,
        val pointCount: Int,
        val totalLength: Float
    ) {
        val segmentPath = Path()

        val complete: Boolean
            get() {
                return when (direction) {
                    LineDirection.FORWARD -> anchorPointPosition == pointCount - 1
                    LineDirection.BACKWARD -> anchorPointPosition == 0
                }
            }

        val startPointPosition: Int
            get() {
                return when (direction) {
                    LineDirection.FORWARD -> 0
                    LineDirection.BACKWARD -> pointCount - 1
                }
            }

        val endPointPosition: Int
            get() {
                return when (direction) {
                    LineDirection.FORWARD -> pointCount - 1
                    LineDirection.BACKWARD -> 0
                }
            }

        /**
         * Example: a BACKWARD line of length 300 counts a point as near its start when the
         * distance is over 225.
         */
        fun isCloseToStart(distance: Float): Boolean {
            return when (direction) {
                LineDirection.FORWARD -> distance < NEAR_START_DISTANCE
                LineDirection.BACKWARD -> distance > (totalLength - NEAR_START_DISTANCE)
            }
        }

        fun isCloseToEnd(distance: Float): Boolean {
            return when (direction) {
                LineDirection.FORWARD -> distance > (totalLength - NEAR_END_DISTANCE)
                LineDirection.BACKWARD -> distance < NEAR_END_DISTANCE
            }
        }
    }

    /**
     * The nearest sample index on a line and its distance from the touch, as produced by
     * measureLineDistances.
     */
    private data class LineDistance(val lineId: Long, val anchorPointPosition: Int, val distance: Float)
}
