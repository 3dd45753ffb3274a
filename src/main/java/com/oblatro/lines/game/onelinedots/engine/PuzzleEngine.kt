/*
 * Turns a figure's line paths into a graph for a one-stroke dot puzzle and tracks the player
 * drawing its edges one at a time. openFigure builds one mutable PuzzleModel from the figure,
 * including an Euler path used as the tip route; every later method returns early until it has
 * run. Touch, undo, restart, tip and highlight animations all mutate that single model in place
 * and then republish it through puzzleModelSubject. tipInProgress locks touch, undo and restart
 * while the tip plays, and resume/pause gate the pulse ticks and the registered animators.
 */
package com.oblatro.lines.game.onelinedots.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import com.oblatro.lines.game.base.utils.DirectedLine
import com.oblatro.lines.game.base.utils.Edge
import com.oblatro.lines.game.base.utils.EulerPathFinder
import com.oblatro.lines.game.base.utils.FigureLayout
import com.oblatro.lines.game.base.utils.GraphUtils
import com.oblatro.lines.game.base.utils.LineDirection
import com.oblatro.lines.utils.AnimatorCoordinator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds one puzzle at a time; openFigure replaces the model and cancels the animations that
 * belonged to the previous one.
 */
class PuzzleEngine @Inject constructor() {

    /**
     * Replays the latest model to new subscribers. The same instance is emitted on each refresh,
     * so subscribers see its fields as they are when it arrives.
     */
    private val puzzleModelSubject: Subject<PuzzleModel> = BehaviorSubject.create<PuzzleModel>().toSerialized()
    /**
     * Carries solved events only to subscribers present at that moment; nothing is replayed.
     */
    private val onPuzzleSolvedSubject: Subject<Unit> = PublishSubject.create()
    private val animatorCoordinator = AnimatorCoordinator()

    /**
     * Receives true when a figure opens or a tip ends, and false when a tip starts.
     */
    internal val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    /**
     * Holds the pulse subscription so that stopActiveNodePulse can dispose it.
     */
    private var activeNodePulseDisposable: Disposable? = null
    private var puzzleModel: PuzzleModel? = null
    /**
     * Pulse ticks are dropped while this is false.
     */
    private var resumed: Boolean = false

    /**
     * Set by showTip and cleared when the tip animation ends; while it is set, touch, undo,
     * restart and pulse ticks are ignored.
     */
    internal var tipInProgress: Boolean = false

    val puzzleModelObservable: Observable<PuzzleModel>
        get() = puzzleModelSubject

    val onPuzzleSolvedObservable: Observable<Unit>
        get() = onPuzzleSolvedSubject

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject

    /**
     * Each line becomes an edge. An endpoint closer than 2 units to an existing node reuses that
     * node's index. For example, with line A from (0,0) to (100,0) and line B from (100.5,0) to
     * (100,50), B's start is 0.5 from node 1 and joins it, while B's end becomes node 2.
     */
    fun openFigure(figureLayout: FigureLayout) {
        val pathMeasure = PathMeasure()
        val nodeList: MutableList<PointF> = arrayListOf()
        val adjacentNodeMap: MutableMap<Int, MutableSet<Int>> = mutableMapOf()
        val eulerPathFinder = EulerPathFinder()
        val edgeList: MutableList<Edge> = arrayListOf()

        val pos = FloatArray(2)
        // Each line's id equals its index in figureLayout.lines; showTip relies on this when it
        // looks up lines[lineId.toInt()].
        var lineId = 0L
        figureLayout.lines.forEach { line ->
            pathMeasure.setPath(line, false)
            pathMeasure.getPosTan(0f, pos, null)
            val startNode = PointF(pos[0], pos[1])
            var startNodeIndex = nodeList.indexOfFirst { isAdjacent(it, startNode, 2f) }
            if (startNodeIndex == -1) {
                startNodeIndex = nodeList.size
                nodeList.add(startNode)
            }
            pathMeasure.getPosTan(pathMeasure.length, pos, null)
            val endNode = PointF(pos[0], pos[1])
            var endNodeIndex = nodeList.indexOfFirst { isAdjacent(it, endNode, 2f) }
            if (endNodeIndex == -1) {
                endNodeIndex = nodeList.size
                nodeList += endNode
            }

            // Because these are sets, two lines joining the same pair of nodes leave one entry
            // here, while edgeList and the path finder still receive both.
            adjacentNodeMap.getOrPut(startNodeIndex, { mutableSetOf() }).add(endNodeIndex)
            adjacentNodeMap.getOrPut(endNodeIndex, { mutableSetOf() }).add(startNodeIndex)
            eulerPathFinder.addAdjacentEdge(startNodeIndex, endNodeIndex)
            edgeList += Edge(startNodeIndex, endNodeIndex, lineId)
            lineId++
        }

        val resultPath = eulerPathFinder.findEulerPath()
        // The Euler path's node sequence is mapped back to line ids and directions through
        // edgeList.
        val directedLineList: List<DirectedLine> = GraphUtils.getDirectedLineList(resultPath, edgeList)

        // Animators and the pulse captured the old model, so they are stopped before that model is
        // replaced.
        stopActiveNodePulse()
        animatorCoordinator.cancel()

        // The model's adjacentNodeMap gets fresh immutable copies for restart.
        // activeAdjacentNodeMap gets the mutable working sets, so removing drawn edges from it
        // leaves the full map untouched.
        puzzleModel = PuzzleModel(figureLayout, nodeList, adjacentNodeMap.mapValues { entry -> entry.value.toSet() }, directedLineList).apply {
            activeAdjacentNodeMap.putAll(adjacentNodeMap)
        }
        refreshPuzzleModel()
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    /**
     * DOWN and MOVE are handled the same way, and UP drops the unfinished line. Events are ignored
     * with no model, with every arc drawn, or during a tip.
     */
    fun onTouchEvent(event: TouchEvent) {
        puzzleModel ?: return

        //Prohibit touch if all arcs drawn
        if (puzzleModel!!.activeArcCount == 0) {
            return
        }

        //Prohibit touch if tip is shown
        if (tipInProgress) {
            return
        }

        when (event.type) {
            TouchEvent.Type.DOWN -> onDownOrMove(event.x, event.y)
            TouchEvent.Type.MOVE -> onDownOrMove(event.x, event.y)
            TouchEvent.Type.UP -> removeCurrentLine()
        }
    }

    /**
     * With no line in progress, a touch near a node starts one there, provided no node is active
     * yet or that node is the active one. With a line in progress, reaching a node joined to the
     * line's start by an undrawn edge completes that edge and starts the next line from it.
     */
    private fun onDownOrMove(x: Float, y: Float) {
        puzzleModel ?: return

        if (puzzleModel!!.activeNodeIndex != -1) {
            // Any touch stops the pulse; removeCurrentLine restarts it on finger up.
            stopActiveNodePulse()
        }

        val currentDrawnLine = puzzleModel!!.currentDrawnLine
        // This takes the first node within 16 units, not the nearest one. When two nodes both
        // qualify, the lower index wins.
        val closestNodeIndex = puzzleModel!!.nodeList.indexOfFirst { nodePoint -> isAdjacent(nodePoint, x, y, 16f) }

        //Update currentDrawnLine end
        currentDrawnLine?.end?.set(x, y)

        if (closestNodeIndex != -1) {
            val closestNodePoint = puzzleModel!!.nodeList[closestNodeIndex]
            if (currentDrawnLine == null) {
                if (puzzleModel!!.activeNodeIndex == -1                 //Can start from any node, if active not drawn yet
                        || puzzleModel!!.activeNodeIndex == closestNodeIndex) {    //Can start only from active node
                    puzzleModel!!.currentDrawnLine = PuzzleModel.DrawnLine(closestNodePoint, PointF(x, y)).apply { startNodeIndex = closestNodeIndex }
                }

            } else {
                // The !! holds because openFigure creates an entry for both ends of every line.
                // For example, if node 0's set is {1,2}, reaching node 1 completes edge 0–1, while
                // reaching node 3 only moves the line's end.
                val closestNodeAdjacents = puzzleModel!!.activeAdjacentNodeMap[currentDrawnLine.startNodeIndex]!!
                if (closestNodeAdjacents.contains(closestNodeIndex)) {
                    currentDrawnLine.apply {
                        end.set(closestNodePoint.x, closestNodePoint.y)
                        endNodeIndex = closestNodeIndex
                    }

                    //Remove line from active map
                    puzzleModel!!.activeAdjacentNodeMap[currentDrawnLine.startNodeIndex]!!.remove(currentDrawnLine.endNodeIndex)
                    puzzleModel!!.activeAdjacentNodeMap[currentDrawnLine.endNodeIndex]!!.remove(currentDrawnLine.startNodeIndex)

                    //Add line to solution
                    puzzleModel!!.solutionDrawnLineList.add(currentDrawnLine)

                    // With nothing left to draw, no rubber band is kept: every node flashes and
                    // the solved event fires.
                    if (puzzleModel!!.activeArcCount == 0) {
                        puzzleModel!!.currentDrawnLine = null
                        //Highlight all nodes
                        for (i in puzzleModel!!.nodeList.indices) {
                            highlightNode(i)
                        }

                        onPuzzleSolvedSubject.onNext(Unit)
                    } else {
                        //Highlight ending node
                        highlightNode(closestNodeIndex)

                        //New currentDrawnLine
                        puzzleModel!!.currentDrawnLine = PuzzleModel.DrawnLine(closestNodePoint, PointF(x, y)).apply { startNodeIndex = closestNodeIndex }
                        // Later DOWN events can only start from this node, because the check above
                        // compares against activeNodeIndex.
                        puzzleModel!!.activeNodeIndex = closestNodeIndex
                    }
                }
            }
        }

        refreshPuzzleModel()
    }

    /**
     * Drops the unfinished line on finger up or pause. If a path is under way, the pulse restarts
     * on the active node to show where to continue.
     */
    private fun removeCurrentLine() {
        puzzleModel ?: return

        if (puzzleModel!!.currentDrawnLine == null) {
            return
        }
        puzzleModel!!.currentDrawnLine = null

        if (puzzleModel!!.activeNodeIndex != -1) {
            startActiveNodePulse()
        }

        refreshPuzzleModel()
    }

    /**
     * Takes back the last completed edge, returns it to both adjacency sets and moves the active
     * node back.
     */
    fun undo() {
        puzzleModel ?: return

        if (tipInProgress) {
            return
        }

        puzzleModel!!.currentDrawnLine = null

        val deletedDrawnLine = puzzleModel!!.solutionDrawnLineList.removeLastOrNull()
        if (deletedDrawnLine != null) {
            puzzleModel!!.activeAdjacentNodeMap[deletedDrawnLine.startNodeIndex]!!.add(deletedDrawnLine.endNodeIndex)
            puzzleModel!!.activeAdjacentNodeMap[deletedDrawnLine.endNodeIndex]!!.add(deletedDrawnLine.startNodeIndex)
        }

        if (puzzleModel!!.solutionDrawnLineList.isNotEmpty()) {
            // Each new line starts where the previous one ended, so the removed edge's start is
            // the previous edge's end. For example, with solution 0→1, 1→2, undo leaves 0→1 and
            // the active node becomes 1. A non-empty list after removal means something was
            // removed, so the !! holds.
            puzzleModel!!.activeNodeIndex = deletedDrawnLine!!.startNodeIndex
        } else {
            // With nothing drawn, any node may start again.
            puzzleModel!!.activeNodeIndex = -1
            stopActiveNodePulse()
        }

        refreshPuzzleModel()
    }

    fun restart() {
        puzzleModel ?: return

        if (tipInProgress) {
            return
        }

        //Clear current line
        puzzleModel!!.currentDrawnLine = null

        //Reset active node
        puzzleModel!!.activeNodeIndex = -1

        //Reset completed lines
        puzzleModel!!.solutionDrawnLineList.clear()

        //Reset active adjacency lists
        puzzleModel!!.adjacentNodeMap.forEach { vStart, vEndSet ->
            puzzleModel!!.activeAdjacentNodeMap[vStart]!! += vEndSet
        }

        stopActiveNodePulse()

        refreshPuzzleModel()
    }

    internal fun refreshPuzzleModel() {
        puzzleModel ?: return

        puzzleModelSubject.onNext(puzzleModel!!)
    }

    /**
     * Resuming lets pulse ticks through again and continues the paused animators.
     */
    fun resume() {
        resumed = true

        animatorCoordinator.resume()
    }

    fun pause() {
        // The unfinished line is dropped first; any pulse this restarts stays silent because
        // resumed becomes false next.
        removeCurrentLine()

        resumed = false

        animatorCoordinator.pause()
    }

    /**
     * The animator is registered with the coordinator so that pause, resume and cancel reach it.
     */
    private fun highlightNode(nodeIndex: Int) {
        val animator = createHighlightNodeAnimator(nodeIndex)
        animatorCoordinator.add(animator)

        animator.start()
    }

    private fun startActiveNodePulse() {
        val localPuzzleModel = puzzleModel ?: return

        // First tick after 500 ms, then every 700 ms, on the main thread. Each tick reads
        // activeNodeIndex anew, so the pulse follows changes of the active node.
        activeNodePulseDisposable = Observable.interval(500, 700, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter { resumed && !tipInProgress }
                .subscribe { highlightNode(localPuzzleModel.activeNodeIndex) }
    }

    private fun stopActiveNodePulse() {
        activeNodePulseDisposable?.dispose()
    }

    /**
     * Over 500 ms the node's highlight radius grows from 0 to 60 while its alpha fades from 0.3 to
     * 0, republishing on every frame. The model's nodeHighlightMap must hold an entry for
     * nodeIndex, or the update listeners throw.
     */
    private fun createHighlightNodeAnimator(nodeIndex: Int): Animator {
        val localPuzzleModel = puzzleModel!!

        //Create animation
        val radiusAnimator = ValueAnimator.ofFloat(0f, 60f)
        radiusAnimator.addUpdateListener { valueAnimator ->
            localPuzzleModel.nodeHighlightMap[nodeIndex]!!.radius = valueAnimator.animatedValue as Float
            refreshPuzzleModel()
        }

        val alphaAnimator = ValueAnimator.ofFloat(0.3f, 0f)
        alphaAnimator.addUpdateListener { valueAnimator ->
            localPuzzleModel.nodeHighlightMap[nodeIndex]!!.alpha = valueAnimator.animatedValue as Float
            refreshPuzzleModel()
        }

        return AnimatorSet().apply {
            duration = 500
            playTogether(radiusAnimator, alphaAnimator)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                // Restores the starting values so that the next pulse on this node begins from the
                // same state.
                override fun onAnimationEnd(animation: Animator) {
                    localPuzzleModel.nodeHighlightMap[nodeIndex]?.let { highlight ->
                        highlight.radius = 0f
                        highlight.alpha = 0.3f
                    }
                }
            })
        }
    }

    /**
     * Plays in sequence: the player's lines fade out while the tip fades in, the revealed tip
     * lines are drawn one after another, and after a 1.5 s hold the view fades back. The fade
     * takes 300 ms, or is instant when nothing is drawn.
     */
    fun showTip() {
        val localPuzzleModel = puzzleModel ?: return

        if (tipInProgress) {
            return
        }
        tipInProgress = true

        onPuzzleReadyToInteractSubject.onNext(false)

        val sequentialAnimatorList = arrayListOf<Animator>()

        if (localPuzzleModel.solutionDrawnLineList.isNotEmpty()) {
            sequentialAnimatorList += AnimatorSet().apply {
                duration = 300
                playTogether(
                        ValueAnimator.ofFloat(localPuzzleModel.solutionAlpha, 0f).apply {
                            addUpdateListener {
                                localPuzzleModel.solutionAlpha = animatedValue as Float
                                refreshPuzzleModel()
                            }
                        },
                        ValueAnimator.ofFloat(localPuzzleModel.tipAlpha, 1f).apply {
                            addUpdateListener {
                                localPuzzleModel.tipAlpha = animatedValue as Float
                                refreshPuzzleModel()
                            }
                        })
            }
        } else {
            localPuzzleModel.solutionAlpha = 0f
            localPuzzleModel.tipAlpha = 1f
            refreshPuzzleModel()
        }

        // The count lives on the model, so each call reveals two more lines than the last, capped
        // at the list size. With five tip lines, successive calls show 2, 4, 5, 5 until openFigure
        // builds a new model.
        localPuzzleModel.tipLineCount = minOf(localPuzzleModel.tipLineCount + 2, localPuzzleModel.tipDirectedLineList.size)
        localPuzzleModel.tipDirectedLineList.asSequence().forEachIndexed { lineIndex: Int, directedLine: DirectedLine ->
            if (lineIndex >= localPuzzleModel.tipLineCount) {
                // This returns only from the lambda, so later lines are skipped and iteration
                // simply continues.
                return@forEachIndexed
            }

            val pos = FloatArray(2)
            val pathMeasure = PathMeasure()

            //Define drawing path from start to end
            pathMeasure.setPath(localPuzzleModel.figureLayout.lines[directedLine.lineId.toInt()], false)
            val animationDuration = (1000f * pathMeasure.length / 200f).toLong()

            val animationStart: Float
            val animationEnd: Float
            when (directedLine.direction) {
                LineDirection.FORWARD -> {
                    animationStart = 0f
                    animationEnd = pathMeasure.length
                }
                // The distance runs from the end of the path back to its start, so the tip follows
                // the Euler direction.
                LineDirection.BACKWARD -> {
                    animationStart = pathMeasure.length
                    animationEnd = 0f
                }
            }

            //Create drawn line for this arc
            pathMeasure.getPosTan(animationStart, pos, null)
            // The line begins as a single point and joins tipDrawnLineList only when its own
            // animator starts, so lines appear one after another.
            val line = PuzzleModel.DrawnLine(PointF(pos[0], pos[1]), PointF(pos[0], pos[1]))

            sequentialAnimatorList += ValueAnimator.ofFloat(animationStart, animationEnd).apply {
                duration = animationDuration
                interpolator = LinearInterpolator()

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        localPuzzleModel.tipDrawnLineList.add(line)
                    }
                })

                // Each frame moves the line's end to the point at the current distance along the
                // path.
                addUpdateListener { valueAnimator ->
                    pathMeasure.getPosTan(valueAnimator.animatedValue as Float, pos, null)
                    line.end.set(pos[0], pos[1])
                    refreshPuzzleModel()
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Flashes the node the tip line arrived at.
                        highlightNode(directedLine.vEnd)
                    }
                })
            }
        }

        sequentialAnimatorList += AnimatorSet().apply {
            // Holds the finished tip on screen before fading back to the player's lines.
            startDelay = 1500
            duration = 300
            playTogether(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener {
                            localPuzzleModel.solutionAlpha = it.animatedValue as Float
                            refreshPuzzleModel()
                        }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        addUpdateListener {
                            localPuzzleModel.tipAlpha = it.animatedValue as Float
                            refreshPuzzleModel()
                        }
                    })
        }

        val tipAnimator = AnimatorSet().apply {
            playSequentially(sequentialAnimatorList)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                // Discards the tip lines and unlocks interaction once the whole sequence has
                // played.
                override fun onAnimationEnd(animation: Animator) {
                    localPuzzleModel.tipDrawnLineList.clear()
                    tipInProgress = false
                    onPuzzleReadyToInteractSubject.onNext(true)
                    refreshPuzzleModel()
                }
            })
        }

        // Registered with the coordinator so that pause holds the tip midway.
        animatorCoordinator.add(tipAnimator)

        tipAnimator.start()
    }

    /**
     * Coordinates are compared directly with node positions, so they must be in the same space as
     * the figure's paths.
     */
    class TouchEvent(var type: Type, var x: Float, var y: Float) {

        enum class Type {
            DOWN,
            MOVE,
            UP
        }
    }

    companion object {

        private fun isAdjacent(pointA: PointF, pointB: PointF, maxDelta: Float): Boolean {
            return isAdjacent(pointA, pointB.x, pointB.y, maxDelta)
        }

        /**
         * The check is a strict Euclidean distance test. An offset of (3,4) gives distance 5,
         * which counts as adjacent for the 16 limit but not for 2, nor for exactly 5.
         */
        private fun isAdjacent(pointA: PointF, x: Float, y: Float, maxDelta: Float): Boolean {
            val dx = (pointA.x - x).toDouble()
            val dy = (pointA.y - y).toDouble()
            val distance = Math.hypot(dx, dy)
            return distance < maxDelta
        }
    }
}
