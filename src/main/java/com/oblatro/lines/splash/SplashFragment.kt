/*
 * Splash screen fragment that inflates its layout through view binding and passes on the view
 * model's "waiting time elapsed" stream so its host can tell when the splash delay is over.
 * onCreate starts the view model's timer. Because the view model is scoped to the fragment and
 * guards init, the timer is started only once even if the fragment is recreated.
 */
package com.oblatro.lines.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.splash.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable

/**
 * Splash screen fragment.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    companion object {
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }

    private var _binding: FragmentSplashBinding? = null
    private val binding: FragmentSplashBinding
        get() = _binding!!
    private val viewModel: SplashFragmentViewModel by viewModels()

    fun getOnWaitingTimeElapsedObservable(): Observable<Unit> {
        return this.viewModel.getOnWaitingTimeElapsedObservable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this._binding = FragmentSplashBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from keeping the destroyed view hierarchy
        // alive.
        this._binding = null
    }
}
