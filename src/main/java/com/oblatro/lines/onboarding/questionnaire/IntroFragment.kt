/*
 * Shows a three-slide intro screen and an optional web login row, both driven by
 * IntroFragmentViewModel. The view model is initialized in onCreate. In onStart the fragment
 * subscribes to the slide and web-login state streams on the main thread, and it sends clicks on
 * the login text and the next button back to the view model. onStop clears those subscriptions, so
 * they exist only while the fragment is started. The binding lives between onCreateView and
 * onDestroyView, and hosts listen to the two public streams, which pass straight through from the
 * view model.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.questionnaire.databinding.FragmentIntroBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment() {

    companion object {
        fun newInstance() = IntroFragment()
    }

    /**
     * viewModels() scopes the view model to this fragment, so the slide position it holds survives
     * view and configuration recreation.
     */
    private val viewModel: IntroFragmentViewModel by viewModels()
    private var _binding: FragmentIntroBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; using it outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * clear() in onStop disposes these subscriptions but keeps the container usable, so the next
     * onStart can add to it again.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    val onStartWebLoginObservable: Observable<Unit>
        get() = viewModel.onStartWebLoginObservable

    val onFinishedObservable: Observable<Unit>
        get() = viewModel.onFinishedObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init ignores repeated calls, so a recreated fragment sharing the retained view model
        // does not reset the slide.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webToWebLogin2TextView.setClipToOutline(true)
    }

    override fun onStart() {
        super.onStart()

        // As a BehaviorSubject, the slide stream delivers the current slide immediately on every
        // start, and observeOn keeps view updates on the main thread.
        startedCompositeDisposable.add(viewModel.slideInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showSlideInfo(it) })

        // Each subscription rebuilds the combined state, so the remote config flag is read again
        // on every start.
        startedCompositeDisposable.add(viewModel.webLoginStateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showWebLoginState(it) })

        // View click streams already emit on the main thread, so no observeOn is needed before
        // calling the view model.
        startedCompositeDisposable.add(binding.webToWebLogin2TextView
                .clicks()
                .subscribe { viewModel.startWebLogin() })

        startedCompositeDisposable.add(binding.nextButton
                .clicks()
                .subscribe { viewModel.openNext() })
    }

    override fun onStop() {
        super.onStop()

        // While the fragment is stopped, the views are not updated and clicks are not forwarded; a
        // slide change made meanwhile is replayed on the next start.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        _binding = null
    }

    private fun showSlideInfo(slideInfo: IntroSlideInfo) {
        binding.titleTextView.setText(slideInfo.slideTitleResId)
        binding.slideImageView.setImageResource(slideInfo.slideImageResId)

        // Page indicator: the dot for the current slide is fully opaque and the others use 0.4,
        // e.g. slideIndex 1 dims the first and third dots.
        binding.index1ImageView.alpha = if (slideInfo.slideIndex == 0) 1f else 0.4f
        binding.index2ImageView.alpha = if (slideInfo.slideIndex == 1) 1f else 0.4f
        binding.index3ImageView.alpha = if (slideInfo.slideIndex == 2) 1f else 0.4f
    }

    private fun showWebLoginState(webLoginState: WebLoginState) {
        when (webLoginState) {
            // Only ENABLED shows the clickable second text. SIGNING_IN shows only the status text,
            // and PREMIUM_ACTIVE adds the image.
            WebLoginState.ENABLED -> {
                binding.webToWebLoginLinearLayout.visibility = View.VISIBLE
                binding.webToWebLogin1TextView.setText(R.string.already_purchased_on_web)
                binding.webToWebLogin2TextView.visibility = View.VISIBLE
                binding.webToWebLoginImageView.visibility = View.GONE
            }
            WebLoginState.SIGNING_IN -> {
                binding.webToWebLoginLinearLayout.visibility = View.VISIBLE
                binding.webToWebLogin1TextView.setText(R.string.signing_in)
                binding.webToWebLogin2TextView.visibility = View.GONE
                binding.webToWebLoginImageView.visibility = View.GONE
            }
            WebLoginState.PREMIUM_ACTIVE -> {
                binding.webToWebLoginLinearLayout.visibility = View.VISIBLE
                binding.webToWebLogin1TextView.setText(R.string.premium_access_is_active)
                binding.webToWebLogin2TextView.visibility = View.GONE
                binding.webToWebLoginImageView.visibility = View.VISIBLE
            }
            WebLoginState.DISABLED -> {
                // Hiding the container hides its children too, so they keep whatever state they
                // were last given.
                binding.webToWebLoginLinearLayout.visibility = View.GONE
            }
        }
    }
}
