/*
 * Loads a puzzle description from an app asset with Gson, turns it into mutable puzzle data, and
 * handles picking and checking an answer. Every change mutates the one shared wrapper and emits
 * that same object again through a replaying subject, so the view always reads the latest state.
 * Animations are registered with a coordinator that is paused, resumed and cancelled with the
 * lifecycle, while inputEnabled blocks selectAnswer and checkAnswer during them. Until init runs,
 * puzzleData is null and every other method does nothing.
 */
package com.oblatro.lines.game.calculation2.variants

import android.animation.ValueAnimator
import android.content.Context
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.models.AnswerButtonData
import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.utils.AnimatorCoordinator
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class BasicEquationPuzzleVariantFragmentViewModel @Inject constructor(
   @ApplicationContext private val context: Context,
   private val gson: Gson,
   private val puzzleDescriptionPathProvider: PuzzleDescriptionPathProvider
) : ViewModel() {

   /**
    * Makes init run once; later calls return before the asset is read again, even if the first
    * call threw after setting this flag.
    */
   private var initCalled = false
   private val puzzleDataWrapper = BasicEquationPuzzleData.Wrapper()

   /**
    * The behavior subject replays the last wrapper to late subscribers, and toSerialized
    * serializes concurrent onNext calls.
    */
   private val puzzleDataSubject = BehaviorSubject.create<BasicEquationPuzzleData.Wrapper>().toSerialized()

   private val onInteractedSubject = PublishSubject.create<Unit>().toSerialized()
   private val onPuzzleSuccessSubject = PublishSubject.create<FeedbackType>().toSerialized()
   /**
    * Publish subjects do not replay, so a subscriber added after init misses the ready signal.
    */
   private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()

   private val animatorCoordinator = AnimatorCoordinator()

   private val puzzleData: BasicEquationPuzzleData?
      get() = puzzleDataWrapper.data

   fun init(puzzleId: Long) {
      if (initCalled) return
      initCalled = true

      val assetPath = puzzleDescriptionPathProvider.get(puzzleId)
      // The reader is closed by use before mapping starts; a missing asset or malformed JSON
      // propagates out of init.
      context.assets.open(assetPath).reader().use { reader ->
         gson.fromJson(reader, BasicEquationPuzzleDescription::class.java)
      }.also { puzzleData ->
         puzzleDataWrapper.data = puzzleData.run {
            BasicEquationPuzzleData(
               arithmeticExpressionList = equationList.map { ArithmeticExpression.parse(it) },
               answerButtonDataList = possibleAnswerList.map { AnswerButtonData(it) },
               correctAnswerIndex = answerIndex
            )
         }

         // The first puzzle state is emitted before the ready signal, so the view has data when it
         // becomes interactive.
         refreshPuzzleData()

         onPuzzleReadyToInteractSubject.onNext(true)
      }
   }

   override fun onCleared() {
      super.onCleared()
      // Cancelling stops running animators, so their listeners no longer change the data after the
      // ViewModel is cleared.
      animatorCoordinator.cancel()
   }

   fun resume() {
      animatorCoordinator.resume()
   }

   fun pause() {
      animatorCoordinator.pause()
   }

   val puzzleDataObservable: Observable<BasicEquationPuzzleData.Wrapper> get() = puzzleDataSubject

   val onInteractedObservable: Observable<Unit> get() = onInteractedSubject

   val onPuzzleSuccessObservable: Observable<FeedbackType> get() = onPuzzleSuccessSubject

   val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

   /**
    * Example: with button 1 selected, picking 3 sets button 1 to NEUTRAL, button 3 to SELECTED,
    * and every Variable in every expression to button 3's value; answerIndex must be a valid index
    * into answerButtonDataList.
    */
   fun selectAnswer(answerIndex: Int) {
      puzzleData?.let { puzzleData ->
         if (!puzzleData.inputEnabled) return@let

         puzzleData.selectedAnswerIndex?.let {
            puzzleData.answerButtonDataList[it].state = AnswerButtonData.State.NEUTRAL
         }
         puzzleData.selectedAnswerIndex = answerIndex
         puzzleData.answerButtonDataList[answerIndex].state = AnswerButtonData.State.SELECTED

         puzzleData.arithmeticExpressionList
            .asSequence()
            .flatMap { it.elementList }
            .filterIsInstance<ArithmeticExpression.Variable>()
            .forEach { it.value = puzzleData.answerButtonDataList[answerIndex].value }

         refreshPuzzleData()

         // The check button fades in from its current alpha to 1 over 200 ms only while it is
         // disabled, such as on the first pick or after a wrong answer; input is blocked until the
         // fade ends.
         if (!puzzleData.checkButtonData.enabled) {
            ValueAnimator.ofFloat(puzzleData.checkButtonData.alpha, 1f).run {
               duration = 200
               addUpdateListener {
                  puzzleData.checkButtonData.alpha = it.animatedValue as Float
                  refreshPuzzleData()
               }
               doOnStart {
                  puzzleData.inputEnabled = false
               }
               doOnEnd {
                  puzzleData.apply {
                     inputEnabled = true
                     checkButtonData.enabled = true
                  }
                  refreshPuzzleData()
               }
               animatorCoordinator.add(this)
               start()
            }
         }
      }
   }

   /**
    * Does nothing without a selection or while input is blocked.
    */
   fun checkAnswer() {
      puzzleData?.let { puzzleData ->
         if (!puzzleData.inputEnabled) return@let
         val answerIndex = puzzleData.selectedAnswerIndex ?: return@let

         // Disabling input right away ignores repeated taps; after a correct answer it stays
         // disabled.
         puzzleData.inputEnabled = false
         val answerButtonData = puzzleData.answerButtonDataList[answerIndex]

         if (answerIndex == puzzleData.correctAnswerIndex) {
            answerButtonData.state = AnswerButtonData.State.CORRECT

            puzzleData.arithmeticExpressionList
               .asSequence()
               .flatMap { it.elementList }
               .filterIsInstance<ArithmeticExpression.Variable>()
               .forEach { it.state = ArithmeticExpression.Variable.State.CORRECT }

            refreshPuzzleData()
            onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
         } else {
            // A wrong pick marks its button WRONG and disabled, and the check button disabled, so
            // the next selectAnswer fades the check button back in.
            answerButtonData.state = AnswerButtonData.State.WRONG
            answerButtonData.enabled = false
            puzzleData.checkButtonData.enabled = false

            puzzleData.arithmeticExpressionList
               .asSequence()
               .flatMap { it.elementList }
               .filterIsInstance<ArithmeticExpression.Variable>()
               .forEach { it.state = ArithmeticExpression.Variable.State.WRONG }

            refreshPuzzleData()

            // After 500 ms the wrong button fades to 0.4 over 200 ms; at the end input returns,
            // the button becomes NEUTRAL, and variables are cleared and reset.
            ValueAnimator.ofFloat(answerButtonData.alpha, 0.4f).run {
               startDelay = 500
               duration = 200
               addUpdateListener {
                  answerButtonData.alpha = it.animatedValue as Float
                  refreshPuzzleData()
               }
               doOnEnd {
                  puzzleData.inputEnabled = true
                  answerButtonData.state = AnswerButtonData.State.NEUTRAL

                  puzzleData.arithmeticExpressionList
                     .asSequence()
                     .flatMap { it.elementList }
                     .filterIsInstance<ArithmeticExpression.Variable>()
                     .forEach {
                        it.value = ""
                        it.state = ArithmeticExpression.Variable.State.NEUTRAL
                     }

                  refreshPuzzleData()
               }
               animatorCoordinator.add(this)
               start()
            }

            // Runs alongside the fade above with the same timing, dimming the check button to 0.4.
            ValueAnimator.ofFloat(puzzleData.checkButtonData.alpha, 0.4f).run {
               startDelay = 500
               duration = 200
               addUpdateListener {
                  puzzleData.checkButtonData.alpha = it.animatedValue as Float
                  refreshPuzzleData()
               }
               animatorCoordinator.add(this)
               start()
            }
         }
      }
   }

   /**
    * The same wrapper instance is emitted each time, so subscribers must read its current fields.
    */
   private fun refreshPuzzleData() {
      puzzleDataSubject.onNext(puzzleDataWrapper)
   }
}
