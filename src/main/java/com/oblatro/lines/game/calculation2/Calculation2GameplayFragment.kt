/*
 * Hosts one puzzle-variant child fragment at a time inside a frame layout and presents it to the
 * game as a single GameplayContainer. loadPuzzle looks up the variant for a puzzle id in the
 * injected catalog, swaps in the matching child fragment and publishes that variant's hint. A
 * lifecycle callback registered in onCreate subscribes to each PuzzleVariantContainer child as it
 * attaches and relays its interaction, success, failure and ready events into this fragment's own
 * subjects, disposing those subscriptions when the child detaches. Pause and resume are passed
 * down to whichever child is currently in the frame.
 */
package com.oblatro.lines.game.calculation2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.calculation2.databinding.FragmentCalculation2GameplayBinding
import com.oblatro.lines.game.calculation2.variants.BasicEquationPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.DragAndDropFullEquationPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.DragAndDropSignEquationPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.GridEquivalentsToValuePuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.GridPairsOfValuesPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.KeyboardThreeEquationsPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.PickerEquationPuzzleVariantFragment
import com.oblatro.lines.game.calculation2.variants.PuzzleVariantContainer
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.google.common.base.Optional
import javax.inject.Inject

@AndroidEntryPoint
class Calculation2GameplayFragment : Hilt_Calculation2GameplayFragment(), GameplayContainer {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentCalculation2GameplayBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var gameCatalogProvider: Calculation2GameCatalogProvider

    /**
     * PublishSubjects deliver only events emitted after a subscriber joins, so an outer observer
     * that subscribes late misses earlier child events.
     */
    private val onInteractedSubject = PublishSubject.create<Unit>()
    private val onPuzzleSuccessSubject = PublishSubject.create<FeedbackType>()
    private val onPuzzleFailureSubject = PublishSubject.create<FeedbackType>()
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>()

    override val onInteractedObservable: Observable<Unit> get() = onInteractedSubject
    override val onPuzzleSuccessObservable: Observable<FeedbackType> get() = onPuzzleSuccessSubject
    override val onPuzzleFailureObservable: Observable<FeedbackType> get() = onPuzzleFailureSubject
    override val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    /**
     * BehaviorSubject replays the latest hint to new subscribers, so an observer joining after
     * loadPuzzle still gets the current hint; before the first load it emits nothing.
     */
    private val hintSubject = BehaviorSubject.create<String>()
    /**
     * Every hint is wrapped as present, so this observable never emits an absent Optional.
     */
    override val hintObservable: Observable<Optional<String>> get() = hintSubject.map { Optional.of(it) }

    /**
     * Keyed by child fragment instance so the detach callback can dispose exactly the
     * subscriptions made for that child.
     */
    private val compositeDisposableByFragmentMap: MutableMap<Fragment, CompositeDisposable> = mutableMapOf()

    // Forwards the events of each attached puzzle variant to this container's subjects
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            // Only children implementing PuzzleVariantContainer are wired up; other child
            // fragments get no map entry.
            if (f is PuzzleVariantContainer) {

                compositeDisposableByFragmentMap[f] = CompositeDisposable().apply {
                    add(f.onInteractedObservable.subscribe { onInteractedSubject.onNext(it) })
                    add(f.onPuzzleSuccessObservable.subscribe { onPuzzleSuccessSubject.onNext(it) })
                    add(f.onPuzzleFailureObservable.subscribe { onPuzzleFailureSubject.onNext(it) })
                    add(f.onPuzzleReadyToInteractObservable.subscribe { onPuzzleReadyToInteractSubject.onNext(it) })
                }
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // The null-safe call covers children that were never added to the map because they are
            // not variant containers.
            compositeDisposableByFragmentMap[f]?.dispose()
            compositeDisposableByFragmentMap.remove(f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument makes the callbacks recursive, so they also fire for fragments
        // nested inside the children.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCalculation2GameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Goes through resume() so lifecycle resumes and explicit calls from the game share one
        // path; it does nothing while the frame is empty.
        resume()
    }

    override fun resume() {
        getPuzzleVariantContainer()?.resume()
    }

    override fun pause() {
        getPuzzleVariantContainer()?.pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    override fun loadPuzzle(info: CurrentPuzzleInfo) {
        // The cast throws ClassCastException if the provider supplies a catalog of another type.
        val calculation2GameCatalog = gameCatalogProvider.gameCatalog as Calculation2GameCatalog
        // An unknown puzzle id returns quietly: the current child stays in place and no hint is
        // emitted.
        val calculation2PuzzleVariant = calculation2GameCatalog.puzzleVariantByPuzzleIdMap[info.id] ?: return
        val fragment = getPuzzleVariantFragment(calculation2PuzzleVariant, info.id)

        // The first load commits synchronously without animation, so a child is in the frame at
        // once; later loads cross-fade and commit asynchronously, so the old child is still what
        // getPuzzleVariantContainer finds until the transaction runs.
        if (childFragmentManager.findFragmentById(R.id.puzzle_variant_frame_layout) == null) {
            childFragmentManager.commitNow { replace(R.id.puzzle_variant_frame_layout, fragment) }
        } else {
            childFragmentManager.commit {
                setCustomAnimations(
                    android.R.animator.fade_in,
                    android.R.animator.fade_out
                )
                replace(R.id.puzzle_variant_frame_layout, fragment)
            }
        }
        // For later loads the hint is emitted right after the asynchronous commit, which can be
        // before the new child is actually attached.
        hintSubject.onNext(calculation2PuzzleVariant.getPuzzleVariantHint())
    }

    private fun getPuzzleVariantContainer(): PuzzleVariantContainer? {
        return childFragmentManager.findFragmentById(R.id.puzzle_variant_frame_layout) as? PuzzleVariantContainer
    }

    /**
     * The three BASIC_* variants map to the same fragment class and differ here only by the puzzle
     * id passed to newInstance.
     */
    private fun getPuzzleVariantFragment(calculation2PuzzleVariant: PuzzleVariant, puzzleId: Long): Fragment {
        return when (calculation2PuzzleVariant) {
            PuzzleVariant.BASIC_EQUATION -> BasicEquationPuzzleVariantFragment.newInstance(puzzleId)
            PuzzleVariant.BASIC_TWO_EQUATIONS -> BasicEquationPuzzleVariantFragment.newInstance(puzzleId)
            PuzzleVariant.BASIC_EQUIVALENT_EQUATIONS -> BasicEquationPuzzleVariantFragment.newInstance(puzzleId)
            PuzzleVariant.KEYBOARD_THREE_EQUATIONS -> KeyboardThreeEquationsPuzzleVariantFragment.newInstance(puzzleId)
            PuzzleVariant.PICKER_EQUATION -> PickerEquationPuzzleVariantFragment.newInstance(puzzleId)
            PuzzleVariant.DRAG_AND_DROP_SIGN_EQUATION -> DragAndDropSignEquationPuzzleVariantFragment.newInstance(
                puzzleId
            )
            PuzzleVariant.DRAG_AND_DROP_FULL_EQUATION -> DragAndDropFullEquationPuzzleVariantFragment.newInstance(puzzleId)
            PuzzleVariant.GRID_PAIRS_OF_VALUES -> GridPairsOfValuesPuzzleVariantFragment.newInstance(puzzleId)
            PuzzleVariant.GRID_EQUIVALENTS_TO_VALUE -> GridEquivalentsToValuePuzzleVariantFragment.newInstance(puzzleId)
        }
    }

    /**
     * The when has no else branch, so adding a PuzzleVariant member stops compilation until both
     * this and getPuzzleVariantFragment handle it.
     */
    private fun PuzzleVariant.getPuzzleVariantHint(): String {
        return when (this) {
            PuzzleVariant.BASIC_EQUATION -> "Choose the correct answer"
            PuzzleVariant.BASIC_TWO_EQUATIONS -> "Use division to help you answer"
            PuzzleVariant.BASIC_EQUIVALENT_EQUATIONS -> "Choose the same equation"
            PuzzleVariant.KEYBOARD_THREE_EQUATIONS -> "Solve all three"
            PuzzleVariant.PICKER_EQUATION -> "Select the correct answer"
            PuzzleVariant.DRAG_AND_DROP_SIGN_EQUATION -> "Drag and drop to complete"
            PuzzleVariant.DRAG_AND_DROP_FULL_EQUATION -> "Complete for a correct equation"
            PuzzleVariant.GRID_PAIRS_OF_VALUES -> "Match the equal pairs"
            PuzzleVariant.GRID_EQUIVALENTS_TO_VALUE -> "Select all that are equal to"
        }
    }

    companion object {
        /**
         * Takes no arguments; the puzzle to show arrives later through loadPuzzle.
         */
        fun newInstance() = Calculation2GameplayFragment()
    }
}
