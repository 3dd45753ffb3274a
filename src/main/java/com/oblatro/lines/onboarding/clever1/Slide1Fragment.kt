/*
 * Shows the first onboarding slide and turns taps on its proceed area into events that callers
 * receive through getOnProceedObservable. The view binding exists only between onCreateView and
 * onDestroyView. The click subscription is made in onResume and cleared in onPause, so taps are
 * forwarded only while the fragment is resumed. The subject is a PublishSubject, so taps made with
 * no subscriber are not replayed.
 */
package com.oblatro.lines.onboarding.clever1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.oblatro.lines.Analytics
import com.oblatro.lines.onboarding.databinding.FragmentOnboardingClever1Slide1Binding
import com.jakewharton.rxbinding3.view.clicks

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

@AndroidEntryPoint
internal class Slide1Fragment : Hilt_Slide1Fragment() {

    @set:Inject
    lateinit var analytics: Analytics

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: FragmentOnboardingClever1Slide1Binding? = null

    private val resumedCompositeDisposable = CompositeDisposable()

    private val onProceedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    fun getOnProceedObservable(): Observable<Unit> {
        return onProceedSubject
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingClever1Slide1Binding.inflate(
            inflater, container, false
        )
        // Clips this view's drawing to its outline.
        binding.proceedConstraintLayout.clipToOutline = true
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.proceedConstraintLayout.clicks().subscribe { onProceedSubject.onNext(Unit) }
            .also { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the click subscription but keeps the container usable, so the next
        // onResume can add a new one.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance() = Slide1Fragment()
    }

}
