/*
 * Shows one onboarding slide whose proceed area, while the fragment is resumed, turns each click
 * into a Unit emission on onProceedObservable. The view binding exists from onCreateView until
 * onDestroyView. The click subscription is added in onResume and cleared in onPause, so clicks are
 * forwarded only while resumed. The host subscribes to onProceedObservable to learn when the user
 * wants to move on.
 */
package com.oblatro.lines.onboarding.clever1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblatro.lines.Analytics
import com.oblatro.lines.onboarding.databinding.FragmentOnboardingClever1Slide4Binding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@AndroidEntryPoint
class Slide4Fragment : Hilt_Slide4Fragment() {

    private var _binding: FragmentOnboardingClever1Slide4Binding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * use it while the view exists.
     */
    private val binding get() = _binding!!

    @set:Inject lateinit var analytics: Analytics

    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Serialized so onNext calls from different threads cannot overlap; a PublishSubject reaches
     * only current subscribers, so a click made before anyone subscribes is lost.
     */
    private val onProceedSubject = PublishSubject.create<Unit>().toSerialized()

    val onProceedObservable: Observable<Unit> = onProceedSubject

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingClever1Slide4Binding.inflate(inflater, container, false)

        // Clips the layout's drawing to its outline, so children follow the background's shape.
        binding.proceedConstraintLayout.clipToOutline = true

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        resumedCompositeDisposable.add(
            binding.proceedConstraintLayout
                .clicks()
                .subscribe {
                    onProceedSubject.onNext(Unit)
                }
        )
    }

    override fun onPause() {
        super.onPause()

        // clear() rather than dispose() keeps the composite reusable, so the next onResume can add
        // a fresh subscription.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy, since the fragment instance can outlive its view.
        _binding = null
    }

    companion object {
        fun newInstance() = Slide4Fragment()
    }
}
