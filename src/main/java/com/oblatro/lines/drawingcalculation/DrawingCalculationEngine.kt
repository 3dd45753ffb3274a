/*
 * Generates a random arithmetic problem from a level's templates, times the attempt, collects
 * handwritten characters recognized from touch strokes and checks them against the expected
 * answer. Results go out through Rx subjects: problem text, fraction of time left, current
 * recognized text, and success or failure events. init must run before recognized text is
 * forwarded. loadPuzzle sets the answer and timeout. resume and pause start and stop an 8 ms
 * timer. Both a timeout and check set gameFinished, and check returns early once it is set.
 */
package com.oblatro.lines.drawingcalculation

import android.view.MotionEvent
import com.oblatro.lines.drawingcalculation.catalog.LevelDto
import com.oblatro.lines.drawingcalculation.recognition.InkRecognitionEngine
import com.oblatro.lines.game.calculation.engine.ArithmeticOperator
import com.oblatro.lines.game.calculation.engine.toChar
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DrawingCalculationEngine @Inject constructor(
    private val inkRecognitionEngine: InkRecognitionEngine
) {
    companion object {
        /**
         * appendRecognizedText only appends while the text is shorter than this. A multi-character
         * recognition can still go past it, e.g. 4 characters plus "12" gives 6.
         */
        private const val MAX_ANSWER_LENGTH = 5
    }

    /**
     * A BehaviorSubject keeps the latest value, which append, undo, check and showTip read back
     * synchronously with blockingFirst.
     */
    private val problemSubject = BehaviorSubject.createDefault("").toSerialized()

    val problemObservable: Observable<String>
        get() = problemSubject

    private val timeoutProgressSubject = BehaviorSubject.createDefault(1f/*Full solution time left*/).toSerialized()

    val timeoutProgressObservable: Observable<Float>
        get() = timeoutProgressSubject

    private val recognizedTextSubject = BehaviorSubject.createDefault("").toSerialized()

    val recognizedTextObservable: Observable<String>
        get() = recognizedTextSubject

    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()

    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    /**
     * Stays null until the first loadPuzzle; check treats null as a failure.
     */
    @Volatile
    private var answer: Int? = null

    /**
     * Kept across pause so that resume continues from the same point instead of restarting.
     */
    @Volatile
    private var elapsedTime: Long = 0L

    @Volatile
    private var initCalled: Boolean = false
    @Volatile
    private var gameResumed: Boolean = false
    @Volatile
    private var gameFinished = false
    private var timeoutDisposable: Disposable? = null
    @Volatile
    private var solutionTimeout: Long = 0L
    @Volatile
    private var solutionStartTime: Long = 0L
    private var monitorRecognizedTextDisposable: Disposable? = null

    /**
     * Repeated calls are ignored, so only one subscription to recognized text exists; it is kept
     * for dispose.
     */
    fun init() {
        if (initCalled) return
        initCalled = true

        monitorRecognizedTextDisposable = inkRecognitionEngine.onTextRecognisedObservable.subscribe {
            appendRecognizedText(it)
        }
    }

    fun dispose() {
        monitorRecognizedTextDisposable?.dispose()
    }

    fun loadPuzzle(level: LevelDto) {
        // With no templates in the level, a default template with fixed bounds and every operator
        // is used.
        val problemTemplate = level.problemTemplateList.randomOrNull() ?: ArithmeticProblemTemplate(
            1, 100,
            1, 100,
            ArithmeticOperator.values().toList(),
            0,
            99999
        )
        var operand1: Int
        var operand2: Int
        var operator: ArithmeticOperator
        var result: Int
        var remainder: Int
        val acceptedAnswers = problemTemplate.answerMin..problemTemplate.answerMax

        // Rerolls until the result is in the accepted range and any division is exact. For
        // example, 7 / 2 leaves remainder 1 and is rejected, while 8 / 2 = 4 is kept if 4 is in
        // range. The loop never ends if no combination qualifies.
        do {
            operand1 = (problemTemplate.operand1Min..problemTemplate.operand1Max).random()
            operand2 = (problemTemplate.operand2Min..problemTemplate.operand2Max).random()
            operator = problemTemplate.operators.random()
            result = 0
            remainder = 0
            when (operator) {
                ArithmeticOperator.ADD -> result = operand1 + operand2
                ArithmeticOperator.SUB -> result = operand1 - operand2
                ArithmeticOperator.MUL -> result = operand1 * operand2
                ArithmeticOperator.DIV -> {
                    result = operand1 / operand2
                    remainder = operand1 % operand2
                }
            }
        } while (result !in acceptedAnswers || remainder != 0)

        answer = result

        problemSubject.onNext("$operand1 ${operator.toChar()} $operand2 = ?")

        // Clears input left over from the previous puzzle.
        recognizedTextSubject.onNext("")

        solutionTimeout = level.timeoutMs

        gameFinished = false

        // If already running, the timer restarts from zero. Otherwise the full bar is shown and
        // timing waits for resume.
        if (gameResumed) startTimer(false)
        else {
            solutionStartTime = System.currentTimeMillis()
            elapsedTime = 0L
            timeoutProgressSubject.onNext(1f)
        }
    }

    fun resume() {
        if (gameResumed) return
        gameResumed = true

        if (!gameFinished) startTimer(true)
    }

    fun pause() {
        if (!gameResumed) return
        gameResumed = false

        pauseTimer()
    }

    private fun startTimer(resume: Boolean = false) {
        // Shifts the start back by the time already used. Paused after 3000 ms, the next tick
        // computes an elapsed time of about 3000 ms, not 0.
        if (resume) solutionStartTime = System.currentTimeMillis() - elapsedTime
        else {
            solutionStartTime = System.currentTimeMillis()
            elapsedTime = 0L
        }

        timeoutDisposable?.dispose()
        // The first tick fires immediately. Progress is elapsed divided by timeout: with a 10000
        // ms timeout and 2500 ms elapsed, progress is 0.25 and 0.75 is emitted as time left.
        timeoutDisposable = Observable.interval(0L, 8L, TimeUnit.MILLISECONDS).subscribe {
            val progress: Float = synchronized(this) {
                elapsedTime = System.currentTimeMillis() - solutionStartTime

                elapsedTime / solutionTimeout.toFloat()
            }

            // At or past the timeout it stops ticking, marks the puzzle finished, shows an empty
            // bar and reports failure.
            if (progress >= 1f) {
                timeoutDisposable?.dispose()
                gameFinished = true

                timeoutProgressSubject.onNext(0f)
                onPuzzleFailureSubject.onNext(Unit)
            } else timeoutProgressSubject.onNext(1f - progress)
        }
    }

    private fun pauseTimer() {
        timeoutDisposable?.dispose()
    }

    fun onTouchEvent(event: MotionEvent) {
        inkRecognitionEngine.onTouchEvent(event)
        // Points are fed on every event, but recognition runs only when a stroke ends.
        if (event.actionMasked == MotionEvent.ACTION_UP) inkRecognitionEngine.recognize()
    }

    private fun appendRecognizedText(text: String) {
        val currentText = recognizedTextSubject.blockingFirst()
        if (currentText.length < MAX_ANSWER_LENGTH) recognizedTextSubject.onNext(currentText + text)
    }

    fun undo() {
        val currentText = recognizedTextSubject.blockingFirst()
        if (currentText.isNotEmpty()) recognizedTextSubject.onNext(currentText.dropLast(1))
    }

    /**
     * Finishing first and stopping the timer keeps the answer from being judged again. A call
     * after a timeout returns early.
     */
    fun check() {
        if (gameFinished) return
        gameFinished = true

        pauseTimer()


        val recognizedText = recognizedTextSubject.blockingFirst()
        // Empty or non-numeric text such as "" or "1a" makes toInt throw, which counts as failure.
        try {
            val recognizedValue = recognizedText.toInt()
            if (answer == null || answer != recognizedValue) onPuzzleFailureSubject.onNext(Unit)
            else {
                recognizedTextSubject.onNext("")
                onPuzzleSuccessSubject.onNext(Unit)
            }
        } catch (e: Exception) {
            onPuzzleFailureSubject.onNext(Unit)
        }
    }

    /**
     * Replaces the text with the longest correct prefix of the answer plus the next correct
     * character. For answer 125, "13" becomes "12" and "1" becomes "12". Nothing changes if the
     * text already matches.
     */
    fun showTip() {
        val recognizedText = recognizedTextSubject.blockingFirst()
        val answerString = answer.toString()

        if (recognizedText == answerString) return

        val sb = StringBuilder()

        for (i in 0 until answerString.length) {
            sb.append(answerString[i])
            if (i >= recognizedText.length || recognizedText[i] != answerString[i]) break
        }

        recognizedTextSubject.onNext(sb.toString())
    }
}
