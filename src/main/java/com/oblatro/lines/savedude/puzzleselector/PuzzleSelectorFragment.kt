/*
 * Shows the current level's puzzles in a four-column grid, along with the level's colours and
 * title, the coin balance and an ad banner, all driven by Rx observables from the view model. The
 * Rx subscriptions are split by lifecycle. Level, puzzle-list and coin streams are held from
 * onStart to onStop in one CompositeDisposable. Back-button clicks, puzzle taps and banner
 * visibility are held from onResume to onPause in the other. The view model is initialised in
 * onCreate, before onCreateView reads its current level. Hosts observe close and open-puzzle
 * events through the two getters.
 */
package com.oblatro.lines.savedude.puzzleselector

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.android.GridLayoutSpacingItemDecoration
import com.oblatro.lines.savedude.catalog.LevelDto
import com.oblatro.lines.savedude.databinding.FragmentSaveDudePuzzleSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleSelectorFragment : Hilt_PuzzleSelectorFragment() {
    companion object {
        fun newInstance(): PuzzleSelectorFragment = PuzzleSelectorFragment()
    }

    private var _binding: FragmentSaveDudePuzzleSelectorBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = checkNotNull(_binding)

    private var _puzzleAdapter: PuzzleAdapter? = null
    /**
     * Set in onCreateView and never cleared, so it is only readable once the view has been
     * created.
     */
    private val puzzleAdapter: PuzzleAdapter get() = checkNotNull(_puzzleAdapter)

    private val viewModel by viewModels<PuzzleSelectorFragmentViewModel>()
    /**
     * Enabled from construction, so every system back press goes to viewModel.close() until
     * onDestroy removes it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateView, which blocks on currentLevelObservable.
        viewModel.init()

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveDudePuzzleSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

        // The span count of 4 has to match the 4 passed to the spacing decoration below.
        binding.puzzlesRecyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            4,
            GridLayoutManager.VERTICAL,
            false
        )
        // Converts 8dp to pixels and truncates, e.g. density 2.625 gives 21.0, so 21 px.
        binding.puzzlesRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics
                ).toInt(),
                4
            )
        )
        // With no animator, the whole-list updates from showPuzzleList appear without item change
        // animations.
        binding.puzzlesRecyclerView.itemAnimator = null
        // PREVENT makes the RecyclerView hold back saved scroll state until showPuzzleList
        // switches to ALLOW after the list arrives.
        _puzzleAdapter = PuzzleAdapter().apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.puzzlesRecyclerView.adapter = puzzleAdapter

        // Blocks the calling thread until the first level value arrives, so colours and title are
        // set before the first draw; an empty Optional leaves the defaults.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let { adjustForLevel(it) }

        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Skips empty Optionals so adjustForLevel only ever receives a real level.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { adjustForLevel(it) }
            .let { startedCompositeDisposable.add(it) }

        viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPuzzleList(it) }
            .let { startedCompositeDisposable.add(it) }

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.coinBalanceTextView.text = it.toString() }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Applies the current banner state at once; the subscription below handles later changes.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        binding.backFrameLayout.clicks()
            .subscribe { viewModel.close() }
            .let { resumedCompositeDisposable.add(it) }

        puzzleAdapter.onOpenPuzzleObservable
            .subscribe { viewModel.openPuzzle(it) }
            .let { resumedCompositeDisposable.add(it) }

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustAdBanner(it) }
            .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        // clear() rather than dispose() keeps the container usable, so the next onResume can add
        // subscriptions again.
        resumedCompositeDisposable.clear()

        // The banner is hidden whenever the fragment is not resumed.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        // clear() keeps the container reusable on the next onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    fun getOnCloseObservable(): Observable<Unit> = viewModel.onCloseObservable

    fun getOnOpenPuzzleObservable(): Observable<Unit> = viewModel.onOpenPuzzleObservable

    private fun adjustForLevel(levelDto: LevelDto) {
        binding.headerPanelView.run {
            setMainColor(levelDto.colorScheme.mainColor)
            setShadowColor(levelDto.colorScheme.shadowColor)
        }
        binding.titleTextView.text = levelDto.name
        puzzleAdapter.run {
            mainColor = levelDto.colorScheme.mainColor
            shadowColor = levelDto.colorScheme.shadowColor
            bg1Color = levelDto.colorScheme.bg1Color
            bg2Color = levelDto.colorScheme.bg2Color
        }
    }

    /**
     * If no puzzle has playVisible, indexOfFirst returns -1 and no scroll happens; for flags
     * [false, false, true] it scrolls to position 2.
     */
    private fun showPuzzleList(puzzleList: List<Puzzle>) {
        puzzleAdapter.run {
            setPuzzleList(puzzleList)
            // Set only after the data is in place, so any saved scroll position restores against
            // real items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
        // Scroll to the first puzzle that can be played
        puzzleList
            .indexOfFirst { it.playVisible }
            .takeIf { it >= 0 }
            ?.let { focusPuzzleIndex ->
                binding.puzzlesRecyclerView.scrollToPosition(focusPuzzleIndex)
            }
    }

    /**
     * Shows the banner view before asking Appodeal to show, and hides through Appodeal before
     * collapsing the view to GONE.
     */
    private fun adjustAdBanner(isAdBannerVisible: Boolean) = if (isAdBannerVisible) {
        binding.puzzleSelectorBannerView.visibility = View.VISIBLE
        Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_sublevel")
    } else {
        Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
        binding.puzzleSelectorBannerView.visibility = View.GONE
    }
}
