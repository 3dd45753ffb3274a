/*
 * Shows the levels of one game type and passes user actions to its view model, which owns the
 * close and open events that a host reads through the three exposed observables. The game type
 * travels in the arguments bundle and reaches the view model in onCreate, before any view exists.
 * The level list subscription lives from onStart to onStop. Clicks, level openings and banner
 * visibility are subscribed from onResume to onPause. Each group sits in its own composite
 * disposable, which is cleared rather than disposed so it can be refilled on the next start or
 * resume, and the banner is always hidden on pause.
 */
package com.oblatro.lines.game.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.databinding.FragmentLevelSelectorBinding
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
         * The game type is stored as a Serializable under ARG_GAME_TYPE, and onCreate casts it
         * back, so a fragment created without this factory fails in onCreate.
         */
        fun newInstance(gameType: GameType) = LevelSelectorFragment().apply {
            arguments = bundleOf(ARG_GAME_TYPE to gameType)
        }
    }

    private var _binding: FragmentLevelSelectorBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<LevelSelectorFragmentViewModel>()

    private var _levelSelectorItemAdapter: LevelSelectorItemAdapter? = null
    private val levelSelectorItemAdapter get() = _levelSelectorItemAdapter!!

    /**
     * Enabled from the start, so a back press goes to the view model's close instead of the
     * default back handling while this fragment's lifecycle is at least started.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.close()
            }
        }

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onOpenPuzzleSelectorObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleSelectorObservable

    val onOpenPuzzleObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the game type to the view model here, once per fragment instance, makes
        // gameNameResId and the level list available before onViewCreated and onStart read them.
        val gameType = requireArguments().getSerializable(ARG_GAME_TYPE) as GameType
        viewModel.init(gameType)

        // Registering with the fragment as lifecycle owner means the dispatcher only calls the
        // callback while the fragment is started.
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

        binding.backFrameLayout.clipToOutline = true
        binding.titleTextView.setText(viewModel.gameNameResId)

        // PREVENT stops RecyclerView from restoring a saved scroll position while the adapter is
        // still empty; showLevelList switches it to ALLOW once data arrives.
        _levelSelectorItemAdapter = LevelSelectorItemAdapter().apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.levelsRecyclerView.adapter = _levelSelectorItemAdapter
        binding.levelsRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(
                8f.dpToPx(requireContext()).toInt()
            )
        )

        // Tells the ad SDK which view in this layout hosts the banner, before adjustAdBanner asks
        // it to show one.
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.levelListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::showLevelList
                )
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()
        // blockingFirst waits on the main thread for the first visibility value, so the banner is
        // correct as soon as the screen resumes; later changes come through the subscription
        // below.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks()
                .subscribe {
                    viewModel.close()
                }
        )

        resumedCompositeDisposable.add(
            levelSelectorItemAdapter.onOpenLevelObservable
                .subscribe { levelSelectorItem ->
                    viewModel.openLevel(levelSelectorItem)
                }
        )

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustAdBanner(it)
                }
        )
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the current subscriptions but leaves the container usable, so the next
        // onResume can add to it again.
        resumedCompositeDisposable.clear()
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped with the view so neither outlives it; onViewCreated builds a
        // new adapter for the next view.
        _levelSelectorItemAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback from the activity's dispatcher when the fragment itself is
        // destroyed.
        onBackPressedCallback.remove()
    }

    private fun showLevelList(
        levelList: List<LevelSelectorItem>
    ) {
        levelSelectorItemAdapter.setLevelList(levelList)
        // From the first delivered list on, the RecyclerView may restore its saved scroll
        // position.
        levelSelectorItemAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            // The host view is made visible before the ad is shown. The hide branch uses the
            // reverse order: the ad is hidden first, then the view.
            binding.levelSelectorBannerView.isVisible = true
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_complexity_screen")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.levelSelectorBannerView.isVisible = false
        }
    }
}
