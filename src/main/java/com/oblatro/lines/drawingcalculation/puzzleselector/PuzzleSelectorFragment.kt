/*
 * Shows the current level's puzzles in a four-column grid, tinted with that level's colors,
 * together with the coin balance, a back control and an ad banner. Data moves one way from the
 * view model's observables into the views, and user actions go back as calls to the view model's
 * close and openPuzzle. View-updating subscriptions live from onStart to onStop, while input
 * handlers and the banner stream live from onResume to onPause, each cleared in its matching
 * callback. The binding and adapter exist only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.drawingcalculation.puzzleselector

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.android.GridLayoutSpacingItemDecoration
import com.oblatro.lines.drawingcalculation.catalog.LevelDto
import com.oblatro.lines.drawingcalculation.databinding.FragmentDrawingCalculationPuzzleSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleSelectorFragment : Hilt_PuzzleSelectorFragment() {

    /**
     * Throws if read before onCreateView or after onDestroyView, so only lifecycle code inside
     * that window may use it.
     */
    private val binding
        get() = _binding!!

    private val puzzleAdapter
        get() = _puzzleAdapter!!

    /**
     * Forwards the view model's streams so code holding the fragment can observe close and
     * open-puzzle events without reaching the view model.
     */
    val onCloseObservable: Observable<Unit>
        get() = _viewModel!!.onCloseObservable

    val onOpenPuzzleObservable: Observable<Unit>
        get() = _viewModel!!.onOpenPuzzleObservable

    private var _binding: FragmentDrawingCalculationPuzzleSelectorBinding? = null
    private var _puzzleAdapter: PuzzleAdapter? = null
    private val _viewModel: PuzzleSelectorFragmentViewModel by viewModels()
    /**
     * Enabled from the start, so a system back press calls close on the view model instead of the
     * default back handling.
     */
    private val _onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            _viewModel!!.close()
        }
    }

    /**
     * Holds subscriptions made in onStart and cleared in onStop.
     */
    private val _startedCompositeDisposable = CompositeDisposable()
    private val _resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewModel.init()
        // Registered with the fragment as lifecycle owner, and removed explicitly again in
        // onDestroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, _onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDrawingCalculationPuzzleSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

        // The span count 4 must match the 4 passed to the spacing decoration below.
        binding.puzzlesRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        // 8dp converted to pixels for the gaps: at density 2.0 this gives 16px, and toInt
        // truncates any fraction.
        binding.puzzlesRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics
                )
                    .toInt(),
                4
            )
        )
        binding.puzzlesRecyclerView.itemAnimator = null
        _puzzleAdapter = PuzzleAdapter().apply {
            // PREVENT delays restoring the saved scroll position until showPuzzleList supplies
            // items and switches the policy to ALLOW.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.puzzlesRecyclerView.adapter = puzzleAdapter

        // Blocks until the first level value arrives, so colors and title are set before the first
        // frame; an absent level leaves them untouched until onStart delivers one.
        _viewModel.currentLevelObservable
            .blockingFirst()
            .orNull()?.also {
                adjustForLevel(it)
            }

        // Tells the ad SDK which inflated view hosts the banner; it needs the id from the freshly
        // inflated binding.
        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Empty values are dropped, so the screen keeps its previous level styling until a present
        // level arrives.
        _viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { adjustForLevel(it) }
            .also { _startedCompositeDisposable.add(it) }

        _viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPuzzleList(it)
            }
            .also { _startedCompositeDisposable.add(it) }

        _viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.coinBalanceTextView.text = it.toString()
            }
            .also { _startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        _viewModel.logScreenOpen()

        // Applies the current banner state immediately on resume; the subscription below then
        // applies each later change.
        adjustAdBanner(_viewModel.bannerVisibleObservable.blockingFirst())

        binding.backFrameLayout.clicks()
            .subscribe { _viewModel.close() }
            .also { _resumedCompositeDisposable.add(it) }

        puzzleAdapter.getOnOpenPuzzleObservable()
            .subscribe { puzzle ->
                _viewModel.openPuzzle(puzzle)
            }
            .also { _resumedCompositeDisposable.add(it) }

        _viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { visible ->
                adjustAdBanner(visible)
            }
            .also { _resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        // clear, not dispose, so the same container accepts new subscriptions on the next
        // onResume.
        _resumedCompositeDisposable.clear()

        // The banner is hidden whenever the screen pauses, whatever the view model reports.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        _startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Started subscriptions were already cleared in onStop, so no view update reaches the
        // nulled binding.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        _onBackPressedCallback.remove()
    }

    private fun adjustForLevel(level: LevelDto) {
        binding.headerPanelView.also {
            it.mainColor = level.colorScheme.mainColor
            it.shadowColor = level.colorScheme.shadowColor
        }
        binding.titleTextView.text = level.name
        puzzleAdapter.also {
            it.mainColor = level.colorScheme.mainColor
            it.shadowColor = level.colorScheme.shadowColor
            it.bg1Color = level.colorScheme.bg1Color
            it.bg2Color = level.colorScheme.bg2Color
        }
    }

    /**
     * Each emitted list replaces the adapter's list and re-enables scroll-state restoration.
     */
    private fun showPuzzleList(puzzleList: List<Puzzle>) {
        puzzleAdapter.setPuzzleList(puzzleList)
        puzzleAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        // Scroll to the first puzzle that can be played
        for ((i, _) in puzzleList.withIndex()) {
            if (puzzleList[i].playVisible) {
                binding.puzzlesRecyclerView.scrollToPosition(i)
                break
            }
        }
    }

    /**
     * The view is made visible before the SDK shows the banner, and hidden by the SDK before the
     * view is collapsed.
     */
    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.puzzleSelectorBannerView.isVisible = true

            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_sublevel")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)

            binding.puzzleSelectorBannerView.isGone = true
        }
    }

    companion object {
        fun newInstance() =
            PuzzleSelectorFragment()
    }
}
