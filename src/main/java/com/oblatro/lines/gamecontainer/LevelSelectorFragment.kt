/*
 * Shows one game type's level list, with a coin balance, a back control and an ad banner, and
 * passes every user action to LevelSelectorFragmentViewModel. The game type arrives in the
 * argument bundle built by newInstance and is handed to the view model once, in onCreate. Data
 * subscriptions run from onStart to onStop and click subscriptions from onResume to onPause, each
 * set in its own CompositeDisposable, so both sets only run while the binding and adapter exist.
 * The three output observables pass the view model's navigation streams straight through to the
 * host.
 */
package com.oblatro.lines.gamecontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.gamecontainer.databinding.FragmentLevelSelectorBinding
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {

    companion object {
        private const val ARG_GAME_TYPE = "game_type"

        /**
         * The game type is stored in the fragment arguments so that it is still there when the
         * system recreates the fragment.
         */
        fun newInstance(gameType: String): LevelSelectorFragment {
            val f = LevelSelectorFragment()
            f.arguments = bundleOf(ARG_GAME_TYPE to gameType)
            return f
        }
    }

    // view binding
    private var _binding: FragmentLevelSelectorBinding? = null
    /**
     * Throws IllegalStateException if read outside the window from onCreateView to onDestroyView,
     * where _binding is null.
     */
    private val binding: FragmentLevelSelectorBinding
        get() = checkNotNull(_binding)

    // view model
    private val viewModel: LevelSelectorFragmentViewModel by viewModels()

    // back button
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // The system back button and the on-screen back control both end in viewModel.close, so
        // closing behaves the same either way.
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    // rxJava disposables
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Both composites are emptied with clear rather than dispose, which leaves them usable so that
     * the next onStart or onResume can add to them again.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    // adapter
    private var _levelSelectorItemAdapter: LevelSelectorItemAdapter? = null
    private val levelSelectorItemAdapter: LevelSelectorItemAdapter
        get() = checkNotNull(_levelSelectorItemAdapter)

    // outputs
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable
    val onOpenPuzzleObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleObservable
    val onOpenPremiumLevelUnlockDialogObservable: Observable<PremiumLevelUnlockDialogRequest>
        get() = viewModel.onOpenPremiumLevelUnlockDialogObservable

    // -------------------------------------- lifecycle --------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the view model gets an empty string instead of the fragment
        // crashing.
        val gameType = requireArguments().getString(ARG_GAME_TYPE) ?: ""
        viewModel.init(gameType)
        // Registered with the fragment as lifecycle owner, so back presses reach this callback
        // only while the fragment is started; onDestroy also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLevelSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clip back button to its outline
        binding.backFrameLayout.clipToOutline = true

        // set title
        binding.titleTextView.setText(viewModel.gameNameResId)

        // create adapter
        _levelSelectorItemAdapter = LevelSelectorItemAdapter().apply {
            // PREVENT holds back restoring the scroll position until items exist; showLevelList
            // switches to ALLOW after setLevelList, so a restored position is applied to a filled
            // list rather than an empty one.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.levelsRecyclerView.adapter = _levelSelectorItemAdapter

        // set item decoration to level recycler view
        binding.levelsRecyclerView.addItemDecoration(VerticalSpacingItemDecoration(8f.dpToPx(requireContext()).toInt()))

        // set a banner view to be shown on this screen
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)
    }

    override fun onStart() {
        super.onStart()

        // subscribe to number of available coins

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.coinBalanceView.setCoinCount(it) }
            .also { startedCompositeDisposable.add(it) }

        // subscribe to visibility of coin counter

        viewModel.coinBalanceVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.coinBalanceView.visibility = if (it) View.VISIBLE else View.GONE }
            .also { startedCompositeDisposable.add(it) }

        // subscribe to level list

        viewModel.levelListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLevelList(it) }
            .also { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // manage banner
        val isBannerCurrentlyVisible = viewModel.bannerVisibleObservable.blockingFirst()
        // The first value is applied directly; later changes arrive through the subscription added
        // at the end of onResume.
        adjustAdBanner(isBannerCurrentlyVisible)

        // handle back button press
        binding.backFrameLayout
            .clicks()
            .subscribe { viewModel.close() }
            .also { resumedCompositeDisposable.add(it) }

        // handle coin counter click
        binding.coinBalanceView
            .clicks()
            .subscribe { viewModel.openShop() }
            .also { resumedCompositeDisposable.add(it) }

        // handle level click
        levelSelectorItemAdapter
            .onOpenLevelObservable
            .subscribe { viewModel.openLevel(it) }
            .also { resumedCompositeDisposable.add(it) }

        // subscribe to banner from view model
        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustAdBanner(it) }
            .also { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()

        // Drops the click handlers and the banner subscription, so no taps or banner updates are
        // handled while paused.
        resumedCompositeDisposable.clear()
        // Hides the banner whatever the view model says, because the subscription that would keep
        // it in sync was just cleared.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released together with the binding; onViewCreated builds a new adapter with the policy
        // reset to PREVENT.
        _levelSelectorItemAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    // ------------------------------------ private methods ------------------------------------

    private fun showLevelList(levelList: List<LevelSelectorItem>) {
        with(levelSelectorItemAdapter) {
            setLevelList(levelList)
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.levelSelectorBannerView.visibility = View.VISIBLE
            // The banner view is made visible before Appodeal is asked to show into it, using the
            // id registered in onViewCreated; hiding runs in the opposite order.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_complexity_screen")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.levelSelectorBannerView.visibility = View.GONE
        }
    }

}
