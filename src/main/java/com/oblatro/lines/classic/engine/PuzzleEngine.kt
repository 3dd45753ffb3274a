/*
 * Turns a loaded puzzle layout into sampled lookup points and an ordered line sequence, then
 * drives both the player's finger-drawn attempt and an animated tip from them. loadPuzzle reads
 * the layout on an io thread, samples every line path on a computation thread, and swaps the
 * results into the shared lists under the object's lock. Touch input is ignored until puzzleLoaded
 * is set at the end of that swap. Each motion event updates drawnLines, then refreshSolution
 * rebuilds the visible paths, emits them, and reports success; failures go out from touch
 * handling. showTip animates a growing prefix of directedLineList and blocks touch input until its
 * delayed re-enable fires.
 */
package com.oblatro.lines.classic.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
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
import kotlin.math.min

/**
 * loadPuzzle, reset, showTip, onPuzzleMotionEvent, clearSolution and the tipProgress accessors all
 * synchronize on this instance, and the background load takes the same monitor when it publishes
 * its results.
 */
class PuzzleEngine @Inject constructor(
    private val puzzleLayoutLoader: PuzzleLayoutLoader
) {

    /**
     * BehaviorSubjects replay the latest layout and solution to late subscribers, starting from
     * empty instances. toSerialized is used because onNext is called from the io thread in
     * loadPuzzle as well as from touch and animator callbacks.
     */
    private val puzzleLayoutSubject: Subject<PuzzleLayout> = BehaviorSubject.createDefault(PuzzleLayout()).toSerialized()
    private val puzzleSolutionSubject: Subject<PuzzleSolution> = BehaviorSubject.createDefault(PuzzleSolution()).toSerialized()

    /**
     * Holds every sampled point of every line, in layout order. findClosestFigurePoint scans it
     * linearly, so its size grows with total path length divided by BASE_LINE_SEGMENT_LENGTH.
     */
    private val globalPointList: MutableList<LookupPoint> = ArrayList()
    /**
     * A LinkedHashMap keeps layout order, which measureLineDistances relies on when it breaks ties
     * between lines.
     */
    private val lookupLineByIdMap: MutableMap<Long, LookupLine> = LinkedHashMap()
    /**
     * Line order and direction used only by the tip animation. refreshTipSolution walks it from
     * front to back.
     */
    private val directedLineList: MutableList<DirectedLine> = ArrayList()
    /**
     * Holds one reusable Path per entry of directedLineList, indexed in step with it by
     * refreshTipSolution.
     */
    private val tipPathList: MutableList<Path> = ArrayList()
    /**
     * The player's current attempt, in drawing order. Only its last entry can be incomplete,
     * because appendNextLine runs only after the last line is complete.
     */
    private val drawnLines: MutableList<DrawnLine> = ArrayList()

    /**
     * Unlike the behavior subjects, these deliver only to current subscribers, so a result emitted
     * with no observer is not replayed.
     */
    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()

    private var puzzleId = 0L
    private var puzzleLoaded = false
    private var loadPuzzleLayoutDisposable: Disposable? = null
    /**
     * Set once the attempt ends in success or failure. It stops further drawing and suppresses a
     * repeated success, or the failure on finger up, until the next ACTION_DOWN.
     */
    private var attemptComplete = false

    /**
     * Carries the results built on the computation thread so the shared fields can be replaced in
     * one locked step, instead of being filled while touch handling reads them.
     */
    private data class PuzzlePreparedData(
        val globalPointList: List<LookupPoint>,
        val lookupLineByIdMap: Map<Long, LookupLine>,
        val directedLineList: List<DirectedLine>,
        val totalSolutionLength: Float
    )

    @Synchronized
    fun loadPuzzle(puzzleId: Long) {
        /**
         * Guards against reloading the current puzzle. reset sets puzzleId to -1 so that a later
         * load of the same id is not skipped.
         */
        if (this.puzzleId == puzzleId) {
            // The same puzzle. Ignore.
            return
        }

        this.puzzleId = puzzleId
        /**
         * Tip progress restarts from zero for each puzzle. puzzleLoaded stays false until the
         * prepared data is swapped in, so onPuzzleMotionEvent ignores input in the meantime.
         */
        tipProgress = 0f
        totalSolutionLength = 0f
        puzzleLoaded = false

        /**
         * Disposing any pending load means only the latest requested puzzle can reach the
         * subscribe block.
         */
        loadPuzzleLayoutDisposable?.dispose()

        /**
         * doOnSuccess sits upstream of observeOn, so the layout and an empty solution are emitted
         * on the io thread as soon as loading finishes, before sampling starts.
         */
        loadPuzzleLayoutDisposable = Single.fromCallable { puzzleLayoutLoader.load(puzzleId) }
            .doOnSuccess {
                puzzleLayoutSubject.onNext(it)
                puzzleSolutionSubject.onNext(PuzzleSolution())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { puzzleLayout ->
                val globalPointList = mutableListOf<LookupPoint>()
                val lookupLineByIdMap = mutableMapOf<Long, LookupLine>()
                val puzzleGraph = PuzzleGraph()

                var totalSolutionLength = 0f

                val pos = FloatArray(2)
                val pathMeasure = PathMeasure()

                puzzleLayout.lines.forEach { line ->
                    pathMeasure.setPath(line.path, false)
                    val pathLength = pathMeasure.length
                    totalSolutionLength += pathLength

                    // Places points roughly BASE_LINE_SEGMENT_LENGTH apart. Example: pathLength
                    // 101 gives round(50.5) = 51, plus 1 makes 52 segments of about 1.942 each.
                    // The loop 0..52 then yields 53 points, the last at distance 101, so both
                    // endpoints are sampled.
                    val segmentCount = Math.round(pathLength / BASE_LINE_SEGMENT_LENGTH) + 1
                    val segmentLength = pathLength / segmentCount


                    val linePointList = mutableListOf<LookupPoint>()

                    for (i in 0..segmentCount) {
                        val distance = segmentLength * i
                        // Only the position is needed here, so passing null skips the tangent.
                        pathMeasure.getPosTan(distance, pos, null)
                        val lookupPoint = LookupPoint(
                            lineId = line.id,
                            x = pos[0],
                            y = pos[1],
                            distance = distance,
                            position = i
                        )
                        // position is the index within linePointList;
                        // DrawnLine.anchorPointPosition and the lookups in refreshSolution rely on
                        // that index.
                        globalPointList += lookupPoint
                        linePointList += lookupPoint
                    }

                    lookupLineByIdMap[line.id] = LookupLine(
                        line.id,
                        line.path,
                        linePointList,
                        pathLength
                    )

                    // Each line enters the graph as a single edge between its first and last
                    // sampled points. The order findEulerPath returns becomes the order in which
                    // the tip is drawn.
                    puzzleGraph.addEdge(
                        point1 = linePointList.first(),
                        point2 = linePointList.last(),
                        lineId = line.id
                    )
                }

                val directedLineList = puzzleGraph.findEulerPath()

                PuzzlePreparedData(
                    globalPointList = globalPointList,
                    lookupLineByIdMap = lookupLineByIdMap,
                    directedLineList = directedLineList,
                    totalSolutionLength = totalSolutionLength
                )
            }
            .subscribe { puzzlePreparedData ->
                synchronized(this) {
                    globalPointList.clear()
                    globalPointList += puzzlePreparedData.globalPointList

                    lookupLineByIdMap.clear()
                    lookupLineByIdMap += puzzlePreparedData.lookupLineByIdMap

                    directedLineList.clear()
                    directedLineList += puzzlePreparedData.directedLineList

                    // Adds one reusable Path per directed line for refreshTipSolution to index.
                    for (directedLine in directedLineList) {
                        tipPathList += Path()
                    }

                    totalSolutionLength = puzzlePreparedData.totalSolutionLength

                    // A new puzzle starts with no drawn lines. puzzleLoaded is set last, after all
                    // lookup data is in place.
                    drawnLines.clear()
                    puzzleLoaded = true
                }
            }
    }

    @Synchronized
    fun reset() {
        loadPuzzleLayoutDisposable?.dispose()
        puzzleId = -1
        puzzleLoaded = false
        puzzleLayoutSubject.onNext(PuzzleLayout())
        puzzleSolutionSubject.onNext(PuzzleSolution())
        globalPointList.clear()
        lookupLineByIdMap.clear()
        drawnLines.clear()
        tipInProgress = false
        // Animator.cancel also calls onAnimationEnd, which schedules the two delayed callbacks
        // again. Disposing them only after the cancel removes those newly scheduled ones as well.
        tipAnimator?.cancel()
        tipAnimator = null
        postTipDelayDisposable?.dispose()
        enableTipDelayDisposable?.dispose()
        attemptComplete = false
    }

    // region tip display

    val puzzleLayoutObservable: Observable<PuzzleLayout>
        get() = puzzleLayoutSubject

    val puzzleSolutionObservable: Observable<PuzzleSolution>
        get() = puzzleSolutionSubject

    private var totalSolutionLength: Float = 0f
    private var tipAnimator: Animator? = null

    /**
     * A value in the range [0f, 1f]
     * Represents how much (percent wise) of the whole puzzle path is visible
     * when a tip is shown.
     */
    @get:Synchronized
    @set:Synchronized
    var tipProgress = 0f

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    /**
     * True from showTip until 1.5 s after the tip animation ends. While it is set, showTip and
     * onPuzzleMotionEvent return early.
     */
    @get:Synchronized
    var tipInProgress = false
        internal set

    /**
     * The current animated value, in the path units of the combined solution length, read by
     * refreshTipSolution.
     */
    private var animatedTipSolutionLength = 0f
    private var postTipDelayDisposable: Disposable? = null
    private var enableTipDelayDisposable: Disposable? = null

    @Synchronized
    fun showTip() {
        // Repeated taps during a tip are ignored rather than queued.
        if (tipInProgress) {
            return
        }
        tipInProgress = true

        // Each tip reveals one more third: 0, then 0.33, then 0.66, then 0.99. The 0.99 is snapped
        // to 1.0, so the third tip shows the whole solution.
        tipProgress = min(tipProgress + TIP_INCREMENT, 1.0f)
        if (tipProgress >= 0.98f) {
            tipProgress = 1.0f
        }

        // Each tip replays from zero up to the new length, not from where the previous tip
        // stopped.
        val tipLength = tipProgress * totalSolutionLength

        val tipAnimator = ValueAnimator.ofFloat(0f, tipLength)
        // Draws at a constant TIP_DRAW_SPEED units per second. For example, a tipLength of 600
        // gives 600 * 1000 / 200 = 3000 ms.
        tipAnimator.duration = (tipLength * 1000 / TIP_DRAW_SPEED).toLong()
        tipAnimator.interpolator = LinearInterpolator()

        tipAnimator.addUpdateListener { valueAnimator ->
            animatedTipSolutionLength = valueAnimator.animatedValue as Float
            refreshTipSolution()
        }

        tipAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // After a 1 s pause the tip is cleared by emitting an empty solution. Input is
                // re-enabled only half a second later, so a touch cannot begin while the tip is
                // still visible.
                postTipDelayDisposable = AndroidSchedulers.mainThread().scheduleDirect({
                    puzzleSolutionSubject.onNext(PuzzleSolution())
                }, 1, TimeUnit.SECONDS)

                enableTipDelayDisposable = AndroidSchedulers.mainThread().scheduleDirect({
                    tipInProgress = false
                }, 1500, TimeUnit.MILLISECONDS)
            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })

        tipAnimator.start()
        // Kept so that reset can cancel it.
        this.tipAnimator = tipAnimator
    }

    /**
     * Rebuilds the tip as the prefix of directedLineList covering animatedTipSolutionLength.
     * Example: lines of length 100 and 80 with 150 remaining give the whole first line plus 50
     * units of the second. That part runs from 0 to 50 if FORWARD or from 30 to 80 if BACKWARD, so
     * each line grows from its entry end.
     */
    private fun refreshTipSolution() {
        val pathList = mutableListOf<Path>()
        val pathMeasure = PathMeasure()

        var remainingLength = animatedTipSolutionLength

        for (directedLine in directedLineList) {
            val lookupLine = lookupLineByIdMap[directedLine.lineId]!!

            pathMeasure.setPath(lookupLine.path, false)

            val desiredLength = min(pathMeasure.length, remainingLength)
            val (startDistance, endDistance) = when (directedLine.direction) {
                LineDirection.FORWARD ->
                    Pair(0f, desiredLength)
                LineDirection.BACKWARD ->
                    Pair(pathMeasure.length - desiredLength, pathMeasure.length)
            }

            // pathList.size equals the index of the current directed line, so each line reuses its
            // own Path. The emitted list holds these same objects, which the next refresh resets.
            val path = tipPathList[pathList.size]
            path.reset()
            pathMeasure.getSegment(startDistance, endDistance, path, true)
            pathList.add(path)

            remainingLength -= desiredLength

            // Stops once the length is used up, so lines beyond the tip are left out of the
            // emitted list.
            if (remainingLength <= 0) {
                break
            }
        }

        val puzzleSolution = PuzzleSolution(pathList)
        puzzleSolutionSubject.onNext(puzzleSolution)
    }

    //endregion

    // region touch input handling

    @Synchronized
    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Input is dropped while data is loading and while a tip is on screen.
        if (!puzzleLoaded) {
            return
        }
        if (tipInProgress) {
            return
        }

        when (e.actionMasked) {
            MotionEvent.ACTION_UP ->
                onFingerUp(e.x, e.y)

            MotionEvent.ACTION_DOWN -> {
                // Each new touch starts a fresh attempt: the state is cleared and an empty
                // solution is emitted before the first line is chosen.
                attemptComplete = false
                drawnLines.clear()
                refreshSolution()
                onFingerTouch(e.x, e.y)
            }
            MotionEvent.ACTION_MOVE ->
                onFingerTouch(e.x, e.y)
        }
    }

    /**
     * Grows the attempt by one of three steps. It picks a first line, starts the next line at the
     * end of a completed one, or moves the end of the in-progress line.
     */
    private fun onFingerTouch(touchX: Float, touchY: Float) {
        if (attemptComplete) {
            return
        }

        if (drawnLines.isEmpty()) {
            appendFirstLine(touchX, touchY)
        } else if (drawnLines.last().complete) {
            appendNextLine(touchX, touchY)
        } else {
            // continue line drawing/adjusting
            val position = findClosestFigurePoint(
                touchX = touchX,
                touchY = touchY,
                excludeLineIdSet = drawnLines.asSequence()
                    .filter { it.complete }
                    .map { it.id }
                    .toSet()
            ) ?: return

            // The nearest point among all lines not yet complete lies on the line being drawn, so
            // the finger just slides along it.
            if (drawnLines.last().id == position.lineId) {
                moveToPointOnLastDrawnLine(position)
            } else {
                // The finger is nearer to another line, so the point on the current line closest
                // to the finger serves as the fallback anchor.
                val finalPosition = findClosestLinePoint(
                    lineId = drawnLines.last().id,
                    touchX = touchX,
                    touchY = touchY
                ) ?: return

                val startPointLine = getStartPoint(drawnLines.last())

                // The finger is back within NEAR_START_DISTANCE of the current line's start node,
                // and the anchor is near that start too. The player is taken to be choosing a
                // different branch from the same node, so the in-progress line may be swapped.
                if (Math.hypot(abs(touchX - startPointLine.x).toDouble(), abs(touchY - startPointLine.y).toDouble()) < NEAR_START_DISTANCE && drawnLines.last().isCloseToStart(finalPosition.distance)) {

                    val distance = findClosestToTouchNodeOriginatingNotDrawnLine(
                        nodeX = startPointLine.x,
                        nodeY = startPointLine.y,
                        touchX = touchX,
                        touchY = touchY,
                        excludeLineIdSet = drawnLines.asSequence()
                            .filter { it.complete }
                            .map { it.id }
                            .toSet()
                    )
                    // The search excludes only complete lines, so it may return the current line
                    // itself. In that case the code falls through to a normal move.
                    if (distance != null && distance.lineId != drawnLines.last().id) {

                        val lookupLine = lookupLineByIdMap[distance.lineId]!!
                        val lookupLineFirstPoint = lookupLine.points.first()

                        // The replacement runs FORWARD if its first point sits on the shared node;
                        // otherwise it runs BACKWARD from its last point.
                        val lineDirection = if (Math.hypot(abs(lookupLineFirstPoint.x - startPointLine.x).toDouble(), abs(lookupLineFirstPoint.y - startPointLine.y).toDouble()) < NODE_DELTA)
                            LineDirection.FORWARD
                        else
                            LineDirection.BACKWARD


                        // Replaces rather than appends, so the abandoned branch leaves no entry in
                        // drawnLines.
                        drawnLines.removeAt(drawnLines.lastIndex)
                        drawnLines.add(
                            DrawnLine(
                                id = distance.lineId,
                                direction = lineDirection,
                                anchorPointPosition = distance.anchorPointPosition,
                                pointCount = lookupLine.points.size,
                                totalLength = lookupLine.length
                            )
                        )

                        refreshSolution()
                        return
                    }
                }

                moveToPointOnLastDrawnLine(finalPosition)
            }
        }
    }

    /**
     * Picks the line whose sampled point is nearest the touch and anchors there, with the
     * direction set by the nearer end. On a line of length 100, a touch at distance 30 is FORWARD
     * and draws 0 to 30. A touch at 70 is BACKWARD and draws 70 to 100.
     */
    private fun appendFirstLine(touchX: Float, touchY: Float) {
        val firstPoint = findClosestFigurePoint(touchX, touchY, emptySet()) ?: return
        val lookupLine = lookupLineByIdMap[firstPoint.lineId]
        if (lookupLine == null) {
            return
        }

        val lineDirection = if (firstPoint.distance < lookupLine.length / 2)
            LineDirection.FORWARD
        else
            LineDirection.BACKWARD

        drawnLines.add(
            DrawnLine(
                id = firstPoint.lineId,
                direction = lineDirection,
                anchorPointPosition = firstPoint.position,
                pointCount = lookupLine.points.size,
                totalLength = lookupLine.length
            )
        )

        refreshSolution()
    }

    private fun appendNextLine(touchX: Float, touchY: Float) {
        // The next line has to start where the last completed one ended.
        val endPointOfLastLine = getEndPoint(drawnLines.last())

        // Excluding all drawn lines means each line is used at most once. The touch only orders
        // the candidates; any remaining line that meets the node qualifies.
        val distance = findClosestToTouchNodeOriginatingNotDrawnLine(
            nodeX = endPointOfLastLine.x,
            nodeY = endPointOfLastLine.y,
            touchX = touchX,
            touchY = touchY,
            excludeLineIdSet = drawnLines.asSequence()
                .map { it.id }
                .toSet()
        )

        // No unused line leaves this node, so the attempt is a dead end. If lines remain undrawn,
        // the attempt fails at once and attemptComplete blocks further drawing.
        if (distance == null) {
            if (drawnLines.size < lookupLineByIdMap.keys.size) {
                attemptComplete = true
                onPuzzleFailureSubject.onNext(Unit)
            }
            return
        }

        val nextLine = lookupLineByIdMap[distance.lineId]
        if (nextLine == null) {
            return
        }
        val lookupLineFirstPoint = nextLine.points.first()

        // The threshold 2 equals NODE_DELTA, the tolerance used for node matching elsewhere.
        val lineDirection = if (Math.hypot(
                abs(lookupLineFirstPoint.x - endPointOfLastLine.x).toDouble(),
                abs(lookupLineFirstPoint.y - endPointOfLastLine.y).toDouble()
            ) < 2
        )
            LineDirection.FORWARD
        else
            LineDirection.BACKWARD

        // The anchor is the sampled point nearest the touch, so the new line appears already drawn
        // up to the finger.
        drawnLines.add(
            DrawnLine(
                id = distance.lineId,
                direction = lineDirection,
                anchorPointPosition = distance.anchorPointPosition,
                pointCount = nextLine.points.size,
                totalLength = nextLine.length
            )
        )

        refreshSolution()
    }

    private fun moveToPointOnLastDrawnLine(position: LookupPoint) {
        // Snaps to the line's end when the point is within NEAR_END_DISTANCE of it, which makes
        // the line complete. Example: on a FORWARD line of length 200, a point at distance 180 is
        // past 200 - 25 = 175, so it jumps to the last point.
        val anchorPointPosition = if (drawnLines.last().isCloseToEnd(position.distance))
            drawnLines.last().endPointPosition
        else
            position.position

        // The copy gets a fresh segmentPath, because that Path is a body property rather than a
        // constructor parameter. refreshSolution then fills it.
        val lastLine = drawnLines.removeAt(drawnLines.lastIndex)
        drawnLines.add(lastLine.copy(anchorPointPosition = anchorPointPosition))
        refreshSolution()
    }

    private fun getStartPoint(drawnLine: DrawnLine): LookupPoint {
        val lookupLine = lookupLineByIdMap[drawnLine.id]!!
        return lookupLine.points[drawnLine.startPointPosition]
    }

    private fun getEndPoint(drawnLine: DrawnLine): LookupPoint {
        val lookupLine = lookupLineByIdMap[drawnLine.id]!!
        return lookupLine.points[drawnLine.endPointPosition]
    }

    /**
     * A linear scan over every sample point of the lines not excluded. It returns null when every
     * line is excluded or none are loaded. The strict comparison keeps the earliest point on ties.
     */
    private fun findClosestFigurePoint(touchX: Float, touchY: Float, excludeLineIdSet: Set<Long>): LookupPoint? {
        var nearestPoint: LookupPoint? = null
        var nearestDistance = Float.MAX_VALUE

        globalPointList.asSequence()
            .filter { !excludeLineIdSet.contains(it.lineId) }
            .forEach { point ->
                val newDist = Math.hypot(abs(point.x - touchX).toDouble(), abs(point.y - touchY).toDouble()).toFloat()
                if (newDist < nearestDistance) {
                    nearestPoint = point
                    nearestDistance = newDist
                }
            }

        return nearestPoint
    }

    /**
     * The same nearest-point search, restricted to one line. It returns null when the id is
     * unknown or the line has no points.
     */
    private fun findClosestLinePoint(lineId: Long, touchX: Float, touchY: Float): LookupPoint? {
        val lookupLine = lookupLineByIdMap[lineId]
        if (lookupLine == null) {
            return null
        }

        var nearestDistance = Float.MAX_VALUE
        var nearestPointPosition: Int? = null

        lookupLine.points.forEachIndexed { position, point ->
            val newDist = Math.hypot(abs(point.x - touchX).toDouble(), abs(point.y - touchY).toDouble()).toFloat()
            if (newDist < nearestDistance) {
                nearestDistance = newDist
                nearestPointPosition = position
            }

        }

        return if (nearestPointPosition != null) lookupLine.points[nearestPointPosition!!] else null

    }

    /**
     * Lifting the finger before success counts as failure. After a success or a dead-end failure,
     * attemptComplete prevents a second signal.
     */
    @Synchronized
    private fun onFingerUp(x: Float, y: Float) {
        if (!attemptComplete) {
            onPuzzleFailureSubject.onNext(Unit)
        }
    }

    /**
     * Walks candidate lines from nearest the touch outward and returns the first one with either
     * endpoint within NODE_DELTA of the node. It returns null when no line outside the exclusion
     * set meets the node.
     */
    private fun findClosestToTouchNodeOriginatingNotDrawnLine(
        nodeX: Float,
        nodeY: Float,
        touchX: Float,
        touchY: Float,
        excludeLineIdSet: Set<Long>
    ): LineDistance? {
        val lineDistanceList = measureLineDistances(touchX, touchY, excludeLineIdSet)

        for (lineDistance in lineDistanceList) {
            val lookupLine = lookupLineByIdMap[lineDistance.lineId]!!
            val firstPoint = lookupLine.points.first()
            val lastPoint = lookupLine.points.last()

            val distanceToFirst = Math.hypot(abs(firstPoint.x - nodeX).toDouble(), abs(firstPoint.y - nodeY).toDouble())
            val distanceToLast = Math.hypot(abs(lastPoint.x - nodeX).toDouble(), abs(lastPoint.y - nodeY).toDouble())

            if (distanceToFirst < NODE_DELTA || distanceToLast < NODE_DELTA) {
                return lineDistance
            }
        }

        return null
    }

    /**
     * Calculates distances from the [x] and [y] point to each lookup line and
     * sorts by nearest.
     */
    @Synchronized
    private fun measureLineDistances(x: Float, y: Float, excludeLineIdSet: Set<Long>): List<LineDistance> {
        // The strict comparison keeps the lowest index on ties within a line. sortedBy is stable,
        // so lines at equal distance keep the map's layout order.
        return lookupLineByIdMap.values.asSequence()
            .filter { !excludeLineIdSet.contains(it.id) }
            .map { lookupLine ->
                var nearestPointPosition = 0
                var nearestDistance = Float.MAX_VALUE

                lookupLine.points.forEachIndexed { position, point ->
                    val newDist = Math.hypot(abs(point.x - x).toDouble(), abs(point.y - y).toDouble()).toFloat()
                    if (newDist < nearestDistance) {
                        nearestPointPosition = position
                        nearestDistance = newDist
                    }
                }
                LineDistance(
                    lineId = lookupLine.id,
                    anchorPointPosition = nearestPointPosition,
                    distance = nearestDistance
                )
            }
            .sortedBy { it.distance }
            .toList()
    }

    /**
     * Clears the drawn lines but leaves attemptComplete unchanged; the next ACTION_DOWN resets it.
     */
    @Synchronized
    fun clearSolution() {
        drawnLines.clear()
        refreshSolution()
    }

    @Synchronized
    private fun refreshSolution() {
        val pathList = mutableListOf<Path>()

        val notDrawnLineIds = lookupLineByIdMap.keys.toMutableSet()

        val pathMeasure = PathMeasure()

        for (drawnLine in drawnLines) {
            if (drawnLine.complete) {
                notDrawnLineIds.remove(drawnLine.id)
            }

            val lookupLine = lookupLineByIdMap[drawnLine.id]!!
            val anchorPoint = lookupLine.points[drawnLine.anchorPointPosition]

            pathMeasure.setPath(lookupLine.path, false)

            // FORWARD lines are drawn from the start of the path to the anchor, and BACKWARD ones
            // from the anchor to the path's end, matching DrawnLine.startPointPosition.
            val (startDistance, endDistance) = when (drawnLine.direction) {
                LineDirection.FORWARD ->
                    Pair(0f, anchorPoint.distance)
                LineDirection.BACKWARD ->
                    Pair(anchorPoint.distance, pathMeasure.length)
            }

            drawnLine.segmentPath.reset()
            pathMeasure.getSegment(startDistance, endDistance, drawnLine.segmentPath, true)
            pathList.add(drawnLine.segmentPath)
        }

        val puzzleSolution = PuzzleSolution(pathList)
        puzzleSolutionSubject.onNext(puzzleSolution)

        // Success is emitted once per attempt, the first time every line id is complete.
        if (attemptComplete) {
            return
        }
        if (notDrawnLineIds.isEmpty()) {
            attemptComplete = true
            onPuzzleSuccessSubject.onNext(Unit)
        }
    }

    //endregion

    companion object {
        /**
         * These distances share the coordinate space of the layout paths and the touch events,
         * since both are compared directly. NODE_DELTA is the tolerance for treating two endpoints
         * as one node.
         */
        const val BASE_LINE_SEGMENT_LENGTH = 2f
        private const val TIP_INCREMENT = 0.33f
        private const val TIP_DRAW_SPEED = 200f

        private const val NEAR_START_DISTANCE = 75f
        private const val NEAR_END_DISTANCE = 25f
        const val NODE_DELTA = 2f
    }

    /**
     * The state of one line in the attempt. direction fixes which end is the start, and
     * anchorPointPosition marks how far along the sampled points the line has been drawn.
     */
    private data class DrawnLine(
        val id: Long,
        val direction: LineDirection,
        val anchorPointPosition: Int,
        val pointCount: Int,
        val totalLength: Float
    ) {
        val segmentPath: Path = Path()

        /**
         * A line is complete once the anchor reaches its end index. With pointCount 53, that is
         * index 52 when FORWARD or index 0 when BACKWARD.
         */
        val complete: Boolean
            get() = when (direction) {
                LineDirection.FORWARD ->
                    anchorPointPosition == pointCount - 1
                LineDirection.BACKWARD ->
                    anchorPointPosition == 0
            }

        val startPointPosition: Int
            get() = when (direction) {
                LineDirection.FORWARD -> 0
                LineDirection.BACKWARD -> pointCount - 1
            }

        val endPointPosition: Int
            get() = when (direction) {
                LineDirection.FORWARD -> pointCount - 1
                LineDirection.BACKWARD -> 0
            }

        /**
         * Distances are measured from the path's first point, so for a BACKWARD line "near start"
         * means near totalLength. With totalLength 200, that is any distance above 125.
         */
        fun isCloseToStart(distance: Float): Boolean {
            return when (direction) {
                LineDirection.FORWARD -> distance < NEAR_START_DISTANCE
                LineDirection.BACKWARD -> distance > totalLength - NEAR_START_DISTANCE
            }
        }

        fun isCloseToEnd(distance: Float): Boolean {
            return when (direction) {
                LineDirection.FORWARD -> distance > totalLength - NEAR_END_DISTANCE
                LineDirection.BACKWARD -> distance < NEAR_END_DISTANCE
            }
        }
    }

    /**
     * The result of measureLineDistances: the index of a line's sample point nearest the touch,
     * and that point's distance to the touch.
     */
    private data class LineDistance(
        val lineId: Long,
        val anchorPointPosition: Int,
        val distance: Float
    )

}
