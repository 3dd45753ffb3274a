/*
 * Renders an onboarding slide and reports taps on its proceed area through onProceedObservable,
 * one Unit per click. Clicks are wired to the subject only between onResume and onPause, and the
 * binding is held only between onCreateView and onDestroyView. The subject never completes, so
 * subscribers must dispose their own subscriptions. A caller obtains the fragment via newInstance
 * and listens on the observable.
 */
package com.oblatro.lines.onboarding.clever1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblatro.lines.Analytics
import com.oblatro.lines.onboarding.databinding.FragmentOnboardingClever1Slide5Binding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@AndroidEntryPoint
class Slide5Fragment : Hilt_Slide5Fragment() {

    private var _binding: FragmentOnboardingClever1Slide5Binding? = null
    /**
     * Non-null view accessor; reading it outside the view's lifetime fails with a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @set:Inject lateinit var analytics: Analytics

    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Serialization makes emissions safe from any thread; emissions sent while nobody is
     * subscribed are dropped.
     */
    private val onProceedSubject = PublishSubject.create<Unit>().toSerialized()

    val onProceedObservable: Observable<Unit> = onProceedSubject

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingClever1Slide5Binding.inflate(inflater, container, false)

        // Makes the proceed area clip its content to its outline shape.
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

        // Disposes the current click subscription while leaving the composite open for reuse on
        // resume.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding avoids holding on to a destroyed view.
        _binding = null
    }

    companion object {
        fun newInstance() = Slide5Fragment()
    }
}
