/*
 * Shows the onboarding age question as a wheel picker and passes each choice to its view model.
 * The wheel's first entry is a "-" placeholder, and picker positions are turned into AgeBuckets
 * keys, with the placeholder becoming an empty string. Listeners and subscriptions are attached in
 * onStart and removed in onStop, so they run only while the fragment is started. The binding
 * exists only between onCreateView and onDestroyView. Outside code observes the two exposed
 * view-model streams for the chosen key and for the request to advance.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels

import com.oblatro.lines.onboarding.questionnaire.databinding.FragmentQuestionAgeBinding
import com.jakewharton.rxbinding3.view.clicks

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class AgeQuestionFragment : Hilt_AgeQuestionFragment() {

    companion object {
        fun newInstance() = AgeQuestionFragment()
    }

    private var _binding: FragmentQuestionAgeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AgeQuestionFragmentViewModel>()
    private val startedCompositeDisposable = CompositeDisposable()
    val onAgeBucketSelectedObservable: Observable<String>
        get() = viewModel.onAgeBucketSelectedObservable
    val onOpenNextQuestionObservable: Observable<Unit>
        get() = viewModel.onOpenNextQuestionObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentQuestionAgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 is a placeholder so the wheel can start with no age chosen; the order must match
        // the position mapping in onStart.
        binding.ageWheelPicker.setData(listOf(
            "-",
            getString(R.string.age_under_13),
            getString(R.string.age_13_17),
            getString(R.string.age_18_24),
            getString(R.string.age_25_34),
            getString(R.string.age_35_44),
            getString(R.string.age_45_60),
            getString(R.string.age_over_60),
        ))
        binding.ageWheelPicker.setTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                com.oblatro.lines.ui.R.font.signika_regular
            )
        )
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.ageSelectedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The view model's stream starts from an empty key, so the button reads skip
                    // until a real bucket is chosen.
                    binding.nextButton.setText(if (it) {
                        getString(com.oblatro.lines.ui.R.string.next)
                    } else {
                        getString(R.string.skip_caps)
                    })
                }
        )

        binding.ageWheelPicker.setOnItemSelectedListener { _, _, position ->

            val ageBucket = when (position) {
                // An empty key counts as unselected, so scrolling back to the placeholder turns
                // the button back to skip.
                0 -> ""
                1 -> AgeBuckets.AGE_UNDER_13
                2 -> AgeBuckets.AGE_13_17
                3 -> AgeBuckets.AGE_18_24
                4 -> AgeBuckets.AGE_25_34
                5 -> AgeBuckets.AGE_35_44
                6 -> AgeBuckets.AGE_45_60
                7 -> AgeBuckets.AGE_OVER_60

                else -> ""
            }

            viewModel.onAgeBucketSelected(ageBucket = ageBucket)
        }

        startedCompositeDisposable.add(
            binding.nextButton.clicks().subscribe {
                viewModel.openNextQuestion()
            }
        )
    }

    override fun onStop() {
        super.onStop()
        binding.ageWheelPicker.setOnItemSelectedListener(null)
        // Clearing rather than disposing lets the same container take new subscriptions on the
        // next onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view is not held; binding access after this throws.
        _binding = null
    }
}
