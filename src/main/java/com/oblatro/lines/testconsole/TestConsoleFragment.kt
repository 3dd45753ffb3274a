/*
 * A debug console screen that forwards button clicks to its view model to add coins, unlock all
 * games and puzzles, mark all puzzles solved or skip a challenge day. The coin balance and
 * challenge day labels are subscribed in onStart and released in onStop. Click handlers are
 * subscribed in onResume and released in onPause, so clicks are acted on only while the fragment
 * is resumed. The view binding exists only between onCreateView and onDestroyView. A host can
 * listen to onCloseObservable to learn when the back area is tapped.
 */
package com.oblatro.lines.testconsole

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.testconsole.databinding.FragmentTestConsoleBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class TestConsoleFragment : Hilt_TestConsoleFragment() {
    private var _binding: FragmentTestConsoleBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView, so
     * only touch it inside that window.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<TestConsoleFragmentViewModel>()

    /**
     * Each container matches a lifecycle pair, and clear() rather than dispose() is used so the
     * same container can take new subscriptions on the next start or resume.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Passes the view model's close events through, so a host can subscribe without reaching into
     * the view model.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTestConsoleBinding.inflate(
            inflater,
            container,
            false
        )

        binding.backFrameLayout.clipToOutline = true
        // Preselects the second spinner entry, which the add-coins click later reads as the
        // amount.
        binding.coinCountSpinner.setSelection(1)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.coinCountObservable.subscribe {
                binding.coinBalanceTextView.text = "Coins: $it"
            }
        )

        startedCompositeDisposable.add(
            viewModel.challengeDayNumberObservable.subscribe {
                binding.challengeInfoTextView.text = "Challenge. Day $it"
            }
        )
    }


    override fun onResume() {
        super.onResume()

        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks()
                .subscribe {
                    viewModel.close()
                }
        )

        resumedCompositeDisposable.add(
            binding.addCoinsButton.clicks()
                .subscribe {
                    // Spinner entries must be numeric strings: "100" parses to 100, while a
                    // non-numeric entry makes parseInt throw inside the subscriber.
                    val spinnerValue = binding.coinCountSpinner.selectedItem as String
                    val amount = Integer.parseInt(spinnerValue)
                    viewModel.addCoins(amount)
                }
        )

        resumedCompositeDisposable.add(
            binding.unlockGamesButton.clicks()
                .subscribe {
                    viewModel.unlockAllGames()
                }
        )

        resumedCompositeDisposable.add(
            binding.unlockAllPuzzlesButton.clicks()
                .subscribe {
                    viewModel.unlockAllPuzzles()
                }
        )

        resumedCompositeDisposable.add(
            binding.solveAllPuzzlesButton.clicks()
                .subscribe {
                    viewModel.solveAllPuzzles()
                }
        )

        resumedCompositeDisposable.add(
            binding.skipChallengeDayPuzzlesButton.clicks()
                .subscribe {
                    viewModel.skipChallengeDay()
                }
        )
    }

    override fun onPause() {
        super.onPause()

        // Drops every click subscription so taps after pausing do nothing, while leaving the
        // container reusable for the next onResume.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        // Stops the label updates once the fragment is no longer visible.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, because the fragment can outlive its view and keeping the binding
        // would hold the destroyed view tree.
        _binding = null
    }

    companion object {
        fun newInstance() =
            TestConsoleFragment()
    }
}
