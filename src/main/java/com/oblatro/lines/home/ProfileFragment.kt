/*
 * Shows the user's workout streak, total progress and four per-skill progress bars, and forwards
 * taps on the settings area. The view binding exists from onCreateView until onDestroyView. The
 * progress stream and the settings clicks are subscribed in onStart and cleared in onStop, so the
 * screen updates only while the fragment is started. Settings taps go to the view model, which
 * republishes them through onOpenSettingsObservable for whoever hosts this fragment.
 */
package com.oblatro.lines.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.UserProgress
import com.oblatro.lines.databinding.FragmentHomeProfileBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private var _binding: FragmentHomeProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the onStart to onStop window
     * falls inside that span.
     */
    private val binding: FragmentHomeProfileBinding get() = _binding!!
    private val viewModel by viewModels<ProfileFragmentViewModel>()

    /**
     * Holds only subscriptions made in onStart; onStop calls clear rather than dispose, so the
     * same container can be reused on the next start.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentHomeProfileBinding.inflate(inflater, container, false)

        // clipToOutline makes each container clip its children to its outline, so content inside
        // stays within the container's shape.
        binding.multiTaskingProgressConstraintLayout.clipToOutline = true
        binding.memoryProgressConstraintLayout.clipToOutline = true
        binding.logicProgressConstraintLayout.clipToOutline = true
        binding.mathProgressConstraintLayout.clipToOutline = true

        binding.settingsFrameLayout.clipToOutline = true

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The provider's stream may emit on any thread, so observeOn moves delivery to the main
        // thread before any view is touched.
        startedCompositeDisposable.add(viewModel.userProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { userProgress -> showUserProgress(userProgress) })

        startedCompositeDisposable.add(binding.settingsFrameLayout.clicks().subscribe { viewModel.openSettings() })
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
     * The fragment does not navigate itself; the host subscribes here to react to settings taps.
     */
    val onOpenSettingsObservable: Observable<Unit> get() = viewModel.onOpenSettingsObservable

    private fun showUserProgress(userProgress: UserProgress) {

        // Chooses the singular only for exactly one day: 1 gives "1 Day", while 0 or 3 give "0
        // Days" or "3 Days".
        val suffix = if (userProgress.streakDaysCount == 1) "Day" else "Days"
        binding.workoutStreakTextView.text = "${userProgress.streakDaysCount} $suffix"

        // Level progress

        binding.totalProgressTextView.text = "${userProgress.totalProgressPercent} %"

        // Multi-Tasking

        binding.multiTaskingProgressTextView.text = "Multi-Tasking - ${userProgress.multiTaskingProgressPercent}%"
        // Guideline percent is a ratio of the parent's size (0.5 is half), so the fractional value
        // is passed here while the text above uses the percent field; views constrained to the
        // guideline move with it.
        binding.multiTaskingProgressGuideline.setGuidelinePercent(userProgress.multiTaskingProgress)

        // Logic

        binding.logicProgressTextView.text = "Logic - ${userProgress.logicProgressPercent}%"
        binding.logicProgressGuideline.setGuidelinePercent(userProgress.logicProgress)

        // Memory

        binding.memoryProgressTextView.text = "Memory - ${userProgress.memoryProgressPercent}%"
        binding.memoryProgressGuideline.setGuidelinePercent(userProgress.memoryProgress)

        // Math

        binding.mathProgressTextView.text = "Math - ${userProgress.mathProgressPercent}%"
        binding.mathProgressGuideline.setGuidelinePercent(userProgress.mathProgress)
    }
}
