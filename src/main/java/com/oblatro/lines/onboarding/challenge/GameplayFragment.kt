/*
 * Hosts one onboarding challenge game in a child fragment and relays puzzles and results between
 * the view model and that game. onViewCreated commits the game fragment for the current game
 * description, so onStart can find it. Between onStart and onStop, puzzles from the view model go
 * into the game, and the game's success and failure go back to the view model, while progress
 * updates redraw the timer and hint. Subscriptions live from onStart to onStop, and the binding
 * from onCreateView to onDestroyView.
 */
package com.oblatro.lines.onboarding.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.GameplayFragmentProvider
import com.oblatro.lines.onboarding.challenge.databinding.FragmentChallengeGameGameplayBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

@AndroidEntryPoint
class GameplayFragment : Hilt_GameplayFragment {

    companion object {
        fun newInstance() = GameplayFragment()
    }

    private var _binding: FragmentChallengeGameGameplayBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentChallengeGameGameplayBinding get() = _binding!!

    private val viewModel: GameplayFragmentViewModel by viewModels()

    @set:Inject
    lateinit var gameplayFragmentProvider: GameplayFragmentProvider

    /**
     * Blocks on the first game type on every read: "SAVE_DUDE" selects the game 1 container and
     * any other type selects game 2. It must give the same answer as when the child was committed,
     * or gameplayFragment throws.
     */
    private val containerViewId: Int
        get() = if (viewModel.currentGameTypeObservable.blockingFirst() == "SAVE_DUDE") {
            R.id.game_1_fragment_container_view
        } else {
            R.id.game_2_fragment_container_view
        }

    /**
     * The non-null assertion throws if no fragment has been committed into the selected container.
     */
    private val gameplayFragment: Fragment
        get() = childFragmentManager.findFragmentById(containerViewId)!!

    /**
     * The cast throws if the fragment from gameplayFragmentProvider does not implement
     * GameplayContainer.
     */
    private val gameplayContainer: GameplayContainer
        get() = gameplayFragment as GameplayContainer

    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Prints minutes and seconds with two digits each, zeros included, so 65 seconds prints
     * "01:05".
     */
    private val periodFormatter = PeriodFormatterBuilder().apply {
        printZeroAlways()
        minimumPrintedDigits(2)
        appendMinutes()
        appendSeparator(":")
        appendSeconds()
    }.toFormatter()

    constructor() : super()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        viewModel.logScreenOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChallengeGameGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val challengeGameDescription = viewModel.currentGameDescriptionObservable.blockingFirst()

        // commitNow attaches the child synchronously, so gameplayContainer resolves in onStart.
        // replace swaps out any fragment already in the container.
        childFragmentManager
            .beginTransaction()
            .replace(containerViewId, gameplayFragmentProvider.get(challengeGameDescription.gameType))
            .commitNow()

        binding.hintTextView.setText(challengeGameDescription.hintResId)
    }

    override fun onStart() {
        super.onStart()

        // Each subscription goes into startedCompositeDisposable. Because onStop uses clear rather
        // than dispose, the composite can take new subscriptions on the next onStart.
        viewModel.challengeProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.challengeProgressView.setOnboardingProgress(it) }
            .let { startedCompositeDisposable.add(it) }

        viewModel.challengeGameProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showChallengeGameProgress(it) }
            .let { startedCompositeDisposable.add(it) }

        viewModel.onOpenPuzzleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { gameplayContainer.loadPuzzle(it) }
            .let { startedCompositeDisposable.add(it) }

        gameplayContainer.onPuzzleSuccessObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.onPuzzleSuccess(it) }
            .let { startedCompositeDisposable.add(it) }

        gameplayContainer.onPuzzleFailureObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.onPuzzleFailure(it) }
            .let { startedCompositeDisposable.add(it) }


        // No observeOn here, so completeGame runs on whatever thread emits. Each emission
        // completes the game with CLAIM_PRIZE.
        binding.challengeProgressView.onPlayNextGameObservable
            .subscribe { viewModel.completeGame(GameCompletedReason.CLAIM_PRIZE) }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()

        viewModel.pause()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * Adds remainingTime to now to build a Period, so a remaining 90 seconds shows as "01:30".
     */
    private fun showChallengeGameProgress(progress: GameProgress) {
        val currentTime = DateTime.now()

        binding.timerTextView.text =
            periodFormatter.print(Period(currentTime, currentTime + progress.remainingTime ))

        // The hint shows only while the completed count is zero, and the timer only after it. Both
        // switch at the first completed puzzle.
        binding.hintTextView.visibility = if (progress.completedPuzzleCount > 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        binding.timerConstraintLayout.visibility = if (progress.completedPuzzleCount == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
