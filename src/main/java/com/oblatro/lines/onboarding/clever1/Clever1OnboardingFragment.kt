/*
 * Hosts a five-slide onboarding flow in one child container and swaps slide fragments whenever the
 * view model's current slide number changes. While a slide is started, its proceed event calls
 * viewModel.openNextSlide(). While this fragment is started, each emitted slide number replaces
 * the container content with a fade. The first slide is placed synchronously in onCreateView, so
 * the child lifecycle callbacks must be registered in onCreate, before any slide exists. The host
 * learns of completion through onOnboardingCompleteObservable.
 */
package com.oblatro.lines.onboarding.clever1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.R
import com.oblatro.lines.onboarding.databinding.FragmentOnboardingClever1Binding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class Clever1OnboardingFragment : Hilt_Clever1OnboardingFragment() {
    private var _binding: FragmentOnboardingClever1Binding? = null

    private val viewModel: Clever1OnboardingFragmentViewModel by viewModels()
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Each slide type has its own composite, so stopping one slide clears only that slide's
     * subscription. During a replace, the outgoing slide stopping therefore leaves the incoming
     * slide's subscription in place.
     */
    private val slide1FragmentCompositeDisposable = CompositeDisposable()
    private val slide2FragmentCompositeDisposable = CompositeDisposable()
    private val slide3FragmentCompositeDisposable = CompositeDisposable()
    private val slide4FragmentCompositeDisposable = CompositeDisposable()
    private val slide5FragmentCompositeDisposable = CompositeDisposable()

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null and
     * this getter throws.
     */
    private val binding: FragmentOnboardingClever1Binding get() = _binding!!

    /**
     * Subscribes to a slide's proceed stream when that slide starts and clears it when the slide
     * stops. clear() is used rather than dispose(), so each composite accepts new subscriptions
     * when a slide of that type starts again.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            when (f) {
                is Slide1Fragment -> slide1FragmentCompositeDisposable.add(
                        f.getOnProceedObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { viewModel.openNextSlide() }
                )
                is Slide2Fragment -> slide2FragmentCompositeDisposable.add(
                        f.onProceedObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { viewModel.openNextSlide() }
                )
                is Slide3Fragment -> slide3FragmentCompositeDisposable.add(
                        f.getOnProceedObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { viewModel.openNextSlide() }
                )
                is Slide4Fragment -> slide4FragmentCompositeDisposable.add(
                        f.onProceedObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { viewModel.openNextSlide() }
                )
                is Slide5Fragment -> slide5FragmentCompositeDisposable.add(
                        f.onProceedObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { viewModel.openNextSlide() }
                )
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            when (f) {
                is Slide1Fragment -> slide1FragmentCompositeDisposable.clear()
                is Slide2Fragment -> slide2FragmentCompositeDisposable.clear()
                is Slide3Fragment -> slide3FragmentCompositeDisposable.clear()
                is Slide4Fragment -> slide4FragmentCompositeDisposable.clear()
                is Slide5Fragment -> slide5FragmentCompositeDisposable.clear()
            }
        }
    }

    val onOnboardingCompleteObservable: Observable<Unit>
        get() = viewModel.onOnboardingCompleteObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true also reports fragments nested below the slides. Registering here, before
        // onCreateView adds the first slide, makes sure that slide's start is observed.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        viewModel.init()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingClever1Binding.inflate(inflater, container, false)
        // blockingFirst() holds the calling thread until the observable yields a value. If it
        // never emits, view creation never returns.
        val slideNumber = viewModel.currentSlideNumberObservable.blockingFirst()
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, createSlideFragment(slideNumber))
                .commitNow()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Transactions are committed only while this fragment is started. commit() is
        // asynchronous, unlike the commitNow() call in onCreateView.
        startedCompositeDisposable.add(viewModel.currentSlideNumberObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { slideNumber ->
                    childFragmentManager.beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .replace(R.id.fragment_container_view, createSlideFragment(slideNumber))
                            .commit()
                })
    }

    override fun onStop() {
        super.onStop()
        // Stops slide switching while not visible. clear() lets onStart add a fresh subscription.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so callbacks stop after this fragment is
        // destroyed.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    /**
     * Valid numbers are 1 to 5, for example 3 gives a new Slide3Fragment. Any other value, such as
     * 0 or 6, throws IllegalArgumentException.
     */
    private fun createSlideFragment(slideNumber: Int): Fragment {
        return when (slideNumber) {
            1 -> Slide1Fragment.newInstance()
            2 -> Slide2Fragment.newInstance()
            3 -> Slide3Fragment.newInstance()
            4 -> Slide4Fragment.newInstance()
            5 -> Slide5Fragment.newInstance()
            else -> throw IllegalArgumentException("Unknown slideNumber: $slideNumber")
        }
    }

    companion object {
        /**
         * Takes no arguments, so the new fragment carries no arguments bundle.
         */
        fun newInstance() = Clever1OnboardingFragment()
    }
}
