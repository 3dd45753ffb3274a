/*
 * Runs one timed arithmetic round at a time. loadPuzzle stores the answer, publishes the problem
 * text and clears the input. Digits recognized from handwriting arrive through the subscription
 * made in init and are appended to the recognized-text subject, which undo and showTip also
 * rewrite. While resumed, an interval timer publishes the remaining time as a fraction falling
 * from 1 to 0 and calls check when it runs out. check sets gameFinished, which makes the timer and
 * any later check calls return early until the next loadPuzzle.
 */
package com.oblatro.lines.game.drawingcalculation.engine

import android.view.MotionEvent

import com.oblatro.lines.game.calculation.engine.ArithmeticOperator
import com.oblatro.lines.game.calculation.engine.symbol
import com.oblatro.lines.game.drawingcalculation.catalog.ArithmeticProblemTemplate
import com.oblatro.lines.game.drawingcalculation.catalog.DrawingCalculationLevelDescription

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Engine responsible for the logic of the game
 */
class DrawingCalculationEngine @Inject constructor(
    private val inkRecognitionEngine: InkRecognitionEngine
) {
    companion object {
        /**
         * The length test uses the text before appending, so "1234" followed by a recognized "56"
         * still becomes "123456".
         */
        private const val MAX_ANSWER_LENGTH = 5
    }

    /**
     * BehaviorSubject keeps the latest value, so the blockingFirst calls below return the current
     * text at once; it is serialized because the timer and recognition callbacks may emit from
     * other threads.
     */
    private val problemSubject: Subject<String> = BehaviorSubject.createDefault("").toSerialized()
    val problemObservable: Observable<String> = problemSubject

    /**
     * 1 means the full time is left and 0 means it has expired.
     */
    private val timeoutProgressSubject: Subject<Float> = BehaviorSubject.createDefault(1f).toSerialized()
    val timeoutProgressObservable: Observable<Float> = timeoutProgressSubject

    private val recognizedTextSubject: Subject<String> = BehaviorSubject.createDefault("").toSerialized()
    val recognizedTextObservable: Observable<String> = recognizedTextSubject

    /**
     * Publish subjects only deliver events to current subscribers and do not replay past outcomes.
     */
    private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleSuccessObservable: Observable<Unit> = onPuzzleSuccessSubject

    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleFailureObservable: Observable<Unit> = onPuzzleFailureSubject

    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    val onPuzzleReadyToInteractObservable: Observable<Boolean> = onPuzzleReadyToInteractSubject

    /**
     * solutionStartTime and elapsedTime will be accessed from the timer observable from RxJava
     */
    @Volatile
    private var solutionStartTime: Long = 0

    /**
     * Milliseconds already spent on the current puzzle, kept while paused so resume can shift the
     * start time back by this amount.
     */
    @Volatile
    private var elapsedTime: Long = 0

    /**
     * answer will be accessed by the timer observable from RxJava
     */
    @Volatile
    private var answer: Int? = null

    /**
     * Milliseconds allowed per puzzle, taken from the level, and the divisor for progress.
     */
    @Volatile
    private var solutionTimeout: Long = 0

    /**
     * Starts true so the timer and check do nothing before the first loadPuzzle.
     */
    @Volatile
    private var gameFinished = true

    @Volatile
    private var gameResumed = false

    private var timeoutDisposable: Disposable? = null

    private var monitorRecognizedTextDisposable: Disposable? = null

    @Volatile
    private var initCalled = false

    /**
     * Repeated calls return early, so only one subscription to recognized text is made.
     */
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        monitorRecognizedTextDisposable = inkRecognitionEngine.onTextRecognisedObservable.subscribe { text ->
            appendRecognizedText(text)
        }
    }

    /**
     * Ends only the recognition subscription; a running timer keeps ticking until pauseTimer.
     */
    fun dispose() {
        monitorRecognizedTextDisposable?.dispose()
    }

    fun loadPuzzle(level: DrawingCalculationLevelDescription) {
        val problemTemplateList = level.problemTemplateList
        // With an empty template list, operands range over 1..100 with every operator and answers
        // over 0..99999.
        val randomTemplate = problemTemplateList.randomOrNull()
            ?: ArithmeticProblemTemplate(1, 100, 1, 100, ArithmeticOperator.values().toList(), 0, 99999)

        val answerRange = randomTemplate.answerMin..randomTemplate.answerMax

        // Draws new operands until the result is in range and a division is exact; for example, 7
        // / 2 leaves remainder 1 and is drawn again.
        while (true) {
            val operand1 = (randomTemplate.operand1Min..randomTemplate.operand1Max).random()
            val operand2 = (randomTemplate.operand2Min..randomTemplate.operand2Max).random()
            val operator = randomTemplate.operators.random()

            val (result, remainder) = when (operator) {
                ArithmeticOperator.ADD -> operand1 + operand2 to 0
                ArithmeticOperator.SUB -> operand1 - operand2 to 0
                ArithmeticOperator.MUL -> operand1 * operand2 to 0
                ArithmeticOperator.DIV -> operand1 / operand2 to operand1 % operand2
            }

            if (result in answerRange && remainder == 0) {
                answer = result
                problemSubject.onNext("$operand1 ${operator.symbol} $operand2 = ?")
                break
            }
        }

        recognizedTextSubject.onNext("")

        solutionTimeout = level.timeoutMs
        gameFinished = false

        // When paused, the start time is recorded and elapsed is reset, so a later resume counts
        // from the full timeout.
        if (gameResumed) {
            startTimer()
        } else {
            solutionStartTime = System.currentTimeMillis()
            elapsedTime = 0
            timeoutProgressSubject.onNext(1f)
        }
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    fun resume() {
        if (gameResumed) {
            return
        }
        gameResumed = true
        // Passes true so the timer continues from elapsedTime instead of restarting.
        startTimer(true)
    }

    fun pause() {
        if (!gameResumed) {
            return
        }
        gameResumed = false
        pauseTimer()
    }

    private fun startTimer(isResume: Boolean = false) {
        if (gameFinished) {
            return
        }
        if (isResume) {
            // For example, with 3000 ms elapsed the start moves 3000 ms into the past, so the
            // first tick reports 3000 ms again.
            solutionStartTime = System.currentTimeMillis() - elapsedTime
        } else {
            solutionStartTime = System.currentTimeMillis()
            elapsedTime = 0
        }

        // Disposing first prevents two intervals from ticking at once.
        timeoutDisposable?.dispose()
        timeoutDisposable = Observable
            .interval(0, (1000 / 120).toLong(), TimeUnit.MILLISECONDS)
            .subscribe {
                val progress = synchronized(this) {
                    elapsedTime = System.currentTimeMillis() - solutionStartTime
                    // For example, 2500 ms of a 10000 ms timeout gives 0.25, so 0.75 is published.
                    elapsedTime.toFloat() / solutionTimeout
                }
                if (progress >= 1f) {
                    timeoutProgressSubject.onNext(0f)
                    check()
                } else {
                    timeoutProgressSubject.onNext(1f - progress)
                }
            }
    }

    /**
     * Stops ticking without changing gameResumed; elapsedTime keeps the value from the last tick.
     */
    fun pauseTimer() {
        timeoutDisposable?.dispose()
    }

    fun onTouchEvent(event: MotionEvent) {
        inkRecognitionEngine.onTouchEvent(event)

        // Recognition runs once per stroke, when the finger lifts.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            inkRecognitionEngine.recognize()
        }
    }

    private fun appendRecognizedText(text: String) {
        val recognizedText = recognizedTextSubject.blockingFirst()
        if (recognizedText.length < MAX_ANSWER_LENGTH) {
            recognizedTextSubject.onNext(recognizedText + text)
        }
    }

    fun undo() {
        val recognizedText = recognizedTextSubject.blockingFirst()
        if (recognizedText.isNotEmpty()) {
            recognizedTextSubject.onNext(recognizedText.dropLast(1))
        }
    }

    fun check() {
        if (gameFinished) {
            return
        }

        // Set before evaluating so timer ticks and repeated calls return early.
        gameFinished = true
        pauseTimer()

        val answerRecognized = recognizedTextSubject.blockingFirst()
        try {
            // Empty or non-numeric text makes toInt throw, and the catch counts that as a failure.
            val answerRecognizedNumber = answerRecognized.toInt()
            // No answer set, or the recognized number differs from it: fail
            if (answer == null || answer != answerRecognizedNumber) {
                onPuzzleFailureSubject.onNext(Unit)
            } else {
                // The input is cleared only on success; after a failure the entered text stays.
                recognizedTextSubject.onNext("")
                onPuzzleSuccessSubject.onNext(Unit)
            }
        } catch (e: Exception) {
            onPuzzleFailureSubject.onNext(Unit)
        }
    }

    fun showTip() {
        val recognizedAnswer = recognizedTextSubject.blockingFirst()
        // If no puzzle has been loaded, answer is null and this becomes the text "null".
        val expectedAnswer = answer.toString()
        if (recognizedAnswer == expectedAnswer) {
            return
        }

        val tipAnswerBuilder = StringBuilder()

        // find the first incorrect character
        for ((index, ch) in expectedAnswer.withIndex()) {
            tipAnswerBuilder.append(ch)
            if (index >= recognizedAnswer.length || recognizedAnswer[index] != ch) {
                break
            }
        }

        recognizedTextSubject.onNext(tipAnswerBuilder.toString())
    }
}
