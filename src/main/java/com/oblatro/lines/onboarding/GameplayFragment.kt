/*
 * Runs one onboarding challenge game. In onViewCreated it reads the current game description from
 * the view model once, commits the matching game fragment into a child container and shows its
 * hint. Between onStart and onStop it sends the view model's challenge progress, timer progress
 * and puzzle-open requests to the UI and the child game. It also passes puzzle feedback and the
 * "play next game" tap back to the view model. All of these subscriptions share one
 * CompositeDisposable, and resume and pause are passed on to the view model.
 */
package com.oblatro.lines.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.GameplayFragmentProvider
import com.oblatro.lines.onboarding.databinding.FragmentChallengeGameGameplayBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

@AndroidEntryPoint
class GameplayFragment : Hilt_GameplayFragment() {

    @set:Inject lateinit var gameplayFragmentProvider: GameplayFragmentProvider

    private var _binding: FragmentChallengeGameGameplayBinding? = null
    /**
     * The binding only exists between onCreateView and onDestroyView, and reading it at any other
     * time throws.
     */
    private val binding get() = _binding!!

    private val viewModel: GameplayFragmentViewModel by viewModels()
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Prints minutes and seconds with two zero-padded digits each, so a period of 1 minute 5
     * seconds prints as "01:05".
     */
    private val periodFormatter = PeriodFormatterBuilder()
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendMinutes()
        .appendSeparator(":")
        .appendSeconds()
        .toFormatter()

    /**
     * blockingFirst blocks the calling thread until the observable emits, and it runs again on
     * every read; SAVE_DUDE uses the first container and every other type uses the second.
     */
    private val containerViewId: Int
        get() = when (viewModel.currentGameTypeObservable.blockingFirst()) {
            GameType.SAVE_DUDE -> R.id.game_1_fragment_container_view
            else -> R.id.game_2_fragment_container_view
        }

    /**
     * Throws until a fragment has been committed into the container, so this is only usable after
     * onViewCreated.
     */
    private val gameplayFragment: Fragment
        get() = childFragmentManager.findFragmentById(containerViewId)!!

    private val gameplayContainer: GameplayContainer
        get() = gameplayFragment as GameplayContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
        viewModel.logScreenOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChallengeGameGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val description = viewModel.currentGameDescriptionObservable.blockingFirst()

        // commitNow adds the child at once, so gameplayContainer can be resolved when onStart
        // subscribes to it.
        childFragmentManager.beginTransaction()
            .replace(containerViewId, gameplayFragmentProvider.get(description.gameType))
            .commitNow()

        binding.hintTextView.setText(description.hintResId)
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.challengeProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { progress -> binding.challengeProgressView.onboardingProgress = progress }
        )

        startedCompositeDisposable.add(
            viewModel.challengeGameProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { progress -> showChallengeGameProgress(progress) }
        )

        startedCompositeDisposable.add(
            viewModel.onOpenPuzzleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { openPuzzleInfo ->
                    gameplayContainer.loadPuzzle(
                        openPuzzleInfo.id,
                        openPuzzleInfo.iteration,
                        openPuzzleInfo.position,
                    )
                }
        )

        startedCompositeDisposable.add(
            gameplayContainer.onPuzzleFeedbackObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { feedback -> viewModel.onPuzzleFeedback(feedback) }
        )

        // There is no observeOn here, so completeGame runs on whichever thread the progress view
        // emits on.
        startedCompositeDisposable.add(
            binding.challengeProgressView.onPlayNextGameObservable
                .subscribe { viewModel.completeGame(GameCompletedReason.CLAIM_PRIZE) }
        )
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
        // clear rather than dispose keeps the container usable, so the next onStart can add new
        // subscriptions.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy once the view is destroyed.
        _binding = null
    }

    private fun showChallengeGameProgress(progress: GameProgress) {
        val now = DateTime.now()
        // The remaining time is turned into a period between now and now plus that time, so the
        // formatter can split it into minutes and seconds.
        val period = Period(now, now.plus(progress.remainingTime))
        binding.timerTextView.text = periodFormatter.print(period)
        // The hint shows only while no puzzle has been completed, and the timer shows only after
        // one has. INVISIBLE keeps each view's layout space.
        binding.hintTextView.visibility =
            if (progress.completedPuzzleCount > 0) View.INVISIBLE else View.VISIBLE
        binding.timerConstraintLayout.visibility =
            if (progress.completedPuzzleCount == 0) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        fun newInstance() = GameplayFragment()
    }
}
