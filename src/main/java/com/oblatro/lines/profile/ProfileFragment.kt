/*
 * Shows the user's progress on the profile screen and sends settings taps to the ViewModel. The
 * ViewModel hands them back out through getOnOpenSettingsObservable for the host. The binding
 * lives from onCreateView to onDestroyView. Both subscriptions are made in onStart and cleared in
 * onStop, so they touch views only while they exist.
 */
package com.oblatro.lines.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.profile.databinding.FragmentHomeProfileBinding
import com.jakewharton.rxbinding3.view.clicks

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private var _binding: FragmentHomeProfileBinding? = null

    /**
     * Throws when used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: ProfileFragmentViewModel by viewModels()

    /**
     * Cleared rather than disposed in onStop, so the next onStart can add to it again.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeProfileBinding.inflate(inflater, container, false)

        // Clips each container's drawing to its view outline.
        binding.multiTaskingProgressConstraintLayout.clipToOutline = true
        binding.memoryProgressConstraintLayout.clipToOutline = true
        binding.logicProgressConstraintLayout.clipToOutline = true
        binding.mathProgressConstraintLayout.clipToOutline = true

        binding.settingsFrameLayout.clipToOutline = true

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Switches to the main thread before showUserProgress, because it writes to views.
        viewModel.userProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showUserProgress)
            .let(startedCompositeDisposable::add)

        binding.settingsFrameLayout
            .clicks()
            .subscribe {
                viewModel.openSettings()
            }
            .let(startedCompositeDisposable::add)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun getOnOpenSettingsObservable(): Observable<Unit> {
        return viewModel.onOpenSettingsObservable
    }

    private fun showUserProgress(userProgress: UserProgress) {
        // Only exactly 1 takes the singular, so 0 shows "0 Days".
        val daysTitle = if (userProgress.streakDaysCount == 1) {
            "Day"
        } else {
            "Days"
        }
        binding.workoutStreakTextView.text = "${userProgress.streakDaysCount} $daysTitle"
        binding.totalProgressTextView.text = "${userProgress.totalProgressPercent} %"

        binding.multiTaskingProgressTextView.text = "${userProgress.multiTaskingProgressPercent}%"
        // The bar position uses the raw fraction, because setGuidelinePercent takes a fraction of
        // the parent, while the label uses the separate percent field.
        binding.multiTaskingProgressGuideline.setGuidelinePercent(userProgress.multiTaskingProgress)

        binding.logicProgressTextView.text = "${userProgress.logicProgressPercent}%"
        binding.logicProgressGuideline.setGuidelinePercent(userProgress.logicProgress)

        binding.memoryProgressTextView.text = "${userProgress.memoryProgressPercent}%"
        binding.memoryProgressGuideline.setGuidelinePercent(userProgress.memoryProgress)

        binding.mathProgressTextView.text = "${userProgress.mathProgressPercent}%"
        binding.mathProgressGuideline.setGuidelinePercent(userProgress.mathProgress)
    }
}
