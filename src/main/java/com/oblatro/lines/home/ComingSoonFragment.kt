/*
 * Shows a coming-soon screen with a "play other games" panel. While the fragment is resumed, taps
 * on that panel go to the view model, which logs them and fires the close-screen subject returned
 * by getOnCloseScreenObservable. The host subscribes to that subject to react. The click
 * subscription is created in onResume and dropped in onPause.
 */
package com.oblatro.lines.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.databinding.FragmentComingSoonBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

@AndroidEntryPoint
class ComingSoonFragment : Hilt_ComingSoonFragment() {

    private val viewModel: ComingSoonFragmentViewModel by viewModels()

    private var _binding: FragmentComingSoonBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentComingSoonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is added on every resume and cleared on pause, so taps count only
        // while resumed and subscriptions do not stack up.
        resumedCompositeDisposable.add(
            binding.playOtherGamesColorPressPanelView.clicks()
                .subscribe { viewModel.playOtherGames() }
        )
    }

    override fun onPause() {
        super.onPause()
        // clear rather than dispose keeps the container usable for the next onResume.
        resumedCompositeDisposable.clear()
    }

    fun getOnCloseScreenObservable(): Subject<Unit> = viewModel.onCloseScreenObservable

    companion object {

        fun newInstance(): ComingSoonFragment {
            return ComingSoonFragment()
        }
    }
}
