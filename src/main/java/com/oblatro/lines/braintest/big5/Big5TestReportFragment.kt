/*
 * Shows the Big Five test report as a RecyclerView list fed by the view model's report stream. The
 * view model is initialised in onCreate, and the adapter and list styling are set up in
 * onViewCreated. Report subscriptions and the scroll listener exist only between onStart and
 * onStop, and view references are dropped in onDestroyView. Each emitted report is handed to the
 * adapter, and feedback picked in the adapter is passed back to the view model.
 */
package com.oblatro.lines.braintest.big5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy.ALLOW
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy.PREVENT

import com.oblatro.lines.braintest.base.TestReportExtended
import com.oblatro.lines.braintest.big5.databinding.FragmentBig5TestReportBinding
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.oblatro.lines.utils.android.dpToPx

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class Big5TestReportFragment : Hilt_Big5TestReportFragment() {

    companion object {
        fun newInstance(): Big5TestReportFragment {
            return Big5TestReportFragment()
        }
    }

    private val viewModel: Big5TestReportFragmentViewModel by viewModels()
    private var _binding: FragmentBig5TestReportBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private var _big5TestReportAdapter: Big5TestReportAdapter? = null
    private val big5TestReportAdapter get() = _big5TestReportAdapter!!
    /**
     * canScrollVertically(1) checks downward scrolling, so this logs on every scroll event that
     * ends at the bottom and may fire more than once.
     */
    private val reportOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!binding.reportRecyclerView.canScrollVertically(1)) {
                viewModel.logScrolledToEnd()
            }
        }
    }
    /**
     * It is cleared rather than disposed in onStop, so the same container can collect
     * subscriptions again on the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Overrides a base-class stream; each report emission is mapped to its scoreUnlocked flag.
     */
    override val closeButtonVisibleObservable: Observable<Boolean>
        get() = viewModel.reportObservable
            .map { it.scoreUnlocked }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model ignores repeated init calls, so onCreate running again after the fragment
        // is recreated does not re-register the coordinator.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBig5TestReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State restoration is held back until the report has been shown
        _big5TestReportAdapter = Big5TestReportAdapter().apply {
            stateRestorationPolicy = PREVENT
        }
        binding.reportRecyclerView.adapter = _big5TestReportAdapter

        // Converts 16dp to pixels for the spacing between report items.
        binding.reportRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(
                dpToPx(16f, requireContext()).toInt()
            )
        )

        // Disables item animations
        binding.reportRecyclerView.itemAnimator = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.logScreenOpen()
        binding.reportRecyclerView.addOnScrollListener(reportOnScrollListener)
        // observeOn moves delivery to the main thread, because showReport changes the adapter.
        startedCompositeDisposable.add(
            viewModel.reportObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showReport(it) }
        )
        // There is no observeOn here, so feedback reaches the view model on whatever thread the
        // adapter emits on.
        startedCompositeDisposable.add(
            big5TestReportAdapter.onReportFeedbackObservable
                .subscribe { viewModel.giveFeedback(it) }
        )
    }

    override fun onStop() {
        super.onStop()
        binding.reportRecyclerView.removeOnScrollListener(reportOnScrollListener)
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both references are cleared to avoid keeping
        // destroyed views alive.
        _big5TestReportAdapter = null
        _binding = null
    }

    private fun showReport(reportExtended: TestReportExtended<Big5TestReport>) {
        big5TestReportAdapter.reportExtended = reportExtended
        // Setting ALLOW once items exist lets the saved scroll position apply to a filled list
        // instead of the empty one; this repeats on every emission.
        big5TestReportAdapter.stateRestorationPolicy = ALLOW
    }

}
