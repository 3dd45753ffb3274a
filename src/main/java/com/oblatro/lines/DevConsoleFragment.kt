/*
 * Shows a developer console screen with two tap targets that forward to the view model: a back
 * area that emits a close event, and a button that asks for the daily reward dialog. Click
 * subscriptions live only between onResume and onPause. They are held in one CompositeDisposable
 * that is cleared rather than disposed, so it can take new subscriptions on the next resume. The
 * binding is set in onCreateView and dropped in onDestroyView; its getter throws outside that
 * window.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.databinding.FragmentDevConsoleBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class DevConsoleFragment : Hilt_DevConsoleFragment() {

    private var _binding: FragmentDevConsoleBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModels<DevConsoleFragmentViewModel>()

    private val resumedCompositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance() = DevConsoleFragment()
    }

    /**
     * Closing is left to whoever subscribes here; the fragment only relays the view model's close
     * event.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDevConsoleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks().subscribe {
                viewModel.close()
            }
        )

        resumedCompositeDisposable.add(
            binding.triggerDailyRewardButton.clicks().subscribe {
                viewModel.triggerDailyReward()
            }
        )
    }

    override fun onPause() {
        super.onPause()

        resumedCompositeDisposable.clear()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone, since the fragment instance can outlive its
        // view.
        _binding = null
    }
}
