/*
 * Shows a developer console where tapping the back area asks to close it and a button asks for the
 * daily reward dialog. Click subscriptions are made in onResume and cleared in onPause, so clicks
 * are handled only while the fragment is resumed. The binding exists from onCreateView to
 * onDestroyView. Close requests go through the view model, and callers listen for them on
 * onCloseObservable.
 */
package com.oblatro.lines.devconsole

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.devconsole.databinding.FragmentDevConsoleBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class DevConsoleFragment : Hilt_DevConsoleFragment() {
    private val viewModel: DevConsoleFragmentViewModel by viewModels()

    /**
     * Cleared rather than disposed on each pause, so the next onResume can add to it again.
     */
    private val resumedCompositeDisposable: CompositeDisposable = CompositeDisposable()

    private var _binding: FragmentDevConsoleBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable

    companion object {
        fun newInstance(): DevConsoleFragment {
            return DevConsoleFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentDevConsoleBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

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
            binding.triggerDailyRewardButton.clicks()
                .subscribe {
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

        // Drops the binding so the destroyed view is not held while the fragment instance lives
        // on.
        _binding = null
    }
}
