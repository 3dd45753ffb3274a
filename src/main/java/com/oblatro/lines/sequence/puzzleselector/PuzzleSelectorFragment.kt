/*
 * Shows the current level's puzzles in a four-column grid, tinted with the level's color scheme,
 * along with the coin balance and an ad banner. Level, puzzle list, coin count and banner
 * visibility come from the view model's Rx streams and are drawn on the main thread; back presses,
 * back-button clicks and puzzle taps go back to the view model. Subscriptions are tied to the
 * lifecycle: display streams run from onStart to onStop, while input and banner streams run from
 * onResume to onPause. The binding and the adapter exist only between onCreateView and
 * onDestroyView.
 */
package com.oblatro.lines.sequence.puzzleselector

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
import com.oblatro.lines.sequence.databinding.FragmentSequencePuzzleSelectorBinding
import com.oblatro.lines.sequence.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleSelectorFragment: Hilt_PuzzleSelectorFragment() {

    companion object {
        fun newInstance(): PuzzleSelectorFragment = PuzzleSelectorFragment()
    }

    private val viewModel: PuzzleSelectorFragmentViewModel by viewModels()

    /**
     * The callback is enabled from the start, so the system back press calls viewModel.close
     * instead of the dispatcher's default handling; onDestroy removes it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    private var _binding: FragmentSequencePuzzleSelectorBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read outside the window from
     * onCreateView to onDestroyView, where _binding is set.
     */
    private val binding: FragmentSequencePuzzleSelectorBinding
        get() = checkNotNull(_binding)

    private var _puzzleAdapter: PuzzleAdapter? = null
    private val puzzleAdapter: PuzzleAdapter
        get() = checkNotNull(_puzzleAdapter)

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()



    /**************************************************************************
     * Lifecycle methods
     * **********************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again on each new fragment instance, including one recreated after a
        // configuration change, so init is called again then.
        viewModel.init()

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSequencePuzzleSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

        // Four columns here must match the column count passed to the spacing decoration. An 8dp
        // gap becomes 16 px at density 2.0; toInt truncates any fraction.
        binding.puzzlesRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        val itemSpacingPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, requireContext().resources.displayMetrics).toInt()
        binding.puzzlesRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration(itemSpacingPixels, 4)
        )
        // Removing the item animator turns off the default animations when items change.
        binding.puzzlesRecyclerView.itemAnimator = null
        _puzzleAdapter = PuzzleAdapter().apply {
            // PREVENT keeps the RecyclerView from restoring its saved scroll position while the
            // adapter is still empty; showPuzzleList switches to ALLOW once items are present.
            setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
        }
        binding.puzzlesRecyclerView.adapter = puzzleAdapter

        // SHOW LEVEL

        val currentLevel: LevelDto? = viewModel.currentLevelObservable.blockingFirst().orNull()
        // blockingFirst blocks the main thread until the view model emits, so the colors and title
        // are set before the first draw. Later changes arrive through the onStart subscription.
        if (currentLevel != null) {
            showLevel(currentLevel)
        }

        // ADS

        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id);

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Empty Optionals are dropped, so the display keeps the last level shown. observeOn is
        // needed because showLevel touches views.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { showLevel(it) }.also {
                startedCompositeDisposable.add(it)
            }

        viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPuzzleList(it) }.also {
                startedCompositeDisposable.add(it)
            }

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coinCount -> binding.coinBalanceTextView.text = coinCount.toString() }.also {
                startedCompositeDisposable.add(it)
            }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()

        // The banner state is read synchronously so it is correct as soon as the screen resumes.
        // The subscription below then follows later changes.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        binding.backFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }.also { resumedCompositeDisposable.add(it) }

        puzzleAdapter.onOpenPuzzleObservable
            .subscribe { puzzle ->
                viewModel.openPuzzle(puzzle)
            }.also { resumedCompositeDisposable.add(it) }

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bannerVisible ->
                adjustAdBanner(bannerVisible)
            }.also {
                resumedCompositeDisposable.add(it)
            }
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the current subscriptions but leaves the composite usable, so the next
        // onResume can add new ones. Calling dispose would reject every later add.
        resumedCompositeDisposable.clear()
        // The banner is hidden whenever the fragment leaves the resumed state; onResume decides
        // again.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        // This is cleared before onDestroyView runs, so no display subscriber can reach the
        // binding after it is nulled.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so the destroyed view hierarchy is not kept alive. A new
        // pair is built in the next onCreateView.
        _puzzleAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }



    /**************************************************************************
     * Internal methods
     * **********************************************************************/

    private fun showLevel(levelDto: LevelDto) {
        // The header gets the main and shadow colors; the adapter gets those plus both background
        // colors.
        binding.headerPanelView.run {
            mainColor = levelDto.colorScheme.mainColor
            shadowColor = levelDto.colorScheme.shadowColor
        }
        binding.titleTextView.text = levelDto.name

        puzzleAdapter.run {
            mainColor = levelDto.colorScheme.mainColor
            shadowColor = levelDto.colorScheme.shadowColor
            bg1Color = levelDto.colorScheme.bg1Color
            bg2Color = levelDto.colorScheme.bg2Color
        }
    }

    private fun showPuzzleList(puzzleList: List<Puzzle>) {
        puzzleAdapter.setPuzzleList(puzzleList)
        // Restoration is allowed only now that items exist. A saved scroll position restored after
        // this can override the default scroll below.
        puzzleAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW


        // This scrolls to the first puzzle whose playVisible is true. If only indices 3 and 5
        // qualify, it scrolls to 3; if none qualify, the position stays where it is.
        var scrollTo = -1
        for (i in puzzleList.indices) {
            if (puzzleList[i].playVisible) {
                scrollTo = i
                break
            }
        }
        if (scrollTo >= 0) {
            binding.puzzlesRecyclerView.scrollToPosition(scrollTo)
        }
    }

    private fun adjustAdBanner(bannerVisible: Boolean) {
        // Showing makes the container visible before the ad is shown. Hiding does the reverse: the
        // ad is hidden first, then the container is removed from layout.
        if (bannerVisible) {
            binding.puzzleSelectorBannerView.visibility = View.VISIBLE
            Appodeal.show(requireActivity(), 64, "banner_sublevel");
        } else {
            Appodeal.hide(requireActivity(), 64)
            binding.puzzleSelectorBannerView.visibility = View.GONE
        }
    }



    /**************************************************************************
     * Public methods
     * **********************************************************************/

    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    /**
     * Like onCloseObservable, this exposes the view model's stream directly so the host can react
     * to a puzzle being opened.
     */
    val onOpenPuzzleObservable: Observable<Unit>
            get() = viewModel.onOpenPuzzleObservable

}
