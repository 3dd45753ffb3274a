/*
 * Shows a four-column grid of puzzles for one game type, with a header tinted by the current
 * level, a coin balance and an optional ad banner. Back presses, back-button taps and puzzle taps
 * go to the view model. The game type goes from the fragment arguments into the view model in
 * onCreate. Binding and adapter exist only between onCreateView and onDestroyView. Display streams
 * run from onStart to onStop and input and banner streams from onResume to onPause, each in its
 * own composite cleared at the matching callback.
 */
package com.oblatro.lines.game.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.catalog.LevelDescription
import com.oblatro.lines.game.base.databinding.FragmentPuzzleSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleSelectorFragment : Hilt_PuzzleSelectorFragment() {

    companion object {
        private const val ARG_GAME_TYPE = "game_type"

        /**
         * The game type is stored as a Serializable argument, so it survives fragment recreation;
         * onCreate reads it back and casts it.
         */
        fun newInstance(gameType: GameType): PuzzleSelectorFragment {
            return PuzzleSelectorFragment().apply {
                arguments = bundleOf(Pair(ARG_GAME_TYPE, gameType))
            }
        }
    }

    private val viewModel: PuzzleSelectorFragmentViewModel by viewModels()
    private var _binding: FragmentPuzzleSelectorBinding? = null
    /**
     * Throws IllegalStateException if touched before onCreateView or after onDestroyView.
     */
    private val binding: FragmentPuzzleSelectorBinding
        get() = checkNotNull(_binding)

    private var _puzzleSelectorItemAdapter: PuzzleSelectorItemAdapter? = null
    private val puzzleAdapter: PuzzleSelectorItemAdapter
        get() = checkNotNull(_puzzleSelectorItemAdapter)

    /**
     * Created enabled; because it is registered with this fragment as lifecycle owner, it only
     * intercepts back presses while the fragment is at least started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Subscriptions that update what is drawn, cleared in onStop.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Subscriptions for input and banner state, cleared in onPause so taps are ignored while
     * paused.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gameType = requireArguments().getSerializable(ARG_GAME_TYPE) as GameType
        viewModel.init(gameType)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPuzzleSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backFrameLayout.clipToOutline = true
        binding.puzzlesRecyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            4,
            GridLayoutManager.VERTICAL,
            false
        )
        // With no animator, colour and list updates redraw items directly instead of cross-fading.
        binding.puzzlesRecyclerView.itemAnimator = null
        _puzzleSelectorItemAdapter =
            PuzzleSelectorItemAdapter().apply {
                // PREVENT holds back scroll-position restoration until showPuzzleList supplies
                // data and switches to ALLOW; restoring into an empty adapter would lose the saved
                // position.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            }
        binding.puzzlesRecyclerView.adapter = puzzleAdapter
        // Blocks the main thread until the view model emits once, so the header is coloured before
        // the first frame; an empty optional leaves the default colours.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let {
            showLevel(it)
        }
        // Tells the ad SDK which view hosts the banner before adjustAdBanner shows it in onResume.
        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id)
    }

    override fun onStart() {
        super.onStart()
        // Empty optionals are dropped, so the header keeps its last level rather than being
        // cleared.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { showLevel(it) }
            .also {
                startedCompositeDisposable.add(it)
            }
        viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPuzzleList(it) }
            .also {
                startedCompositeDisposable.add(it)
            }
        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.coinBalanceTextView.text = it.toString() }
            .also {
                startedCompositeDisposable.add(it)
            }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()
        // Applies the current banner state at once; the subscription below then follows later
        // changes and may repeat this first value.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())
        binding.backFrameLayout.clicks()
            .subscribe { viewModel.close() }
            .also {
                resumedCompositeDisposable.add(it)
            }
        // Not moved to the main thread; adapter tap events are passed straight to openPuzzle.
        puzzleAdapter.onOpenPuzzleObservable
            .subscribe { viewModel.openPuzzle(it) }
            .also {
                resumedCompositeDisposable.add(it)
            }
        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustAdBanner(it) }
            .also {
                resumedCompositeDisposable.add(it)
            }
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
        // Hides the banner while paused; onResume shows it again if it should be visible.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing these avoids keeping a destroyed view hierarchy alive while the fragment sits
        // on the back stack.
        _puzzleSelectorItemAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    /**
     * Parent code subscribes here to learn when the selector asked to close.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable

    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable

    private fun showLevel(level: LevelDescription) {
        binding.headerPanelView.apply {
            setMainColor(level.colorScheme.mainColor)
            setShadowColor(level.colorScheme.shadowColor)
        }
        binding.titleTextView.text = level.name
        puzzleAdapter.apply {
            mainColor = level.colorScheme.mainColor
            shadowColor = level.colorScheme.shadowColor
            bg1Color = level.colorScheme.bg1Color
            bg2Color = level.colorScheme.bg2Color
        }
    }

    /**
     * Scrolls to the first locked puzzle: if items 0–5 are unlocked and 6 is locked, position 6 is
     * brought into view. With none locked, indexOfFirst returns -1 and the list is not scrolled.
     */
    private fun showPuzzleList(puzzleList: List<PuzzleSelectorItem>) {
        puzzleAdapter.apply {
            setPuzzleList(puzzleList)
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
        val firstLockedId = puzzleList.indexOfFirst { it.locked }
        if (firstLockedId >= 0) {
            binding.puzzlesRecyclerView.scrollToPosition(firstLockedId)
        }
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.puzzleSelectorBannerView.visibility = View.VISIBLE
            // The third argument is the placement name reported to the ad SDK.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_sublevel")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.puzzleSelectorBannerView.visibility = View.GONE
        }
    }
}
