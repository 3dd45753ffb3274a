/*
 * Shows a list of levels with a back button and an optional ad banner, sending user actions to a
 * view model and exposing its events to the host. The level list subscription runs from start to
 * stop. Back clicks, level opens and banner visibility are subscribed from resume to pause. The
 * binding and adapter exist only between view creation and view destruction, so their accessors
 * throw outside that window.
 */
package com.oblatro.lines.sequence.levelselector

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
import com.oblatro.lines.sequence.databinding.FragmentSequenceLevelSelectorBinding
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

    private var _binding: FragmentSequenceLevelSelectorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var _levelAdapter: LevelAdapter? = null
    private val levelAdapter get() = _levelAdapter!!

    private val viewModel: LevelSelectorFragmentViewModel by viewModels()

    /**
     * Enabled from construction, so it takes every back press from when onCreate registers it
     * until onDestroy removes it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * These return the view model's streams unchanged, so the host can subscribe without holding
     * the view model.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = viewModel.onOpenPuzzleSelectorObservable
    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSequenceLevelSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

        _levelAdapter =
            LevelAdapter().apply {
                // PREVENT stops the RecyclerView from restoring its scroll position into an empty
                // list. showLevelList switches to ALLOW once items arrive, so the saved position
                // lands on real rows.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            }

        binding.levelsRecyclerView.adapter = _levelAdapter
        // Converts 8 dp to pixels for the screen density; at density 2.0 this gives 16 px between
        // rows.
        binding.levelsRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics
                ).toInt()
            )
        )

        // Tells the ad library which view in this layout should hold banners shown later by
        // adjustAdBanner.
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.getLevelListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showLevelList)
        )
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Reads the current value synchronously so the banner is shown or hidden before the live
        // subscription below takes over.
        val isBannerVisible = viewModel.bannerVisibleObservable.blockingFirst()

        adjustAdBanner(isBannerVisible)

        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks().subscribe {
                viewModel.close()
            }
        )

        resumedCompositeDisposable.add(
            levelAdapter.getOnOpenLevelObservable().subscribe {
                viewModel.openLevel(it)
            }
        )

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::adjustAdBanner)
        )
    }

    override fun onPause() {
        super.onPause()

        // clear disposes the subscriptions but keeps the container usable, so the next onResume
        // can add new ones.
        resumedCompositeDisposable.clear()

        // Hides the banner whenever the fragment is not resumed, whatever the view model reports.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _levelAdapter = null
        // Dropping these references means the fragment does not hold on to a destroyed view while
        // it stays alive, for example on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    private fun showLevelList(levelList: List<Level>) {
        levelAdapter.apply {
            setLevelList(levelList)
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.levelSelectorBannerView.visibility = View.VISIBLE
            // The string passed to show names the placement under which the ad library reports
            // this banner.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_complexity_screen")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.levelSelectorBannerView.visibility = View.GONE
        }
    }
}
