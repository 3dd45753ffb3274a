/*
 * Shows the splash layout and exposes the view model's wait-elapsed signal to whoever hosts the
 * fragment. onCreate starts the wait through init, which the view model guards against repeat
 * calls, so recreating the fragment does not restart the timer. The view binding lives only
 * between onCreateView and onDestroyView.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    companion object {
        fun newInstance() = SplashFragment()
    }

    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    private val viewModel: SplashFragmentViewModel by viewModels()

    /**
     * Each read returns a fresh observable from the view model's getter.
     */
    val onWaitingTimeElapsedObservable: Observable<Unit>
        get() = viewModel.onWaitingTimeElapsedObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }
}
