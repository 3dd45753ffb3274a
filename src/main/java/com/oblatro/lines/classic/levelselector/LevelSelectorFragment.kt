/*
 * Shows the list of levels, sends taps and back presses to the view model, and shows or hides an
 * ad banner. The view model holds the state and the navigation events, and this fragment passes
 * its event streams on to the host. Each subscription is tied to a lifecycle window. The level
 * list is observed from onStart to onStop, while clicks and banner visibility are observed from
 * onResume to onPause. The binding and adapter exist only from onCreateView to onDestroyView, and
 * using them outside that window throws NullPointerException.
 */
package com.oblatro.lines.classic.levelselector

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
import com.oblatro.lines.classic.databinding.FragmentClassicLevelSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and may already
     * be initialised when onCreate runs again.
     */
    private val viewModel: LevelSelectorFragmentViewModel by viewModels()

    private val _binding get() = _binding_ ?: throw NullPointerException()
    private var _binding_: FragmentClassicLevelSelectorBinding? = null

    private val levelAdapter get() = levelAdapter_ ?: throw NullPointerException()
    private var levelAdapter_: LevelAdapter? = null

    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = viewModel.onOpenPuzzleSelectorObservable
    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable
    val onOpenPurchaseObservable: Observable<Unit> get() = viewModel.onOpenPurchaseObservable

    /**
     * Enabled from the start, so the back key calls viewModel.close() instead of the default back
     * handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Filled in onStart and cleared in onStop.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Filled in onResume and cleared in onPause, so clicks are handled only while the screen is in
     * the foreground.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding_ = FragmentClassicLevelSelectorBinding.inflate(inflater, container, false)

        _binding.backFrameLayout.clipToOutline = true

        levelAdapter_ = LevelAdapter().apply {
            // PREVENT holds back restoring the saved scroll position while the list is still
            // empty. showLevelList switches the policy to ALLOW once real items arrive.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }

        _binding.levelsRecyclerView.adapter = levelAdapter

        _binding.levelsRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(
                // 8dp between level items
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics
                ).toInt()
            )
        )

        // Tells the ad SDK which view to use before any show call in adjustAdBanner.
        Appodeal.setBannerViewId(_binding.levelSelectorBannerView.id)

        return _binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.levelListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showLevelList(it)
            }
            .also {
                startedCompositeDisposable.add(it)
            }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()
        // blockingFirst waits on the main thread for the first visibility value, so the banner is
        // set before the screen is interactive. The subscription below then also receives values.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        _binding.backFrameLayout
            .clicks()
            .subscribe {
                viewModel.close()
            }
            .also {
                resumedCompositeDisposable.add(it)
            }

        // This stream has no observeOn, so openLevel runs on whichever thread the adapter emits
        // on.
        levelAdapter.onOpenLevelObservable
            .subscribe {
                viewModel.openLevel(it)
            }
            .also {
                resumedCompositeDisposable.add(it)
            }

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adjustAdBanner(it)
            }
            .also {
                resumedCompositeDisposable.add(it)
            }
    }

    override fun onPause() {
        super.onPause()

        resumedCompositeDisposable.clear()
        // Hides the banner whenever the screen leaves the foreground, whatever the last visibility
        // value was.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        levelAdapter_ = null
        // Drops the view references so the destroyed view hierarchy is not kept in memory while
        // the fragment itself lives on.
        _binding_ = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    private fun showLevelList(levelList: List<LevelListItem>) {
        levelAdapter.setLevelList(levelList)
        // Runs on every list emission, but only the first change from PREVENT matters for
        // restoring the scroll position.
        levelAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            _binding.levelSelectorBannerView.visibility = View.VISIBLE
            // The third argument is the placement name that the ad SDK reports for this banner.
            Appodeal.show(
                requireActivity(),
                Appodeal.BANNER_VIEW,
                "banner_complexity_screen"
            )
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            _binding.levelSelectorBannerView.visibility = View.GONE
        }
    }

    companion object {

        fun newInstance(): LevelSelectorFragment {
            return LevelSelectorFragment()
        }
    }
}
