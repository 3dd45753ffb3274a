/*
 * Shows a list of levels in a RecyclerView, forwards user actions to the view-model and exposes
 * the view-model's navigation streams to the host. The level list is observed between onStart and
 * onStop and pushed into the adapter. Back-frame clicks, level clicks and banner visibility are
 * observed only between onResume and onPause, and the banner is hidden on pause. The binding and
 * adapter exist only between onCreateView and onDestroyView, so their non-null getters throw
 * outside that window.
 */
package com.oblatro.lines.drawingcalculation.levelselector

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.oblatro.lines.drawingcalculation.databinding.FragmentDrawingCalculationLevelSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {

    companion object {

        fun newInstance(): LevelSelectorFragment {
            return LevelSelectorFragment()
        }
    }

    private val viewModel: LevelSelectorFragmentViewModel
            by viewModels()

    /**
     * Enabled from construction, so system back calls viewModel.close() instead of the default
     * pop; it is registered in onCreate and removed in onDestroy.
     */
    private val onBackPressedCallback =
        object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.close()
            }
        }

    private var _binding: FragmentDrawingCalculationLevelSelectorBinding? = null

    private val binding: FragmentDrawingCalculationLevelSelectorBinding
        get() = _binding!!

    private var _levelAdapter: LevelAdapter? = null

    private val levelAdapter: LevelAdapter
        get() = _levelAdapter!!

    /**
     * Cleared, not disposed, in onStop, so the same container can be reused when the fragment
     * starts again.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Holds subscriptions that should live only while resumed; cleared in onPause.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Pass-through streams the host subscribes to so it can react to close and navigation
     * requests.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onOpenPuzzleSelectorObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleSelectorObservable

    val onOpenPuzzleObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDrawingCalculationLevelSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

        _levelAdapter = LevelAdapter()
        // PREVENT stops the RecyclerView from restoring scroll state into an empty adapter;
        // showLevelList switches to ALLOW once real items exist, so the saved position lands on
        // actual content.
        levelAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT

        binding.levelsRecyclerView.adapter = _levelAdapter

        // 8 dp converted to pixels for the current density, e.g. density 2.0 gives 16 px; toInt
        // truncates any fraction.
        binding.levelsRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, requireContext().resources.displayMetrics
                )
                    .toInt()
            )
        )

        // Points the ad library at the banner view inside this layout before any show or hide
        // call.
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Results are moved to the main thread because showLevelList touches the adapter.
        startedCompositeDisposable.add(
            viewModel.levelListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { levelList ->
                    showLevelList(levelList)
                }
        )
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // blockingFirst waits on the main thread for one value, so the banner is set before the
        // live subscription below takes over.
        val isAdBannerVisible = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(isAdBannerVisible)

        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks().subscribe { viewModel.close() }
        )

        resumedCompositeDisposable.add(
            levelAdapter.onOpenLevelObservable.subscribe { level ->
                viewModel.openLevel(level)
            }
        )

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isVisible -> adjustAdBanner(isVisible) }
        )
    }

    override fun onPause() {
        super.onPause()

        resumedCompositeDisposable.clear()
        // Hides the banner whenever the fragment leaves the resumed state, regardless of the last
        // visibility value.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view-bound objects; any later use of binding or levelAdapter would throw until
        // onCreateView runs again.
        _levelAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    private fun showLevelList(levelList: List<Level>) {
        levelAdapter.setLevelList(levelList)
        // Allowing restoration only after the first list arrives lets pending scroll state apply
        // to the populated adapter.
        levelAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.levelSelectorBannerView.visibility = View.VISIBLE
            // The string passed here is the placement name used for this banner.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_complexity_screen")
        }
        else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.levelSelectorBannerView.visibility = View.GONE
        }
    }
}
