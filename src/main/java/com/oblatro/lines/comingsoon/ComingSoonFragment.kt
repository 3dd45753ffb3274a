/*
 * Shows the coming-soon screen and passes taps on the play-other-games panel to the view model,
 * but only while the fragment is resumed. Click subscriptions are added in onResume and cleared in
 * onPause, so they do not pile up over repeated resume cycles. Callers watch
 * onCloseScreenObservable to learn when the screen should close.
 */
package com.oblatro.lines.comingsoon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.comingsoon.databinding.FragmentComingSoonBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

@AndroidEntryPoint
class ComingSoonFragment : Hilt_ComingSoonFragment() {

    companion object {

        fun newInstance() = ComingSoonFragment()
    }

    private var _binding: FragmentComingSoonBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentComingSoonBinding get() = _binding!!

    private val viewModel by viewModels<ComingSoonFragmentViewModel>()
    /**
     * Returns the view model's own subject, so a subscriber here receives the events that
     * playOtherGames emits.
     */
    val onCloseScreenObservable: Subject<Unit> get() = viewModel.onCloseScreenObservable

    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentComingSoonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds one fresh click subscription to the container.
        resumedCompositeDisposable.add(binding.playOtherGamesColorPressPanelView.clicks().subscribe {
            viewModel.playOtherGames()
        })
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the subscriptions but leaves the container usable, which lets the next
        // onResume add to it again.
        resumedCompositeDisposable.clear()
    }
}
