/*
 * Shows a one-screen IQ report and turns user exits into close actions that a host listens for.
 * newInstance stores the score and a preview drawable id in the arguments. onCreate passes the
 * score to the view model and takes over the back button. onViewCreated fills the views, and click
 * subscriptions live only between onStart and onStop. Every exit path, including back, goes
 * through the view model, which emits a WebIqTestReportPostCloseAction on onCloseObservable; the
 * fragment never removes itself.
 */
package com.oblatro.lines.webtoweb.iqtestreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.braintest.base.IqClassification
import com.oblatro.lines.ui.AnnotationTextUtils
import com.oblatro.lines.webtoweb.iqtestreport.databinding.FragmentWebIqTestReportBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class WebIqTestReportFragment : Hilt_WebIqTestReportFragment() {

    companion object {

        private const val ARG_IQ_SCORE = "iq_score"

        private const val ARG_GAME_SMALL_PREVIEW_RES_ID = "game_small_preview_res_id"

        /**
         * Both values go into the arguments bundle so they survive recreation; onCreate and
         * onViewCreated read them back from there.
         */
        fun newInstance(iqScore: Int, gameSmallPreviewResId: Int): WebIqTestReportFragment = WebIqTestReportFragment().apply {
            arguments = bundleOf(
                ARG_IQ_SCORE to iqScore, ARG_GAME_SMALL_PREVIEW_RES_ID to gameSmallPreviewResId
            )
        }
    }

    private val viewModel by viewModels<WebIqTestReportFragmentViewModel>()

    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Enabled from the start, so back never pops by default; it only emits NONE and leaves the
     * closing to the host.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            viewModel.closeByBackButton()
        }
    }

    private var _binding: FragmentWebIqTestReportBinding? = null
    /**
     * Throws IllegalStateException if used outside the onCreateView to onDestroyView window.
     */
    private val binding: FragmentWebIqTestReportBinding get() = checkNotNull(_binding)

    /**
     * The subject has no replay, so a subscriber added after a tap misses that action.
     */
    val onCloseObservable: Observable<WebIqTestReportPostCloseAction> get() = viewModel.onCloseObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the view model ignores this second init and keeps its first score.
        viewModel.init(
            iqScore = requireArguments().getInt(ARG_IQ_SCORE)
        )
        // Passing this as the lifecycle owner ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWebIqTestReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clips each view's content to its outline shape.
        binding.closeFrameLayout.clipToOutline = true
        binding.gamesImageView.clipToOutline = true
        binding.testsImageView.clipToOutline = true

        binding.whatsNextMessageTextView.text = AnnotationTextUtils.getStyledText(requireContext(), R.string.whats_next_message)

        binding.gamesImageView.setImageResource(requireArguments().getInt(ARG_GAME_SMALL_PREVIEW_RES_ID))

        binding.scoreValueTextView.text = viewModel.iqScore.toString()
        binding.scoreCategoryTextView.text = IqClassification.fromScore(viewModel.iqScore).categoryText
    }

    override fun onStart() {
        super.onStart()
        viewModel.logScreenOpen()

        // Attaching a click listener makes the root clickable, so taps on empty areas are consumed
        // instead of reaching views underneath.
        startedCompositeDisposable.add(binding.root.clicks().subscribe {
            // nop
        })

        startedCompositeDisposable.add(binding.closeFrameLayout.clicks().subscribe {
            viewModel.closeByCloseButton()
        })

        startedCompositeDisposable.add(binding.gamesImageView.clicks().subscribe {
            viewModel.trainYourBrain()
        })

        startedCompositeDisposable.add(binding.testsImageView.clicks().subscribe {
            viewModel.exploreMoreTests()
        })
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose, because adds to a disposed container are disposed at once and
        // the next onStart would subscribe nothing.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references while the fragment itself may live on, for example on the back
        // stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }
}
